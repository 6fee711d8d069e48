/*
 * A TextView that loads the canaro font from assets once and shares that one Typeface across all
 * instances.
 */
package com.brimeto.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 使用assets/fonts/canaro.ttf字体的TextView
 * */
public class CanaroTextView extends TextView {
    private static Typeface sCanaro;

    public CanaroTextView(Context context) {
        this(context, null);
    }

    public CanaroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded only on the first construction; later views reuse the static Typeface.
        if (sCanaro == null) {
            sCanaro = Typeface.createFromAsset(context.getAssets(), "fonts/canaro.ttf");
        }
        setTypeface(sCanaro);
    }
}
