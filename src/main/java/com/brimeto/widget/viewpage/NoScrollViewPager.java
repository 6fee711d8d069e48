/*
 * Wraps ViewPager with one switch that turns off swipe paging; while it is off, both touch hooks
 * return false without reaching the pager's own handling.
 */
package com.brimeto.widget.viewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/*
 * 可禁止手势滑动的ViewPager，setScroll(false)后只能通过setCurrentItem换页
 * */
public class NoScrollViewPager extends ViewPager {
    private boolean isScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, short-circuiting skips the superclass, so touches pass through to
        // child views instead.
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
