/*
 * Opens the about-us page. The constructor runs onCreateView and onCreateBindData, which change
 * nothing. The route starts only when onCreateData is called, using a fresh jump data that carries
 * AppGYWMUrl and the route key AppGYWM.
 */
package com.brimeto.main.controlleres;

import android.view.View;

import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;

public class SetAboutUsFragmentController extends BaseViewController implements View.OnClickListener {

    public AppBaseToolsJumpData appBaseToolsJumpData;

    public SetAboutUsFragmentController(View baseView, BaseActivity activity) {
        super(baseView, activity);
        onCreateView();
        onCreateBindData();
    }

    @Override
    public void onCreateView() {
        if(getmBaseView() != null){
        }
    }

    @Override
    public void onCreateData() {
        //-----建立项目路由
        appBaseToolsJumpData = new AppBaseToolsJumpData();
        appBaseToolsJumpData.setmJumpUrl(AppBaseExtraUiForTools.AppGYWMUrl);
        // The current activity's intent extras are passed along with the jump data, so the route
        // manager receives both the caller's extras and the target URL.
        AppBaseActivityRouteManage.getAppManager().$startActivity(getmBaseActivity(), getmBaseActivity().$getIntentExtra(),
                AppBaseExtraUiForTools.AppGYWM, appBaseToolsJumpData);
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
