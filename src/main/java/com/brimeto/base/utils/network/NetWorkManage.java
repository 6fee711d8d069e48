/*
 * Starts and stops NetWorkService through a stored activity, and reads the current network type on
 * request.
 */
package com.brimeto.base.utils.network;

import android.app.Activity;
import android.content.Intent;

public class NetWorkManage {
    private static Activity mActivity;
    private static NetWorkManage instance;

    /**
     * The activity of the first call is kept, so later calls with another activity return the same
     * instance, still bound to the first activity.
     */
    public static NetWorkManage getAppManager(Activity activity){
        if (instance == null) {
            synchronized (NetWorkManage.class) {
                if (instance == null)
                    instance = new NetWorkManage(activity);
            }
        }
        return instance;
    }

    /**
     * mActivity is static, so building another instance through this public constructor replaces
     * the activity that every instance uses.
     */
    public NetWorkManage(Activity activity){
        this.mActivity = activity;
    }

    //开启服务
    public void onStartServer(){
        Intent intent = new Intent(mActivity, NetWorkService.class);
        mActivity.startService(intent);
    }
    //关闭服务
    public void onStopServer(){
        Intent intent = new Intent(mActivity, NetWorkService.class);
        mActivity.stopService(intent);
    }

    //获取网络状态
    public  String getNetWorkStr(Activity activity){
        // Uses the activity passed in, not the stored one.
        return NetworkUtils.getNetworkType(activity);
    }

}
