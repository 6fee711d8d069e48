package com.brimeto.main.view.tools.typeytool;

import android.view.View;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;

/**
 * Ruler: RulerView draws centimetres and millimetres at true size below the top bar.
 */
public class ToolsStraightedgeActivity extends BaseActivity {

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
    }

    @Override
    protected int getLayoutId() {
        // The ruler lives entirely in this layout. Nothing here reads or changes it.
        return R.layout.app_tools_straightedge_layout;
    }
}
