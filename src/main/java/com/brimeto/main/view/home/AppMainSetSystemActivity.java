/*
 * Hosts the settings screen by building SetAppSystemController for itself. It injects its own
 * views into the controller's public fields and then runs the controller's three setup steps in
 * order.
 */
package com.brimeto.main.view.home;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.controlleres.SetAppSystemController;

/**
 * App设置：权限、定位、数据备份三行，以及最常用工具的饼图和标签
 */
public class AppMainSetSystemActivity extends BaseActivity {
    private SetAppSystemController mSetSystemController;

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_set_system_layout;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        // The intent data is read before the title is set from mTitleStr.
        initIntentData();
        initTopLayout();
        mTopTitle.setText(mTitleStr);
        // Built for this screen, whose own views are handed to it below.
        mSetSystemController = new SetAppSystemController(null, this);
        // Every view field must be assigned before onCreateView runs, because the controller was
        // given no root view to find them in.
        mSetSystemController.pieView = $findViewById(R.id.app_main_system_set_pie);
        mSetSystemController.labelsView = $findViewById(R.id.app_main_system_set_labels);
        mSetSystemController.mBackUpData = $findViewById(R.id.app_main_system_set_back_up_data_layout);
        mSetSystemController.mLimitsAuthority = $findViewById(R.id.app_main_system_set_limits_authority);
        mSetSystemController.mSetLocation = $findViewById(R.id.app_main_system_set_location);
        mSetSystemController.LocationT = $findViewById(R.id.app_main_system_set_location_text);
        // These are called in a fixed order: view setup, then data, then binding.
        mSetSystemController.onCreateView();
        mSetSystemController.onCreateData();
        mSetSystemController.onCreateBindData();
    }
}
