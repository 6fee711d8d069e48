/*
 * Base activity that sets up the shared host screen. onCreate inflates the layout from
 * getLayoutId, builds the swipe-back helper and controller, and registers the activity with
 * AppBaseActivityManager. It then runs the subclass hooks setStatusBar, initView and initData, in
 * that order. Other helpers read the launching intent into mTitleStr, mRouteStr, mNumber and
 * mAppBaseToolsBean, wire the top bar to onClick, and start activities with a scene transition. A
 * connectivity receiver is registered on the first onResume and released in onDestroy. onKeyDown
 * asks for a second back press before finishing.
 */
package com.brimeto.base.main.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.main.BackActivityHelper;
import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.base.routes.AppBaseActivityManager;
import com.brimeto.base.widget.SwipeBackLayout;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;
import com.brimeto.widget.commomdialog.CommomOnClickListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * 宿主Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Helper instance available to subclasses; it is not used by this class itself.
     */
    protected AppBaseExtraUiForTools baseExtraUiForTools = new AppBaseExtraUiForTools();
    /**
     * Only read once, in initSwipeBack during onCreate, so a subclass must set it before then, for
     * example in its field initializer.
     */
    protected boolean isSideBack = false;//是否开启侧滑销毁当前Activity
    public CommomOnClickListener clickListener;
    private BackActivityHelper mHelper;
    public AppToolsBaseControlleres mToolMainControlleres;//基本的控制器
    public Handler mHandler;//消息侦听器
    public TextView mTopTitle;
    public ImageView mTopRight;
    /**
     * Default route kept when the intent carries no non-empty "App_Tools_Web_Open_New_Url" extra.
     */
    public String mRouteStr = "www.baidu.com";
    public String mTitleStr = "";
    public int mNumber = 0;//数字
    public RelativeLayout mTopLay;
    public Bundle bundle;
    public Activity activity;
    /**
     * Shared with BaseNetChangeReceiver, which compares each broadcast's action against it.
     */
    private String netChangeAction = ConnectivityManager.CONNECTIVITY_ACTION;//监听网络状态广播 固定名字
    protected BaseNetChangeReceiver netBroadcastReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate so they already exist when the framework and
        // subclass hooks run.
        bundle = new Bundle();
        mHandler = new Handler(Looper.getMainLooper());
        activity = this;
        super.onCreate(savedInstanceState);
        // The layout must be set before BackActivityHelper is built and before initView looks up
        // views.
        setContentView(getLayoutId());
        mHelper = new BackActivityHelper(this);
        mToolMainControlleres = new AppToolsBaseControlleres();
        // Must run after mHelper is created, because it calls mHelper.onActivityCreate when
        // isSideBack is true.
        initSwipeBack();//初始化滑动
        AppBaseActivityManager.getAppManager().addActivity(this);
        // Obtained before initView and initData so subclass code there can call
        // hideOrShowSoftInput.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        setStatusBar();
        initView();
        initData();
    }

    protected void initSwipeBack() {
        if (isSideBack) {
            mHelper.onActivityCreate();
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void setStatusBar() {

    }

    protected void initData() {

    }

    /**
     * Receives every click routed to onClick except the top-left back button, including the
     * top-right image.
     */
    protected void widgetClick(View view) {
    }

    //软键盘
    protected InputMethodManager imm;

    /**
     * 隐藏或显示软键盘
     *
     * @param isActive true为显示软键盘，false为隐藏软键盘。
     * @param et
     */
    protected void hideOrShowSoftInput(boolean isActive, EditText et) {
        // Relies on imm being set in onCreate; the window token is taken from the given EditText,
        // so it must already be attached.
        if (isActive) {
            imm.showSoftInput(et, 0);
        } else {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    protected void $finish() {
        finish();
    }

    /**
     * 获取Intent传递Bundle
     *
     * @return
     */
    public Bundle $getBundleExtra() {
        // Refreshes the cached intent field; that intent is never null, but getExtras returns null
        // when no extras were put.
        $getIntentExtra();
        return intent != null ? intent.getExtras() : null;
    }

    private Intent intent;

    /**
     * 获取传递的intent
     *
     * @return
     */
    public Intent $getIntentExtra() {
        // Falls back to an empty Intent, so callers always get a non-null value.
        intent = getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        return intent;
    }

    public <T extends View> T $findViewById(int resId) {
        // Unchecked cast; the caller's expected type must match the real view class or a
        // ClassCastException is thrown at the assignment.
        return (T) findViewById(resId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but registerReceiver returns early once a receiver exists, so it
        // registers at most once per instance.
        registerReceiver();
    }

    /**
     * 从intent 中取出数据初始化view
     * title,number,url
     */
    public void initIntentData() {
        LogUtils.d("initIntentData----");
        if ($getIntentExtra() != null) {
            // Null or empty strings leave the previous value of mTitleStr, and likewise mRouteStr,
            // in place.
            if ($getIntentExtra().getStringExtra("App_Tools_Jump_Title") != null
                    && !$getIntentExtra().getStringExtra("App_Tools_Jump_Title").isEmpty()) {
                mTitleStr = $getIntentExtra().getStringExtra("App_Tools_Jump_Title");
            }
            if ($getIntentExtra().getStringExtra("App_Tools_Web_Open_New_Url") != null
                    && !$getIntentExtra().getStringExtra("App_Tools_Web_Open_New_Url").isEmpty()) {
                mRouteStr = $getIntentExtra().getStringExtra("App_Tools_Web_Open_New_Url");
            }
            if ($getIntentExtra().getSerializableExtra("App_Tools_Jump_Data") != null) {
                mAppBaseToolsBean = (AppBaseExtraToolsBean) $getIntentExtra().getSerializableExtra("App_Tools_Jump_Data");
            }
            // The number is read under the key "0" and must be stored as an Integer, or the cast
            // throws.
            if ($getIntentExtra().getSerializableExtra(String.valueOf(0)) != null) {
                mNumber = (Integer) $getIntentExtra().getSerializableExtra(String.valueOf(0));
            }
        }
        LogUtils.d("initIntentData----：mTitleStr：" + mTitleStr + "  mRouteStr：" + mRouteStr + "   mNumber：" + mNumber+" mAppBaseToolsBean："+(mAppBaseToolsBean==null?mAppBaseToolsBean==null ? true : false:new Gson().toJson(mAppBaseToolsBean) ));
    }

    //初始化顶部导航栏
    public void initTopLayout() {
        // The current layout must contain these four ids; otherwise mTopLeft or mTopRight is null
        // and setting the listener throws.
        mTopLay = $findViewById(R.id.app_content_toplay);
        mTopTitle = $findViewById(R.id.app_content_toptitle);
        mTopLeft = $findViewById(R.id.app_content_topleft);
        mTopRight = $findViewById(R.id.app_content_topright);
        mTopLeft.setOnClickListener(this::onClick);
        mTopRight.setOnClickListener(this::onClick);

    }

    protected ImageView mTopLeft;

    protected ActionBar mActionBar;

    /**
     * 设置是否显示沉侵式
     *
     * @param enable true- 状态栏使用浅色背景样式  false- 普通样式
     */
    @SuppressLint("WrongConstant")
    protected void ImmersiveView(boolean enable) {
        View decorView = getWindow().getDecorView();
        // true lays content out under the status bar with dark status icons; false clears the
        // no-limits flag and keeps a stable fullscreen layout.
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            //使内容充满全屏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // 设置状态栏图片 一直不消失
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }


    /**
     * @param color 底部导航栏颜色
     */
    public void setBottomLayout(int color) {
        // color is a color resource id, not an ARGB value; 0 is replaced by the transparent
        // resource before ContextCompat.getColor resolves it.
        if (color == 0) {
            color = R.color.transparent;
        }
        //底部软件栏著陆颜色
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, color));
        //监听窗口insets变化
        getWindow().getDecorView().setOnApplyWindowInsetsListener(
                (v, insets) -> {
                    //可以拿到系统布局insets对象，通知布局边界
                    LogUtils.d("onTouch touch offsetX" + " getStableInsetBottom = " +
                            insets.getStableInsetBottom());
                    LogUtils.d("onTouch touch offsetX" + " getStableInsetTop = " +
                            insets.getStableInsetTop());
                    LogUtils.d("onTouch touch offsetX" + " getStableInsetLeft = " +
                            insets.getStableInsetLeft());
                    LogUtils.d("onTouch touch offsetX" + " getStableInsetRight = " +
                            insets.getStableInsetRight());
                    // The listener only logs the stable insets and passes them on unchanged, so
                    // layout is not affected.
                    return insets;
                });
    }

    /**
     * 注册网络状态变化广播
     */
    private void registerReceiver() {
        // The receiver is created even below API 24 but only registered from API 24 on, which
        // onDestroy mirrors when unregistering.
        if (netBroadcastReceiver != null) {
            return;
        }
        netBroadcastReceiver = new BaseNetChangeReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(netChangeAction);//固定
            registerReceiver(netBroadcastReceiver, intentFilter);
        }
    }


    //使用者只要重写这个方法就好
    public class BaseNetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(netChangeAction)) {

            }
            LogUtils.d("监听网络状态广播----onReceive:" + intent.getAction() + " " + getClass().getCanonicalName());
        }
    }

    /**
     * 避免重复点击
     */
    private long lastClick = 0;

    private boolean fastClick() {
        // Returns false for a click within 1000 ms of the last accepted one. For example, clicks
        // at 5000 and 5600 give true and then false, and lastClick stays 5000.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }


    public void setClickListener(CommomOnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public CommomOnClickListener getClickListener() {
        return clickListener;
    }


    /**
     * Runs after onCreate and onStart, giving the swipe-back helper its second setup step once the
     * content view exists.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mHelper != null) {
            mHelper.onPostCreate();
        }
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null, null);
    }

    /**
     * A passed intent is retargeted to cls, and the bundle is merged into its extras before
     * launch.
     */
    public void $startActivity(Class<?> cls, Intent intent, Bundle bundle) {
        if (intent == null) {
            intent = new Intent(this, cls);
        } else {
            intent.setClass(this, cls);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        $startActivity(cls, intent);
    }

    /**
     * clss is not read; the intent is launched with a scene-transition options bundle from this
     * activity.
     */
    public void $startActivity(Class<?> clss, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
        ActivityCompat.startActivity(this, intent, options.toBundle());
    }

    //提示信息
    public void showTip(String msg) {
        AlerterUtils.Show(this, msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation goes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Views not found in the content hierarchy are looked up through the swipe-back helper
        // instead.
        if (view == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return view;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        // mHelper is created in onCreate, so calling this earlier throws a NullPointerException.
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setSwipeBackEnable(enable);
    }

    protected AppBaseExtraToolsBean mAppBaseToolsBean;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 广播只在 SDK >= 24 时注册
        if (netBroadcastReceiver != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(netBroadcastReceiver);
        }
        // Hands this activity back to the manager it was added to in onCreate.
        AppBaseActivityManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        LogUtils.d("触发了点击事件====");
        // Only the top-left button finishes the activity; every other view goes to widgetClick.
        if (v.getId() == R.id.app_content_topleft) {
            LogUtils.d("触发了点击事件====返回");
            finish();
        } else {
            widgetClick(v);
        }
    }

    public AppBaseExtraToolsBean getmAppBaseToolsBean() {
        return mAppBaseToolsBean;
    }

    protected void setActionBarTitle(int id) {
        // Needs initTopLayout to have run first, because mTopTitle is only assigned there.
        mTopTitle.setText(getString(id));
    }

    public String getmRouteStr() {
        return mRouteStr;
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first back press shows a tip and stamps exitTime; a second within 2000 ms
            // finishes. For example, presses at 10000 and 11500 differ by 1500, so the second one
            // finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ShowTips("再按一次退出当前页面");
                exitTime = System.currentTimeMillis();
            } else {
                LogUtils.d("开始退出当前界面");
                $finish();
            }
            // The back key-down is always consumed, so the default back handling never runs for
            // it.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void ShowTips(String msg) {
        AlerterUtils.Show(this, msg);
    }

    public BaseActivity getBaseActivity() {
        return this;
    }
}
