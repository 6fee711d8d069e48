package com.brimeto.main.controlleres.main;

import android.os.Bundle;
import android.view.View;

import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;

/**
 * Page controller that hands all view setup to the clock/stopwatch controller. Its data and
 * network callbacks do nothing.
 */
public class AppToolsClassManageControlleres extends BaseViewController implements LoadDataView {

    private static AppToolsClassManageControlleres lastInstance;///实例

    private View MView;///页面视图
    private BaseActivity mActivity;///保存传进来的Activity

    private AppToolsClassManageOclockControlleres oclockControlleres;

    public AppToolsClassManageControlleres(View view, BaseActivity mActivity) {
        super(view, mActivity);
        MView = view;
        this.mActivity = mActivity;
    }


    /**
     * Each call builds a new controller, bound to the view and activity it is given, and
     * overwrites lastInstance.
     */
    public static AppToolsClassManageControlleres newInstance(View view, BaseActivity mActivity) {
        Bundle args = new Bundle();
        lastInstance = new AppToolsClassManageControlleres(view, mActivity);
        return lastInstance;
    }

    /**
     * 创建视图，设置一些基本的东西
     */

    @Override
    public void onCreateView() {
        // A new child controller is created on each call, using this controller's view and
        // activity.
        oclockControlleres = AppToolsClassManageOclockControlleres.newInstance(MView,mActivity);
        oclockControlleres.onCreateView();
    }


    /**
     * 数据源、数据适配
     */
    @Override
    public void onCreateBindData() {

    }

    @Override
    public void onCreateData() {

    }


    //服务器接口请求成功反馈方法
    @Override
    public void LoadDatas(Object data, int requestCode) {

    }

    //服务器接口请求失败反馈方法
    @Override
    public void LoadError(Object error, int requestCode) {

    }

}
