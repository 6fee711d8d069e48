package com.brimeto.base.main;

import android.app.Activity;
import android.view.View;

import com.brimeto.base.widget.SwipeBackLayout;

/**
 * Puts an activity's content into a SwipeBackLayout, so that a swipe from the left edge ends it.
 */
public class BackActivityHelper {
    private final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public BackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * Must run before onPostCreate; otherwise onPostCreate does nothing and findViewById returns
     * null.
     */
    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    /**
     * Runs once onCreate has finished, so the content view set there can be moved into the layout.
     */
    public void onPostCreate() {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.attachToActivity(mActivity);
        }
    }

    public View findViewById(int id) {
        return mSwipeBackLayout != null ? mSwipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
