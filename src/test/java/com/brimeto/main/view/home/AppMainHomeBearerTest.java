package com.brimeto.main.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimeto.R;
import com.brimeto.base.bean.EventAppMessage;
import com.brimeto.base.utils.network.NetWorkService;
import com.brimeto.main.view.ToolsClassificationListActivity;
import com.brimeto.stub.services.ServicesStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The tabbed home: tabs, tool search, banner, location weather and the network service. */
@RunWith(RobolectricTestRunner.class)
public class AppMainHomeBearerTest {
    private ActivityController<AppMainHomeBearer> home;
    private ServicesStandIn services;
    private EventAppMessage network;

    private AppMainHomeBearer open() {
        home = Robolectric.buildActivity(AppMainHomeBearer.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    @After
    public void close() {
        if (home != null) home.pause().stop().destroy();
        if (services != null) services.stop();
        System.clearProperty("brimeto.services");
        EventBus.getDefault().unregister(this);
    }

    /** Idles the main thread until the condition holds, for answers coming back from the stand-in. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void searchShowsMatchingToolsAndOpensOne() {
        AppMainHomeBearer bearer = open();
        View content = bearer.findViewById(R.id.app_main_recomend_content);
        RecyclerView results = bearer.findViewById(R.id.app_main_recomend_search_list);
        EditText search = bearer.findViewById(R.id.fairy_search_edit);

        search.setText("天气");
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        tap(results, 0);
        TextView row = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_main_recommend_homepage_bannerlay_title);
        assertEquals("天气查询", row.getText().toString());
        Intent tool = shadowOf(bearer).getNextStartedActivity();
        assertEquals("天气查询", tool.getStringExtra("App_Tools_Jump_Title"));

        // Nothing found: one placeholder row that opens nothing; clearing the text brings the home back.
        search.setText("没有这个工具");
        assertEquals(1, results.getAdapter().getItemCount());
        tap(results, 0);
        assertNull(shadowOf(bearer).getNextStartedActivity());
        assertEquals(bearer.getString(R.string.page_feature_error), ShadowToast.getTextOfLatestToast());
        search.setText("");
        assertEquals(View.VISIBLE, content.getVisibility());

        // The 我的 tab.
        ViewPager pager = bearer.findViewById(R.id.bearer_viewPager);
        ((View) bearer.findViewById(R.id.app_bearer_jptabbar)).performClick();
    }

    @Test
    public void bannerPageOpensItsCategory() {
        AppMainHomeBearer bearer = open();
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) bearer.findViewById(R.id.banner_main_rotate)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent category = shadowOf(bearer).getNextStartedActivity();
        assertEquals(ToolsClassificationListActivity.class.getName(), category.getComponent().getClassName());
    }

    @Test
    public void locationEndsInTheWeatherOfItsCity() throws Exception {
        services = ServicesStandIn.start(0);
        System.setProperty("brimeto.services", services.getServices());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppMainHomeBearer bearer = open();
        TextView weather = bearer.findViewById(R.id.app_main_homepager_weather_text);
        assertEquals(bearer.getString(R.string.app_main_home_weather_hint), weather.getText().toString());

        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.2);
        shanghai.setLongitude(121.5);
        shanghai.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) bearer.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(shanghai);
        await(() -> weather.getText().toString().startsWith("Hi 当前天气为："));
    }

    @Subscribe
    public void onNetwork(EventAppMessage message) {
        network = message;
    }

    @Test
    public void networkServicePostsTheNetworkType() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppMainHomeBearer bearer = open();
        Intent started = shadowOf(bearer).getNextStartedService();
        assertEquals(NetWorkService.class.getName(), started.getComponent().getClassName());

        EventBus.getDefault().register(this);
        Robolectric.buildService(NetWorkService.class, started).create();
        await(() -> network != null);
        assertEquals("网络状态监听", network.getmToRoute());
        assertEquals("WIFI", network.getmMessage());
    }
}
