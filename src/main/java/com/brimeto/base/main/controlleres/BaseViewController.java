/*
 * Ties one view of a screen to its BaseActivity, both fixed at construction. It leaves each
 * subclass three hooks: one to build the view, one to load its data and one to bind that data to
 * the view.
 */
package com.brimeto.base.main.controlleres;

import android.view.View;

import com.brimeto.base.main.view.BaseActivity;

/**
 * Base of the controllers that drive one view of a screen.
 */
public abstract class BaseViewController {
    private final View mBaseView;
    private final BaseActivity mBaseActivity;

    public BaseViewController(View baseView, BaseActivity activity) {
        mBaseView = baseView;
        mBaseActivity = activity;
    }

    public View getmBaseView() {
        return mBaseView;
    }

    public BaseActivity getmBaseActivity() {
        return mBaseActivity;
    }

    public abstract void onCreateView();

    public abstract void onCreateData();

    public abstract void onCreateBindData();
}
