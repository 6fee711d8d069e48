/*
 * Opens the privacy-policy page. Construction runs only the empty onCreateView and
 * onCreateBindData, so navigation happens only when onCreateData is called, and each call builds a
 * new jump data.
 */
package com.brimeto.main.controlleres;

import android.view.View;

import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;

/**
 * Privacy entry controller. Its onCreateData opens the privacy page.
 */
public class SetPrivacyFrgmentController extends BaseViewController  {

    public AppBaseToolsJumpData appBaseToolsJumpData;

    public SetPrivacyFrgmentController(View view, BaseActivity activity) {
        super(view, activity);
        onCreateView();
        onCreateBindData();
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onCreateData() {
        //-----建立项目路由
        appBaseToolsJumpData = new AppBaseToolsJumpData();
        // The URL constant AppPrivacyPolicyUrl goes into the jump data, while AppPrivacyPolicy is
        // the route key. Both are passed with the current activity's intent extras.
        appBaseToolsJumpData.setmJumpUrl(AppBaseExtraUiForTools.AppPrivacyPolicyUrl);
        AppBaseActivityRouteManage.getAppManager().$startActivity(getmBaseActivity(), getmBaseActivity().$getIntentExtra(),
                AppBaseExtraUiForTools.AppPrivacyPolicy, appBaseToolsJumpData);
    }

    @Override
    public void onCreateBindData() {
    }

}
