/*
 * A plain AppCompat text view with no added behavior; its only constructor is the one layout
 * inflation uses.
 */
package com.brimeto.widget.textsview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字显示视图（时钟页的秒数）
 */
public class CountNumberView extends AppCompatTextView {
    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
