// Stand-in for com.hanks.htextview.typer.TyperTextView of the HTextView library
// (com.hanks:htextview-typer), which is not served here: a TextView that types its text out.
package com.hanks.htextview.typer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose animateText shows the new text one character at a time.
 */
public class TyperTextView extends TextView {
    private static final long TYPER_SPEED = 50;
    private CharSequence mTyped = "";
    private int mShown;

    private final Runnable mTyper = new Runnable() {
        @Override
        public void run() {
            setText(mTyped.subSequence(0, ++mShown));
            if (mShown < mTyped.length()) {
                postDelayed(this, TYPER_SPEED);
            }
        }
    };

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TyperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the view and types text out; a call while typing starts over with the new text.
     */
    public void animateText(CharSequence text) {
        removeCallbacks(mTyper);
        mTyped = text;
        mShown = 0;
        setText("");
        if (mTyped.length() > 0) {
            postDelayed(mTyper, TYPER_SPEED);
        }
    }
}
