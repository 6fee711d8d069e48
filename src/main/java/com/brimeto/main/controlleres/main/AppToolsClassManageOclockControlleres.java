/*
 * Runs a screen with two modes: a clock whose time comes from a custom clock view, and a stopwatch
 * built on the platform Chronometer. onCreateView must run first, since it binds every view, wires
 * the three stopwatch buttons and the tab strip, and picks the starting mode from the activity's
 * route string. setTimerMB shows one mode's views and hides the other's. While the stopwatch runs,
 * each tick advances a seconds counter and FormatMiss turns that count into the displayed text.
 * The button state isMBRun is shared with the tick listener and decides what each tick does.
 */
package com.brimeto.main.controlleres.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brimeto.R;
import com.brimeto.base.adapter.AppBearerAdapter;
import com.brimeto.base.main.controlleres.BaseViewController;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.main.view.fragment.AppDiaryFragment;
import com.brimeto.utils.LogUtils;
import com.brimeto.widget.oclockview.OclockView;
import com.brimeto.widget.textsview.CountNumberView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppToolsClassManageOclockControlleres extends BaseViewController implements OclockView.ClockViewChange
        , OnTabSelectListener {

    /**
     * Holds the controller built by the latest newInstance call; each call replaces it.
     */
    private static AppToolsClassManageOclockControlleres lastInstance;///实例

    private View MView;///页面视图
    private BaseActivity mActivity;///保存传进来的Activity

    View mTlayout;///背景

    OclockView mClockView;///自定义视图--时钟
    CountNumberView mTseconds;///自定义视图--自定义数字滚动视图
    TextView mTminutes;
    TextView mTmtext;
    TextView mThours;
    private SlidingTabLayout mTabLayout;///滑动UI
    ViewPager mTViewPage;///ViewPage

    /**
     * Filled once in onCreateView from the hour at that moment and read by onClockChange to choose
     * the am/pm suffix.
     */
    public boolean IsDay = true;///是否是白天

    TextView mTRun;
    TextView mTBC;
    TextView mTBR;
    Chronometer mchronometer;///自带计时器控件

    /**
     * Element 0 is the stopwatch's elapsed seconds, one per tick while running; it keeps its value
     * while paused and is cleared by a tick in state 0.
     */
    final int[] current = {0};
    /**
     * Stopwatch state shared by the three button listeners and the tick listener: 0 reset, 1
     * running, 2 paused.
     */
    int isMBRun = 0;///RUN
    /**
     * True selects stopwatch mode, false clock mode; it is set from the route at creation and from
     * the tab selection afterwards.
     */
    private boolean TimerMB = false;///闹钟或者计时器判断
    private String[] mTabStr;

    public AppToolsClassManageOclockControlleres(View view, BaseActivity mActivity) {
        super(view, mActivity);
        MView = view;
        this.mActivity = mActivity;
    }


    /**
     * A fresh controller is built on every call; onCreateView must then be called on it before the
     * views exist.
     */
    public static AppToolsClassManageOclockControlleres newInstance(View view, BaseActivity mActivity) {
        Bundle args = new Bundle();
        lastInstance = new AppToolsClassManageOclockControlleres(view, mActivity);
        return lastInstance;
    }

    /**
     * 创建视图，设置一些基本的东西
     */
    @Override
    public void onCreateView() {

        /**
         * 绑定视图
         */
        mTlayout = mActivity.$findViewById(R.id.app_main_oclocklatout);
        mClockView = mActivity.$findViewById(R.id.app_main_tools_oclock_view);
        mTViewPage = mActivity.$findViewById(R.id.app_main_tools_oclock_viewpage);
        mTmtext = mActivity.$findViewById(R.id.app_main_tools_oclock_timer_milliSecond);
        mThours = mActivity.$findViewById(R.id.app_main_tools_oclock_hours);
        mTminutes = mActivity.$findViewById(R.id.app_main_tools_oclock_minutes);
        mTseconds = mActivity.$findViewById(R.id.app_main_tools_oclock_seconds);

        mTabLayout = mActivity.$findViewById(R.id.app_main_tools_oclock_slidingtablayout);

        mTRun = mActivity.$findViewById(R.id.app_main_tools_oclock_bottom_center_view);
        mTBC = mActivity.$findViewById(R.id.app_main_tools_oclock_bottom_center);
        mTBR = mActivity.$findViewById(R.id.app_main_tools_oclock_bottom_Right);
        /**
         * 处理事件
         */
        mClockView.setClockViewListener(this::onClockChange);
        /**
         * 计时器控件事件
         */
        mTRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("widgetClick----" + " 开始");
                // Resuming after a pause continues from the kept count, because only a tick in
                // state 0 clears it; e.g. paused at 65, the next tick shows 00:01:06.
                isMBRun = 1;
                mchronometer.start();
            }
        });
        mTBC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("widgetClick----" + " 重置");
                // The counter is not zeroed here: setBase below dispatches a tick at once, and the
                // tick listener clears it while the state is 0.
                isMBRun = 0;
                mchronometer.setBase(SystemClock.elapsedRealtime());
                mchronometer.setFormat("%s");
            }
        });
        mTBR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("widgetClick----" + " 暂停");
                // Stopping ends the ticks, so the counter and the shown text stay at their last
                // values until Run or Reset.
                isMBRun = 2;
                mchronometer.stop();
            }
        });

        /**
         * 不是闹钟页面就是计时器页面
         */
        if (mActivity.mRouteStr.equals("ToolsTimer")) {
            // Only the exact route string "ToolsTimer" opens in stopwatch mode; any other route
            // opens the clock, and mRouteStr must be non-null for the equals call.
            TimerMB = true;
        } else {
            TimerMB = false;
        }
        LogUtils.d("当前页面是计时器----" + TimerMB);
        IsDay = IsDay();

        if (mActivity.mTopTitle != null) {
            mActivity.mTopTitle.setText(mActivity.mTitleStr);
        }
        if (mActivity.mTopTitle != null) {
            mActivity.mTopTitle.setTextColor(mActivity.getResources().getColor(R.color.colorText_withe));
        }
        if (mActivity.mTopRight != null) {
            mActivity.mTopRight.setVisibility(View.INVISIBLE);
        }

        // Bound after the button listeners that use it, which is fine because they only run on
        // later clicks; setTimerMB at the end of this method does need it bound.
        mchronometer = mActivity.$findViewById(R.id.app_main_tools_oclock_chronmeter);///绑定计时器

        // Sets the base to the current boot-relative time so the chronometer's own text starts
        // from zero; in state 1 that text is replaced by the counter.
        mchronometer.setBase(SystemClock.elapsedRealtime());///获取到手机系统时间来保证计时的准确性。
        mchronometer.setFormat("%s");///初始化数据
        mchronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            /**
             *每一秒要做的事情
             */
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Only the counter is cleared; the text keeps whatever the chronometer last wrote.
                if (isMBRun == 0) {///停下
                    current[0] = 0;
                } else if (isMBRun == 1) {///开始
                    // A count of 3725 is shown as 01:02:05.
                    current[0]++;///数值自增
                    chronometer.setText(FormatMiss(current[0]));///自定义设置它的显示格式
                } else if (isMBRun == 2) {///暂停
                }

            }
        });
        // Title order matches the fragment order below: index 0 is the clock, index 1 the
        // stopwatch.
        mTabStr = new String[]{"时钟", "秒表"};///Tab标题
        /**
         * 滚动控件,适配
         */
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(AppDiaryFragment.newInstance(0));
        mFragments.add(AppDiaryFragment.newInstance(1));
        AppBearerAdapter mAppBearerAdapter = new AppBearerAdapter(mActivity.getSupportFragmentManager(), mFragments);
        mTViewPage.setAdapter(mAppBearerAdapter);
        mTabLayout.setViewPager(mTViewPage, mTabStr);
        mTabLayout.setOnTabSelectListener(this);
        /**
         * 界面初始化
         */
        mTViewPage.setCurrentItem(TimerMB ? 1 : 0);
        // Applies the starting mode's visibility after the page index has been set to match it.
        setTimerMB(TimerMB);

        LogUtils.d("配置好了布局和设置 " + (mTabLayout.getVisibility() == View.VISIBLE));
    }

    @Override
    public void onTabSelect(int position) {

        // Position 0 is the clock; every other position counts as the stopwatch.
        if (position == 0) {
            TimerMB = false;
        } else {
            TimerMB = true;
        }
        setTimerMB(TimerMB);

    }

    @Override
    public void onTabReselect(int position) {
        
    }

    /**
     * The two groups are exact opposites: the stopwatch buttons and chronometer show only when
     * true, the clock view and hour, minute, second and suffix fields only when false.
     */
    public void setTimerMB(Boolean TimerMB) {
        mTBC.setVisibility(TimerMB ? View.VISIBLE : View.GONE);
        mTBR.setVisibility(TimerMB ? View.VISIBLE : View.GONE);
        mTRun.setVisibility(TimerMB ? View.VISIBLE : View.GONE);
        mchronometer.setVisibility(TimerMB ? View.VISIBLE : View.GONE);
        mClockView.setVisibility(!TimerMB ? View.VISIBLE : View.GONE);
        mThours.setVisibility(!TimerMB ? View.VISIBLE : View.GONE);
        mTminutes.setVisibility(!TimerMB ? View.VISIBLE : View.GONE);
        mTseconds.setVisibility(!TimerMB ?  View.VISIBLE : View.GONE);
        mTmtext.setVisibility(!TimerMB?  View.VISIBLE : View.GONE);
    }

    /**
     * 以是否12小时标准时钟
     * 以System.currentTimeMillis()值来设定时间
     *
     * @return true上午,否则下午
     */
    private boolean IsDay() {
        // "HH" gives the hour 00–23 in the device's default time zone; 09 returns true and 15
        // returns false.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH");
        int mHOfDay = Integer.parseInt(mSimpleDateFormat.format(new Date()));
        if (mHOfDay >= 0 && mHOfDay < 12) {
            return true;
        } else {
            return false;
        }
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

    @Override
    public void onClockChange(String[] results) {
        // Expects at least three entries, in the order hours, minutes, seconds; colons are added
        // after the first two.
        mThours.setText(results[0] + ":");
        mTminutes.setText(results[1] + ":");
        mTseconds.setText(results[2]);
        if (IsDay) {
            mTmtext.setText("am");
        } else {
            mTmtext.setText("pm");
        }
    }

    /**
     * 把秒数转换成 HH:mm:ss
     */
    public static String FormatMiss(int time) {
        // Each part is zero-padded to two digits. For 3725: hours 1 → "01", the remainder 125
        // gives minutes 2 → "02" and seconds 5 → "05". Hours of 100 or more print all their
        // digits.
        String hh = time / 3600 > 9 ? time / 3600 + "" : "0" + time / 3600;
        String mm = (time % 3600) / 60 > 9 ? (time % 3600) / 60 + "" : "0" + (time % 3600) / 60;
        String ss = (time % 3600) % 60 > 9 ? (time % 3600) % 60 + "" : "0" + (time % 3600) % 60;
        return hh + ":" + mm + ":" + ss;
    }

}
