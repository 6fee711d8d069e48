/*
 * Polls the network type every ten seconds while the service runs and posts each result on
 * EventBus as an EventAppMessage routed to "网络状态监听". onCreate starts the first AsyncTask round,
 * and each round's onPostExecute posts its result and then starts the next round. onDestroy sets
 * IsEnd, so the chain stops after the round in progress.
 */
package com.brimeto.base.utils.network;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.brimeto.base.bean.EventAppMessage;
import com.brimeto.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NetWorkService extends Service {

    /**
     * Holds the last reading and is shared by every round. It keeps its previous value when a
     * round's sleep is interrupted.
     */
    private static String NetWorkStr = "未知网络类型";
    /**
     * The delay before each reading, in milliseconds: 10*1000 = 10000 ms, so about one post every
     * ten seconds.
     */
    private static long Timer = 10*1000;
    /**
     * Set while this service is not running; a polling round that finishes then posts nothing
     * and starts no next round.
     */
    private boolean IsEnd = true;
    private NetWorkBind mBinder;
    private Context context;
    @Override
    public IBinder onBind(Intent intent) {
        // The binder is created on the first bind and reused for every later bind.
        if(mBinder == null){
            mBinder = new NetWorkBind();
        }
        return mBinder;
    }
    @Override
    public void onCreate() {
        this.context = this;
        IsEnd = false;
        new MyTask().execute();
        super.onCreate();
    }
    private class MyTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // doInBackground runs off the main thread, so this sleep does not block the UI.
                Thread.sleep(Timer);
                NetWorkStr = NetworkUtils.getNetworkType(context);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return NetWorkStr;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
        @Override
        protected void onPostExecute(String result) {
            if (IsEnd) return;
            EventAppMessage message = new EventAppMessage();
            message.setmMessage(result);
            message.setmToRoute("网络状态监听");
            EventBus.getDefault().post(message); //发送网络状态事件
            //启动下一轮检测
            new MyTask().execute();

            LogUtils.d("onPostExecute----"+result);
            super.onPostExecute(result);
        }
    }

    private void sendNetBroadcastReceiver(){
        Intent intent = new Intent();
        // The broadcast action is the last network type string, and the target is a fixed
        // component named by package and class.
        intent.setAction(NetWorkStr);
        intent.setComponent(new ComponentName("com.jewish.school", "com.jewish.school.base.BaseActivity.BaseNetChangeReceiver"));
        sendBroadcast(intent);
    }

    public class NetWorkBind extends Binder {
        /**
         * Only logs the flag; IsEnd is not changed here.
         */
        public void userService(boolean IsEnds){
            LogUtils.d("userService----"+IsEnds);
        }
    }
    @Override
    public void onDestroy() {
        IsEnd = true;
        super.onDestroy();
    }
}
