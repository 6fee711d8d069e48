/*
 * Activity for a category tool page that chooses its layout from the route in the intent. It hands
 * the page content to AppToolsClassManageControlleres, which is created in initView and asked to
 * build its view on every resume.
 */
package com.brimeto.main.view;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.controlleres.main.AppToolsClassManageControlleres;
import com.brimeto.utils.LogUtils;

/**
 * 分类管理工具列表
 */
public class ToolsClassManagerActivity extends BaseActivity {
    AppToolsClassManageControlleres manageControlleres;

    @Override
    protected int getLayoutId() {
        // Intent data is read here, not in initView, because the layout choice depends on
        // mRouteStr. For example, route "Tools3DClock" selects the clock layout, while a null,
        // empty or other route selects the generic list layout.
        ImmersiveView(true);
        initIntentData();
        LogUtils.d("总代码工具类Activity:" + mRouteStr);
        if (mRouteStr != null && !mRouteStr.isEmpty() && mRouteStr.equals("Tools3DClock")) {
            return R.layout.app_tools_manage_oclock;
        }
        return R.layout.app_tools_class_manager_layout;
    }

    @Override
    protected void initView() {
        initTopLayout();
        manageControlleres = AppToolsClassManageControlleres.newInstance(null, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is called on each resume, not only once after initView.
        manageControlleres.onCreateView();
    }
}
