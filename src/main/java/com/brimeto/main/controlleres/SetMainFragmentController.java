package com.brimeto.main.controlleres;

import android.os.Bundle;
import android.view.View;

import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;

/**
 * Shared single instance, made anew when a caller passes another view or activity, so no caller
 * gets one bound to a closed screen.
 */
public class SetMainFragmentController extends BaseViewController implements View.OnClickListener {
    private static SetMainFragmentController instance;

    /**
     * The bundle made here is never used.
     */
    public static SetMainFragmentController newInstance(View mBaseView, BaseActivity activity) {
        Bundle args = new Bundle();
        if (instance == null || instance.getmBaseView() != mBaseView || instance.getmBaseActivity() != activity) {
            synchronized (SetMainFragmentController.class) {
                if (instance == null || instance.getmBaseView() != mBaseView || instance.getmBaseActivity() != activity) {
                    instance = new SetMainFragmentController(mBaseView, activity);
                }
            }
        }
        return instance;
    }

    public SetMainFragmentController(View view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onCreateData() {

    }

    @Override
    public void onCreateBindData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
