/*
 * Opens the feedback page through the route manager, using AppUseFeedBack both as the URL and as
 * the route key. It also sets window flags on orientation changes, collects URIs from an activity
 * result, and finishes the host activity on back.
 */
package com.brimeto.main.controlleres;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.routes.AppBaseActivityRouteManage;

/**
 * Feedback entry controller. Building it runs view setup and binding, and navigation happens in
 * onCreateData.
 */
public class SetFeedBackFragmentController extends BaseViewController {

    public AppBaseToolsJumpData appBaseToolsJumpData;

    public SetFeedBackFragmentController(View view, BaseActivity activity) {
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
        // A fresh jump data is made on each call, so nothing from an earlier navigation carries
        // over.
        appBaseToolsJumpData.setmJumpUrl(AppBaseExtraUiForTools.AppUseFeedBack);
        AppBaseActivityRouteManage.getAppManager().$startActivity(getmBaseActivity(), getmBaseActivity().$getIntentExtra(),
                AppBaseExtraUiForTools.AppUseFeedBack, appBaseToolsJumpData);
    }

    @Override
    public void onCreateBindData() {

    }

    private void onActivityResultAboveL(int resultCode, Intent data) {
        Uri[] results = null;
        // URIs from ClipData are collected first, then a non-null data string replaces them
        // because it is assigned last. With three clip items and a data string, the result holds
        // one URI. Any result code other than RESULT_OK leaves results null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String resultsString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (resultsString != null) {
                results = new Uri[]{Uri.parse(resultsString)};
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://切换到横屏模式
                // The opposite flag is cleared before the new one is added, so the window never
                // carries both. Landscape goes full screen, and portrait forces the bars back.
                getmBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getmBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://切换到竖屏模式
                getmBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getmBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
        // Back closes the host activity outright.
        getmBaseActivity().finish();
    }
}
