/*
 * Robolectric tests for the tabbed home: search and the 我的 tab, the rotating banner, the
 * more-tools category list, location-driven weather against a local services server, the
 * network-type service posting through EventBus, and the disc animation stopping on close. open()
 * builds and resumes the activity into the shared home controller and drains the main looper.
 * close() tears down whatever a test left in home and services, clears the brimeto.services
 * property and unregisters this class from EventBus, so one test does not leak into the next.
 * await and the two tap overloads hold the polling and layout work the tests share.
 */
package com.brimeto.main.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.bean.EventAppMessage;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.base.utils.network.NetWorkService;
import com.brimeto.main.view.ToolsClassificationListActivity;
import com.brimeto.main.view.ToolsTotlaMainActivity;
import com.brimeto.main.view.tools.typeytool.ToolsMd5Activity;
import com.brimeto.main.view.ToolsWebActivity;
import com.brimeto.stub.services.ServicesStandIn;
import com.brimeto.widget.suspension.MainSuspensionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The tabbed home: tabs, tool search, banner, location weather and the network service. */
@RunWith(RobolectricTestRunner.class)
public class AppMainHomeBearerTest {
    /**
     * Set by open(). A test that destroys the home itself sets it to null, so close() does not
     * destroy it a second time.
     */
    private ActivityController<AppMainHomeBearer> home;
    /**
     * Only the location test starts it. close() stops it unless the test already stopped it and
     * set it to null.
     */
    private ServicesStandIn services;
    /**
     * The last EventAppMessage seen by onNetwork; null means nothing has been posted since it was
     * last reset.
     */
    private EventAppMessage network;

    private AppMainHomeBearer open() {
        home = Robolectric.buildActivity(AppMainHomeBearer.class).setup();
        // Drains messages posted during setup, so work queued by onCreate or onResume has run
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return home.get();
    }

    @After
    public void close() {
        // The teardown follows lifecycle order: pause, then stop, then destroy.
        if (home != null) home.pause().stop().destroy();
        if (services != null) services.stop();
        System.clearProperty("brimeto.services");
        // Runs after every test, including those that never registered this class.
        EventBus.getDefault().unregister(this);
    }

    /** Idles the main thread until the condition holds, for answers coming back from the stand-in. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks up to 300 times at 50 ms steps, so a condition gets about 15 s before the final
        // assert fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(RecyclerView list, int position) {
        // RecyclerView binds view holders only after measure and layout, so the list is laid out
        // at 1080 by 1920 first. A position that falls outside that area has no holder, and the
        // click then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void searchShowsMatchingToolsAndOpensOne() {
        AppMainHomeBearer bearer = open();
        View content = bearer.$findViewById(R.id.app_main_recomend_content);
        RecyclerView results = bearer.$findViewById(R.id.app_main_recomend_search_list);
        EditText search = bearer.$findViewById(R.id.fairy_search_edit);

        // Typing alone swaps the recommendation content for the result list; there is no submit
        // step.
        search.setText("Md5加密");
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        // Tapping row 0 starts the matching tool, with its name as the jump title extra.
        tap(results, 0);
        TextView row = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.app_main_recommend_homepage_bannerlay_title);
        assertEquals("Md5加密", row.getText().toString());
        Intent tool = shadowOf(bearer).getNextStartedActivity();
        assertEquals(ToolsMd5Activity.class.getName(), tool.getComponent().getClassName());
        assertEquals("Md5加密", tool.getStringExtra("App_Tools_Jump_Title"));

        // Nothing found: one placeholder row that opens nothing; clearing the text brings the home back.
        search.setText("没有这个工具");
        // The placeholder counts as one adapter item; tapping it starts nothing and shows the
        // page_feature_error toast instead.
        assertEquals(1, results.getAdapter().getItemCount());
        tap(results, 0);
        assertNull(shadowOf(bearer).getNextStartedActivity());
        assertEquals(bearer.getString(R.string.page_feature_error), ShadowToast.getTextOfLatestToast());
        search.setText("");
        assertEquals(View.VISIBLE, content.getVisibility());

        // The 我的 tab: its rows open what the drawer's rows open.
        ViewPager pager = bearer.$findViewById(R.id.bearer_viewPager);
        ((ViewGroup) bearer.$findViewById(R.id.app_bearer_jptabbar)).getChildAt(1).performClick();
        // The tab click switches the pager, and idling lets the queued page-change work run before
        // getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ((View) bearer.$findViewById(R.id.app_main_home_my_about)).performClick();
        // The about row opens the web screen titled AppGYWMStr.
        Intent about = shadowOf(bearer).getNextStartedActivity();
        assertEquals(ToolsWebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AppBaseExtraUiForTools.AppGYWMStr, about.getStringExtra("App_Tools_Jump_Title"));
    }

    @Test
    public void bannerPagesOpenTheirCategories() {
        AppMainHomeBearer bearer = open();
        ViewPager pages = (ViewPager) ((ViewGroup) bearer.$findViewById(R.id.banner_main_rotate)).getChildAt(0);
        // Pages turn every 8 s and take 8 s to turn; the second turn starts while the first ends.
        int first = pages.getCurrentItem();
        // Worked through: the first turn runs from 8 s to 16 s and the second from 16 s to 24 s.
        // At 17 s the current item is therefore exactly first + 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals(first + 1, pages.getCurrentItem());
        // Each picture opens its category.
        Map<Integer, Integer> jumpTypes = new HashMap<>();
        // Keys are the drawable resource a page was created from, values the jump type its
        // category intent must carry in extra "0". Looking up by drawable keeps the check
        // independent of page order.
        jumpTypes.put(R.drawable.app_pic_workesing, 103);
        jumpTypes.put(R.drawable.app_pic_yewufanman, 106);
        jumpTypes.put(R.drawable.app_pic_tuiles, 101);
        jumpTypes.put(R.drawable.home_main_freearea, 100);
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView page = (ImageView) pages.getChildAt(i);
            page.performClick();
            Intent category = shadowOf(bearer).getNextStartedActivity();
            assertEquals(ToolsClassificationListActivity.class.getName(), category.getComponent().getClassName());
            // intValue throws NullPointerException if a page shows a drawable missing from the
            // map.
            assertEquals(jumpTypes.get(shadowOf(page.getDrawable()).getCreatedFromResId()).intValue(), category.getIntExtra("0", -1));
        }
    }

    /** Taps the list's row for the packed group or child position, scrolled into view first. */
    private static void tap(ExpandableListView list, long packed) {
        // Converts the packed position to a flat row index that counts expanded children, and
        // setSelection then scrolls that row into view.
        int flat = list.getFlatListPosition(packed);
        list.setSelection(flat);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The child index is the flat position minus the first visible row, because ListView holds
        // child views only for visible rows.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
    }

    @Test
    public void moreToolsListsEveryCategoryAndAQueryToolOpens() {
        AppMainHomeBearer bearer = open();
        ((View) bearer.$findViewById(R.id.main_page_more)).performClick();
        Intent all = shadowOf(bearer).getNextStartedActivity();
        assertEquals(ToolsClassificationListActivity.class.getName(), all.getComponent().getClassName());
        // The started intent is only recorded, so it is replayed into a new activity to check the
        // screen it opens.
        ToolsClassificationListActivity list = Robolectric.buildActivity(ToolsClassificationListActivity.class, all).setup().get();
        assertEquals("更多工具", ((TextView) list.$findViewById(R.id.app_content_toptitle)).getText().toString());
        ExpandableListView groups = list.$findViewById(R.id.expanfListView);
        int query = -1;
        // Finds the index of the 查询工具 group by its title; if several groups match, the last one
        // wins.
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            if ("查询工具".equals(groups.getExpandableListAdapter().getGroup(g))) query = g;
        }
        // Greater than zero proves the group was found and is not the first one.
        assertTrue(query > 0);
        // The first tap expands the group so its children get flat positions; the second tap hits
        // child 1 of it.
        tap(groups, ExpandableListView.getPackedPositionForGroup(query));
        tap(groups, ExpandableListView.getPackedPositionForChild(query, 1));
        Intent tool = shadowOf(list).getNextStartedActivity();
        assertEquals(ToolsTotlaMainActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("骚扰电话查询", tool.getStringExtra("App_Tools_Jump_Title"));
    }

    @Test
    public void locationEndsInTheWeatherOfItsCity() throws Exception {
        // Starts the services server on a free port and points the app at it through the
        // brimeto.services property, which close() clears.
        services = ServicesStandIn.start(0);
        System.setProperty("brimeto.services", services.getServices());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // An empty stored city id means the first fix has to resolve its city from nothing.
        AppBaseActivityRouteManage.getAppManager().setCityId("");
        AppMainHomeBearer bearer = open();
        TextView weather = bearer.$findViewById(R.id.app_main_homepager_weather_text);
        // Before any fix, the weather text shows the hint string.
        assertEquals(bearer.getString(R.string.app_main_home_weather_hint), weather.getText().toString());
        // An online tool's screen builds its own presenter, which must not take the home's answers.
        Robolectric.buildActivity(ToolsTotlaMainActivity.class, new Intent().putExtra("App_Tools_Web_Open_New_Url", "ToolsHarassmentTelephoneInquiry")
                .putExtra("App_Tools_Jump_Data", new AppBaseExtraToolsBean()).putExtra("0", 0)).setup();

        // The fix gets the current wall time and elapsed realtime, and fix() derives the later
        // fixes from both.
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.2);
        shanghai.setLongitude(121.5);
        shanghai.setTime(System.currentTimeMillis());
        shanghai.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager locations = (LocationManager) bearer.getSystemService(Context.LOCATION_SERVICE);
        // The city and weather come back over HTTP after the fix is delivered, so await polls for
        // the final text.
        shadowOf(locations).simulateLocation(shanghai);
        await(() -> weather.getText().toString().startsWith("Hi 当前天气为："));
        // The first fix's city id ends up stored in the route manager.
        assertEquals("101020100", AppBaseActivityRouteManage.getAppManager().getCityId());

        // A second fix asks for its city while the first one's answer waits: each answer is taken
        // as what it answers, so the newest city wins.
        shadowOf(locations).simulateLocation(fix(shanghai, 23.13, 113.26, 1));
        // Running one main-thread task, sleeping a second and running another spaces out the
        // handling of the two queued fixes, so their lookups overlap. await then waits for the
        // second fix's id.
        shadowOf(locations).simulateLocation(fix(shanghai, 22.54, 114.06, 2));
        shadowOf(Looper.getMainLooper()).runOneTask();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).runOneTask();
        await(() -> "101280601".equals(AppBaseActivityRouteManage.getAppManager().getCityId()));

        // With the services down the failed lookup brings the default hint back.
        services.stop();
        services = null;
        // This fix is three steps after the first, later than every earlier one, and its lookup
        // fails because the server is down.
        shadowOf(locations).simulateLocation(fix(shanghai, 39.9, 116.4, 3));
        await(() -> weather.getText().toString().equals(bearer.getString(R.string.app_main_home_weather_hint)));
    }

    /** A fix at the given place, the given number of two-minute steps after the first one. */
    private static Location fix(Location first, double latitude, double longitude, int steps) {
        // For steps 2, the fix is 240 000 ms later in wall time and 240 000 000 000 ns later in
        // elapsed realtime than the first.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The long literals make each product long; 120_000_000_000 is already beyond the int
        // range.
        fix.setTime(first.getTime() + steps * 120_000L);
        fix.setElapsedRealtimeNanos(first.getElapsedRealtimeNanos() + steps * 120_000_000_000L);
        return fix;
    }

    /**
     * EventBus delivers EventAppMessage posts here once a test registers this object, and only the
     * latest message is kept.
     */
    @Subscribe
    public void onNetwork(EventAppMessage message) {
        network = message;
    }

    @Test
    public void networkServicePostsTheNetworkType() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as connected Wi-Fi, which the service reports as "WIFI".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppMainHomeBearer bearer = open();
        // The home starts the network service when it opens; the intent is only recorded, not run.
        Intent started = shadowOf(bearer).getNextStartedService();
        assertEquals(NetWorkService.class.getName(), started.getComponent().getClassName());

        // Registering before create means the service's first post cannot be missed.
        EventBus.getDefault().register(this);
        // create() runs onCreate only, which is enough for the service to start reading and
        // posting.
        ServiceController<NetWorkService> service = Robolectric.buildService(NetWorkService.class, started).create();
        await(() -> network != null);
        assertEquals("网络状态监听", network.getmToRoute());
        assertEquals("WIFI", network.getmMessage());
        // Once destroyed, the service posts no more readings: the round under way ends silently.
        network = null;
        service.destroy();
        // Sleeps 11 s and then drains the looper, giving any round begun before destroy time to
        // post; network must still be null.
        Thread.sleep(11_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(network);
    }

    @Test
    public void discStopsTurningWhenTheHomeCloses() throws Exception {
        AppMainHomeBearer bearer = open();
        MainSuspensionView card = bearer.$findViewById(R.id.app_main_recomend_homepage_weather_tx);
        bearer.findViewById(R.id.app_view_main_suspension_carview_play).performClick();
        // mDiscAnimators is private, so it is read through reflection.
        java.lang.reflect.Field field = MainSuspensionView.class.getDeclaredField("mDiscAnimators");
        field.setAccessible(true);
        Animator disc = (Animator) field.get(card);
        assertTrue(disc.isRunning());
        // Destroying through the controller runs the lifecycle callbacks that must stop the
        // animator. Setting home to null makes close() skip it.
        home.pause().stop().destroy();
        home = null;
        assertTrue(!disc.isRunning());
    }
}
