package com.brimeto.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * 单行滚动文字（跑马灯），文字超出宽度时一直循环滚动
 * */
public class ScrollBannerListText extends TextView {

    public ScrollBannerListText(Context context) {
        this(context, null);
    }

    public ScrollBannerListText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marquee only runs on single-line text.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever instead of stopping after a few passes.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * The marquee only runs on a focused view, so this one always counts as focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
