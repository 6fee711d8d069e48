/*
 * Activity that shows the matching-calculation layout and hands its data loading to a controller
 * built with this activity.
 */
package com.brimeto.main;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.controlleres.MatchingCalculationControclleres;

public class MatchingCalculation extends BaseActivity {

    MatchingCalculationControclleres MCControl;

    @Override
    protected int getLayoutId() {
        return R.layout.app_matching_calculation;
    }

    @Override
    protected void initData() {
        // The controller is created in initView, so initView has to run before this or MCControl
        // is null.
        MCControl.GETCalculation();
    }

    @Override
    protected void initView() {
        MCControl = new MatchingCalculationControclleres(this);
    }
}
