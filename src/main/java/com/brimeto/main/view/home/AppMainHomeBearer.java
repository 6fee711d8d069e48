/*
 * Hosts the main screen, a view pager with a two-tab bar, and delegates its work to an
 * AppMainHomeControlleres instance. initView starts the network server, creates the two page
 * fragments, hands them and the looked-up views to the controller, and then calls its InitView.
 * Data loading, later lifecycle callbacks and back presses are forwarded to the same controller.
 */
package com.brimeto.main.view.home;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.utils.network.NetWorkManage;
import com.brimeto.main.controlleres.AppMainHomeControlleres;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;

public class AppMainHomeBearer extends BaseActivity {
    /**
     * Selected and normal icon arrays are matched by index, so entry 0 of each belongs to the
     * first tab and entry 1 to the second; the annotations let the tab bar library find them.
     */
    @SeleIcons
    private static final int[] mSeleIcons =
            {R.drawable.home_tabbar_home_fill, R.drawable.home_tabbar_my_fill};
    @NorIcons
    private static final int[] mNormalIcons =
            {R.drawable.home_tabbar_home, R.drawable.home_tabbar_my};
    private AppMainHomeControlleres AppMainControlleres;

    @Override
    protected void initView() {
        ImmersiveView(true);
        setBottomLayout(0);
        NetWorkManage.getAppManager(this);
        NetWorkManage.getAppManager(this).onStartServer();
        AppMainControlleres = new AppMainHomeControlleres(this);
        AppMainControlleres.featuredRecommentFragment = AppMainHomeFeaturedRecommentFragment.newInstance(this);
        AppMainControlleres.appMainHomeMyFragment = AppMainHomeMyFragment.newInstance();
        AppMainControlleres.MSView = $findViewById(R.id.app_main_recomend_homepage_weather_tx);
        AppMainControlleres.menuBar = $findViewById(R.id.app_main_menubar);
        AppMainControlleres.mViewPager = $findViewById(R.id.bearer_viewPager);
        AppMainControlleres.TabBar = $findViewById(R.id.app_bearer_jptabbar);
        // Called last because it uses the fragments and views assigned just above.
        AppMainControlleres.InitView();
    }

    @Override
    protected void initData() {
        // Relies on initView having created the controller.
        AppMainControlleres.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppMainControlleres.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppMainControlleres.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left wholly to the controller; super is not called here.
        AppMainControlleres.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the network server started in initView before the activity is torn down.
        NetWorkManage.getAppManager(this).onStopServer();
        super.onDestroy();
        AppMainControlleres.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_pagetransformer;
    }
}
