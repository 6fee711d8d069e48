/*
 * Shows the current weather for the route manager's city inside ToolsTotlaMainActivity.
 * CreateRequest binds four TyperTextView fields and then asks the presenter for weather under
 * request key 11. The presenter answers through LoadDatas, which writes the city, sensible
 * temperature, wD and wS into those views. It also stores the IsLocation preference that
 * SetAppSystemController reads to label its location row.
 */
package com.brimeto.main.controlleres;

import android.view.View;

import com.brimeto.R;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.base.present.ModelPresenter.AppPresenter;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.view.ToolsTotlaMainActivity;
import com.brimeto.utils.LogUtils;
import com.hanks.htextview.typer.TyperTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppToolsWeatherSgnatureControlleres extends AppToolsBaseControlleres implements View.OnClickListener {
    private ToolsTotlaMainActivity mActivity;
    private TyperTextView mTCity;
    private TyperTextView mTWendu;
    private TyperTextView mTWDT;
    private TyperTextView mTWDB;

    /**
     * The presenter gets this controller as its callback target, so results come back through
     * LoadDatas and LoadError. The parameter is already typed as ToolsTotlaMainActivity, so the
     * instanceof test fails only for a null activity, which then throws ClassCastException.
     */
    public AppToolsWeatherSgnatureControlleres(ToolsTotlaMainActivity activity) {
        super.setmActivity(activity);
        mActivity = activity;
        CreateToolsControlleres();
        setmPresent(new AppPresenter(this, activity));
        if (activity instanceof ToolsTotlaMainActivity) {

        } else {
            throw new ClassCastException("AppToolsWeatherSgnatureControlleres---ToolsTotlaMainActivity---Activity不匹配");
        }
    }

    public int getLayoutView() {
        return R.layout.app_main_tools_weather_sgnature_file_layout;
    }

    /**
     * The route string is not read here. initView must run before initData so the views exist by
     * the time the weather answer arrives.
     */
    public void CreateRequest(String mRouteStr) {
        initView();
        initData();
    }

    private void initView() {
        mTCity = mActivity.$findViewById(R.id.app_main_tools_weather_city);
        mTWendu = mActivity.$findViewById(R.id.app_main_tools_weather_wendu);
        mTWDT = mActivity.$findViewById(R.id.app_main_tools_weather_wendu_right_top);
        mTWDB = mActivity.$findViewById(R.id.app_main_tools_weather_wendu_right_bottom);
        mTCity.setOnClickListener(this);
    }

    private void initData() {
        appBaseExtraToolsBean = ((ToolsTotlaMainActivity) this.getmActivity()).getmAppBaseToolsBean();
        appBaseToolsJumpData = appBaseExtraToolsBean.getmJunpData();
        appBaseToolsJumpData.setmJumpUrl(mActivity.mRouteStr);
        LogUtils.d("TAG", "----->>"+AppBaseActivityRouteManage.getAppManager().getCityStr());
        // Key 11 is the key LoadDatas checks, so answers under any other key leave the views
        // unchanged.
        getmPresent().LoadMeiZuWeather(false,11,AppBaseActivityRouteManage.getAppManager().getCityId());
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    @Override
    public void LoadDatas(Object o, int requestKeyType) {
        if (requestKeyType == 11) {
            // Any answer under key 11 sets IsLocation to true in the IgnoranceData store, so the
            // settings screen then offers to turn location off.
            PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "IsLocation", true);
            // Only element 0 of getValue() is used. An empty list throws IndexOutOfBoundsException
            // at the first get(0), after the flag above is already written.
            ATWCityDetailsBeanRp bean = (ATWCityDetailsBeanRp) o;
            if (mTCity != null) {
                mTCity.animateText(bean.getValue().get(0).getCity());
            }
            LogUtils.d("获取到当前位置的天气信息：" + bean.getValue().get(0).getRealtime().getWeather());
            if (mTWendu != null) {
                String newendu = bean.getValue().get(0).getRealtime().getSendibleTemp();
                LogUtils.d("---------" + newendu);
                // The unit is appended to the raw text, so a value of "23" shows as "23℃".
                mTWendu.setText(newendu + "℃");
            }
            if (mTWDT != null) {
                mTWDT.setText(bean.getValue().get(0).getRealtime().getwD());
            }
            if (mTWDB != null) {
                mTWDB.setText(bean.getValue().get(0).getRealtime().getwS());
            }
        }
    }

    @Override
    public void LoadError(Object o, int requestKeyType) {
        super.LoadError(o, requestKeyType);

    }

    /**
     * 判断是白天还是晚上
     */
    private boolean IsDay() {
        // 创建被格式化的日期
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH");

        // "HH" gives the hour 00–23 in the device's default time zone. For example, 17:59 parses
        // to 17 and returns true, and 18:00 parses to 18 and returns false.
        int currentTime = Integer.parseInt(sdf.format(date));
        if (currentTime >= 0 && currentTime < 18) {
            LogUtils.d("现在是----白天：" + currentTime);
            return true;
        } else {
            LogUtils.d("现在是----晚上：" + currentTime);
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_main_tools_weather_city:
                break;
            default:
                break;
        }
    }

}
