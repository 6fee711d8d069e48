/*
 * Drives the home screen: it binds a two-page pager of the recommendation and "my" fragments to a
 * tab bar and keeps a weather line on the recommendation page. The host assigns the view and
 * fragment fields, then calls InitView and initData. Data flows from a GPS fix through
 * locationUpdates to presenter.LoadLocationCity (command 13). The reply reaches LoadDatas, which
 * matches the city against a bundled list and requests weather (command 11). That answer sets the
 * text, and failed requests restore the hint instead. onDestroy removes the location listener
 * registered in initData.
 */
package com.brimeto.main.controlleres;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.brimeto.R;
import com.brimeto.base.adapter.AppBearerAdapter;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.https.LoadDataView;
import com.brimeto.base.main.controlleres.AppToolsBaseControlleres;
import com.brimeto.base.present.ViewPersent.AMFeaturedPersent;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.bean.ATIBingPicBean;
import com.brimeto.bean.ATWCityDetailsBeanRp;
import com.brimeto.bean.ATWLocationCityRQ;
import com.brimeto.bean.ForumBean;
import com.brimeto.bean.ForumJokesListBean;
import com.brimeto.bean.MeiZuWeatherBean;
import com.brimeto.main.view.home.AppMainHomeBearer;
import com.brimeto.main.view.home.AppMainHomeFeaturedRecommentFragment;
import com.brimeto.main.view.home.AppMainHomeMyFragment;
import com.brimeto.utils.GsonAnalysisUtils;
import com.brimeto.utils.LogUtils;
import com.brimeto.widget.banner.transformer.DepthPageTransformer;
import com.brimeto.widget.mitem.MenuBar;
import com.brimeto.widget.mitem.MenuBarOnClick;
import com.brimeto.widget.suspension.MainSuspensionView;
import com.brimeto.widget.suspension.OnVideoDragListener;
import com.brimeto.widget.viewpage.NoScrollViewPager;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.animate.AnimationType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One object serves as the callback for the pager, its adapter, the tab bar, the menu, the
 * floating view and the presenter, which is why it implements so many listener interfaces.
 */
public class AppMainHomeControlleres extends AppToolsBaseControlleres implements ViewPager.OnPageChangeListener, AppBearerAdapter.OnFragmentChangedListener, Observer, OnTabSelectListener, BadgeDismissListener, MenuBarOnClick,
        View.OnClickListener, OnVideoDragListener, LoadDataView {
    public MenuBar menuBar;//菜单列表
    public MainSuspensionView MSView; //悬浮view
    public List<Fragment> list;
    public NoScrollViewPager mViewPager; //禁止滑动
    public JPTabBar TabBar;//菜单大标题
    public AppMainHomeBearer mActivity; //使用AppMainHomeBearer 不用使用具体对象的Activity
    public AppBearerAdapter adapter; //Activity TAB布局适配器
    public LottieAnimationView LAView;
    public AMFeaturedPersent presenter;
    public AppMainHomeFeaturedRecommentFragment featuredRecommentFragment; //推荐
    public AppMainHomeMyFragment appMainHomeMyFragment; //我的
    public AppBaseToolsJumpData appBaseToolsJumpData;


    /**
     * 使用AppMainHomeBearer 不用使用具体对象的Activity
     *
     * @param mActivity
     */
    public AppMainHomeControlleres(AppMainHomeBearer mActivity) {
        this.mActivity = mActivity;
    }


    /*
     * 初始化控件
     * */
    public void InitView() {
        // TabBar, mViewPager, menuBar, MSView and both fragment fields must already be assigned,
        // or these calls throw.
        this.TabBar.setGradientEnable(true);
        this.TabBar.setPageAnimateEnable(true);
        this.TabBar.setTabListener(this);


        // The order of this list fixes the page indices: 0 is the recommendation page and 1 is the
        // "my" page, and the tab positions follow it.
        this.list = new ArrayList<>();
        this.list.add(featuredRecommentFragment);
        this.list.add(appMainHomeMyFragment);


        this.adapter = new AppBearerAdapter(mActivity.getSupportFragmentManager(), this.list);
        this.mViewPager.setAdapter(this.adapter);
        this.mViewPager.setOnPageChangeListener(this);
        // Turns off swiping on the NoScrollViewPager, leaving the tab bar (bound by setContainer
        // below) to switch pages.
        this.mViewPager.setScroll(false);
        adapter.setOnFragmentChangedListener(this);
        this.mViewPager.setPageTransformer(false, new DepthPageTransformer());
        this.TabBar.setContainer(this.mViewPager);
        this.TabBar.setDismissListener(this);
        this.TabBar.setTabListener(this);
        this.TabBar.setAnimation(AnimationType.SCALE);
        this.TabBar.setGradientEnable(true);
        this.menuBar.setOnClick(this); //记住设置回调
        this.MSView.setOnVideoDragListener(this);
        // Creates the appBaseToolsJumpData that inIntent passes along.
        setOnClick();


    }

    /*
     * 初始化数据部分
     * */
    public void initData() {

        // The presenter must exist before location updates are registered, because a fix calls
        // presenter.LoadLocationCity.
        presenter = new AMFeaturedPersent(this, mActivity); //初始化加载数据资源
        // The hint stays until a command 11 reply replaces it.
        setHintWeather(); //设置默认提示天气
        // Without location permission nothing is registered and the hint remains.
        registerLocationUpdates(); //定位，位置交给locationUpdates

        LogUtils.d("开始请求数据" + "----initData");
    }

    public void onBackPressed() {
        if (appMainHomeMyFragment != null) {

            appMainHomeMyFragment.onBackPressed();
        }

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {
        // locationManager stays null when the permission check failed, so the guard avoids
        // removing a listener that was never registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /*
     * 悬浮内部菜单栏按钮设置
     * */

    public void setOnClick() {
        appBaseToolsJumpData = new AppBaseToolsJumpData();


    }

    public void inIntent(String classAddress) {
        // Passes this activity's current intent extras and the shared jump data along to the route
        // manager; setOnClick must have run first.
        AppBaseActivityRouteManage.getAppManager().$startActivity(mActivity, mActivity.$getIntentExtra(), classAddress, appBaseToolsJumpData);
    }

    //底部菜单栏ViewPage绑定地址 这个是 ViewPage 加载过后的页面下标
    @Override
    public void onFragmentChanged(int index) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    ///这里是页面跳转的回调事件
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void update(Observable observable, Object o) {


    }

    @Override
    public void onClick(View view) {

    }


    //底部二级菜单是否屏蔽当前事件
    @Override
    public boolean onInterruptSelect(int position) {
        return false;
    }

    @Override
    public void onTabSelect(int index) {


    }

    @Override
    public void onDismiss(int index) {


    }

    @Override
    public void OnMenuOnClick(int index) {
        LogUtils.d("OnMenuOnClick-----this is " + index);
    }

    @Override
    public void onJoinRoom(String message) {

    }

    @Override
    public void onCloseRoom(String message) {


    }

    @Override
    public void LoadDatas(Object obj, int cmdID) {
        // cmdID tells which response type obj holds: 0 is a ForumBean with images, -1 a ForumBean,
        // 3 a joke list, 11 city weather details and 13 a reverse-geocoded location. Branches 0,
        // -1, 1, 3 and 13 return early; 11 falls through, but no later branch matches it.
        if (cmdID == 0) {
            ForumBean bandList = (ForumBean) obj;
            LogUtils.d("TAG", "必应每日推荐----" + new Gson().toJson(bandList));
            if (bandList != null && bandList.getImages() != null) {

                if (bandList != null && bandList.getImages() != null) {
                    ATIBingPicBean aTIBingPicBean = new ATIBingPicBean();

                    // Fills two parallel lists, so index i in imgs and tips refers to the same
                    // image.
                    for (int i = 0; i < bandList.getImages().size(); i++) {
                        aTIBingPicBean.imgs.add(bandList.getImages().get(i).getUrl());
                        aTIBingPicBean.tips.add(bandList.getImages().get(i).getCopyright());
                    }


                }


            }
            return;
        }

        if (cmdID == -1) {
            ForumBean forumBean = (ForumBean) obj;

            return;
        }

        if (cmdID == 1) {


            return;
        }
        if (cmdID == 3) {
            ForumJokesListBean forumJokesListBean = (ForumJokesListBean) obj;

            return;
        }


        if (cmdID == 11) { //获取到天气的返回值
            ATWCityDetailsBeanRp aTWCityDetailsBeanRp = (ATWCityDetailsBeanRp) obj;
            // get(0) requires the reply to hold at least one value entry; the first entry's
            // realtime weather becomes the text.
            featuredRecommentFragment.setWeather("Hi 当前天气为：" + aTWCityDetailsBeanRp.getValue().get(0).getRealtime().getWeather());
            LogUtils.d("获取到当前位置的天气信息：" + aTWCityDetailsBeanRp.getValue().get(0).getRealtime().getWeather());

        }

        if (cmdID == 13) {
            ATWLocationCityRQ aTWLocationCityRQ = (ATWLocationCityRQ) obj;
            LogUtils.d("获取当前位置信息：" + new Gson().toJson(aTWLocationCityRQ));

            String mcityName = aTWLocationCityRQ.getResult().getAddressComponent().getCity();//当前定位的城市

            // Parses the bundled weather_city.json each time a location reply arrives, then scans
            // its cities.
            String cityStr = GsonAnalysisUtils.getJson(mActivity, "weather_city.json");
            MeiZuWeatherBean weatherBean = new Gson().fromJson(cityStr, MeiZuWeatherBean.class);
            for (int i = 0; i < weatherBean.getCities().size(); i++) {
                // The match uses contains, so a located name "Hangzhou City" matches an entry
                // "Hangzhou". Each matching entry fires its own weather request, and the last
                // match decides the stored city name and id.
                if (mcityName.contains(weatherBean.getCities().get(i).getCity())) { //如果是包含当前城市的名称 那么执行命令获取
                    AppBaseActivityRouteManage.getAppManager().setCityStr(mcityName);
                    AppBaseActivityRouteManage.getAppManager().setCityId(weatherBean.getCities().get(i).getCityid());
                    LogUtils.d("TAG", "开始用定位到的城市信息获取天气信息----");
                    // Command 11 routes the reply back into the weather branch above.
                    presenter.LoadMeiZuWeather(false, 11, weatherBean.getCities().get(i).getCityid());
                }


            }


            return;
        }
    }

    @Override
    public void LoadError(Object obj, int cmdID) {


        // Only failures of the picture (0), weather (11) and location (13) requests reset the text
        // to the hint; other errors change nothing.
        if (cmdID == 0
                || cmdID == 11
                || cmdID == 13) {
            setHintWeather();
        }


    }


    /*
     * 设置天气
     * */
    private void setHintWeather() {
        // 推荐页的视图建好之前，布局里显示的就是这句提示
        if (featuredRecommentFragment.getView() != null) {
            // featuredRecommentFragment itself must be non-null; only its view may be missing.
            featuredRecommentFragment.setWeather(mActivity.getResources().getString(R.string.app_main_home_weather_hint));
        }
    }

    /**
     * Null until registerLocationUpdates passes its permission check.
     */
    private LocationManager locationManager;
    /**
     * A single final instance, so the listener given to requestLocationUpdates is the same one
     * removed in onDestroy.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationUpdates(location);
        }

        // Older Android versions give these three no default body.
        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /*
     * 有定位权限时注册GPS位置更新
     * */
    private void registerLocationUpdates() {
        // Only fine location is checked, which is what GPS_PROVIDER needs; no permission is
        // requested here, so missing permission just skips updates.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("没有定位权限");
            return;
        }
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Asks for fixes at least 60 * 1000 = 60000 ms apart and after at least 1000 m of
        // movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 1000, locationListener);
    }


    /*
     * 当前时间是否是白天的算法
     * */
    private boolean IsDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date date = new Date();
        String strTime = sdf.format(date);

        // "HH" gives 0 to 23 in the device's time zone; 17 counts as day and 18 as night, and each
        // call also pushes the result to the fragment.
        int time = Integer.parseInt(strTime);
        // 0点到18点之前算作白天

        if (time >= 0 && time < 18) {
            featuredRecommentFragment.setDayOrNight(true);
            LogUtils.d("现在是----白天：" + time);
            return true;
        }
        LogUtils.d("现在是----晚上：" + time);
        featuredRecommentFragment.setDayOrNight(false);
        return false;
    }


    /**
     * 当位置发送变化的时候更新位置。
     *
     * @param location
     */
    private void locationUpdates(Location location) {
        if (null != location) {

            // These readings only feed the log line below; the request uses latitude and longitude
            // alone.
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();

            float accuracy = location.getAccuracy();//获取精度信息

            double altitude = location.getAltitude();// 获取高度信息

            float bearing = location.getBearing();// 获取方向信息

            // 当前的速度,米/秒
            float speed = location.getSpeed();// 获取当前速度

            //自行设定格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH mm ss");

            String locationTime = simpleDateFormat.format(new Date(location.getTime()));//获取当前时间
            LogUtils.d("GPS信息----" + "您的位置信息：\n" + "经度：" + longitude + "\n" + "纬度：" + latitude
                    + "\n" + "精确度：" + accuracy + "\n" + "高度：" + altitude + "\n" + "方向：" + bearing + "\n"
                    + "速度：" + speed + "\n" + "时间：" + locationTime);

            // Sends "latitude,longitude", for example 30.25 and 120.16 become "30.25,120.16";
            // command 13 brings the reply to the location branch of LoadDatas.
            presenter.LoadLocationCity(false, 13, location.getLatitude() + "," + location.getLongitude());

        } else {
            LogUtils.d("没有获取到GPS信息");
            // A null fix leaves the weather line on the hint.
            setHintWeather();
        }

    }
}
