package com.brimeto.main.controlleres;

import android.os.Bundle;
import android.view.View;

import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;

/**
 * Each caller gets its own controller, bound to the view and activity it passes.
 */
public class SetMainFragmentController extends BaseViewController implements View.OnClickListener {

    /**
     * The bundle made here is never used.
     */
    public static SetMainFragmentController newInstance(View mBaseView, BaseActivity activity) {
        Bundle args = new Bundle();
        return new SetMainFragmentController(mBaseView, activity);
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
