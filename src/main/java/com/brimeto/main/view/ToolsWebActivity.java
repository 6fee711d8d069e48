/*
 * Shows one web page inside the app. initView sets up a WebView with JavaScript on, hands the
 * activity to AppToolsWebControlleres, and then loads the route held by the tool bean.
 */
package com.brimeto.main.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.controlleres.AppToolsWebControlleres;
import com.brimeto.utils.LogUtils;

/**
 * 网页显示Activity：打开路由管理解析出的网址（App_Tools_Jump_Data 的 mTExtraRoute）
 */
public class ToolsWebActivity extends BaseActivity {
    public WebView mWebView;
    private AppToolsWebControlleres mWebControlleres;

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_web_layout;
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        mWebView = $findViewById(R.id.app_tools_web_view);
        // Pages that depend on scripts do not run without this setting.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // The controller reads the intent data and hooks the long-press menu onto mWebView.
        mWebControlleres = new AppToolsWebControlleres(this);
        mTopTitle.setText(mTitleStr);
        LogUtils.d("ToolsWebActivity----" + mTitleStr);
        // With no tool bean, no URL is loaded and the WebView stays blank.
        if (mAppBaseToolsBean != null) {
            mWebView.loadUrl(mAppBaseToolsBean.getmTExtraRoute());
        }
    }
}
