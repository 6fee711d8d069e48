package com.brimeto.main.controlleres;

import android.os.Bundle;
import android.view.View;

import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;

/**
 * Shared single instance. The view and activity from the first call are kept for the life of the
 * process.
 */
public class SetMainFragmentController extends BaseViewController implements View.OnClickListener {
    private static SetMainFragmentController instance;

    /**
     * The bundle made here is never used. Later arguments are ignored once the instance exists.
     */
    public static SetMainFragmentController newInstance(View mBaseView, BaseActivity activity) {
        Bundle args = new Bundle();
        if (instance == null) {
            synchronized (SetMainFragmentController.class) {
                if (instance == null) {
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
    public void onCreadView() {

    }

    @Override
    public void onCreadData() {

    }

    @Override
    public void onCreadBindData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

}
