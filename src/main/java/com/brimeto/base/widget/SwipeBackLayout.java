/*
 * Wraps an activity's content so that an edge swipe can close it. attachToActivity moves the decor
 * view's first child inside this layout, and onInterceptTouchEvent claims gestures that begin near
 * the left edge. onTouchEvent then slides the content with the finger and, on release, either
 * finishes the activity or puts the content back.
 */
package com.brimeto.base.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content; a drag that starts at the left edge moves it along, and a drag past
 * a third of the width finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private Activity mActivity;
    private boolean mEnable = true;
    private float mDownX;
    private boolean mDragging;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * Must run after the content view is set, since it takes the decor's first child as it stands
     * at that moment.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setSwipeBackEnable(boolean enable) {
        mEnable = enable;
    }

    /**
     * The edge zone is a twentieth of the screen width, e.g. 54 px on a 1080 px wide screen.
     */
    private int edge() {
        return getResources().getDisplayMetrics().widthPixels / 20;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a down lands in the edge zone, mDragging stays true, so every later event of that
        // gesture is intercepted and goes to onTouchEvent.
        if (mEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() < edge()) {
            mDownX = ev.getX();
            mDragging = true;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        // Clamped at 0, so a drag to the left of the start point never moves the content left.
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // A release past a third of the layout's width finishes the activity; on a 1080 px
                // wide layout that means more than 360 px.
                if (dx > getWidth() / 3f && mActivity != null) {
                    mActivity.finish();
                } else {
                    content.setTranslationX(0);
                }
                break;
        }
        return true;
    }
}
