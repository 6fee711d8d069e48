/*
 * Checks the tool catalogue and the category lists against the route manager's table of keys and
 * screens. Each test routes a key through AppBaseActivityRouteManage from a running screen and
 * reads the intent that Robolectric records instead of starting. Where needed, it builds the
 * target activity from that intent by hand, so each step of the navigation is covered. Opening a
 * tool from a group list raises its click count in RecentBrowsingHelper. The group lists and
 * category lists come from AppBaseExtraUiForTools.
 */
package com.brimeto.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseExtraUiForTools;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.db.buried_point.RecentBrowsingHelper;
import com.brimeto.main.view.home.AppMainSetSystemActivity;
import com.brimeto.main.view.manager.ToolsAppliedStatisticsActivity;
import com.brimeto.main.view.tools.calculationtool.*;
import com.brimeto.main.view.tools.developmenttool.*;
import com.brimeto.main.view.tools.everydaytools.*;
import com.brimeto.main.view.tools.picturetool.*;
import com.brimeto.main.view.tools.typeytool.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The tool groups, the category lists and the route manager's key -> screen table. */
@RunWith(RobolectricTestRunner.class)
public class ToolsClassificationTest {

    /** Routes the key from a running screen, as the app's screens do, and returns the started intent. */
    private Activity from;

    private Intent route(String key, AppBaseToolsJumpData data) {
        // The first call builds a ToolsBase64Activity as the caller; JUnit makes a new test
        // instance for each method, so each test reuses its own caller.
        if (from == null) from = Robolectric.buildActivity(ToolsBase64Activity.class).setup().get();
        AppBaseActivityRouteManage.getAppManager().$startActivity(from, new Intent(), key, data);
        // Taking the started intent removes it from the shadow's queue, so each route call sees
        // only its own start; a key that starts nothing returns null, and the caller's
        // getComponent then fails.
        return shadowOf(from).getNextStartedActivity();
    }

    private static int recentClicks(String key) {
        for (AppBaseExtraToolsBean b : RecentBrowsingHelper.getAppManager().getmData()) {
            // A key never opened gives 0, so the before/after difference also works for a first
            // opening.
            if (key.equals(b.getmTExtraRoute())) return b.getmClick();
        }
        return 0;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tileOpensGroupAndChildOpensToolCounted() {
        // The 计算工具 tile of the home: jump type 108 through "ToolsLTApp".
        AppBaseToolsJumpData tile = new AppBaseToolsJumpData();
        tile.setmJumpType(108);
        tile.setmJumpTitle("计算工具");
        tile.setmJumpUrl("");
        Intent toList = route("ToolsLTApp", tile);
        assertEquals(ToolsClassificationListActivity.class.getName(), toList.getComponent().getClassName());

        ToolsClassificationListActivity list = Robolectric.buildActivity(ToolsClassificationListActivity.class, toList).setup().get();
        assertEquals("计算工具", text(list.getWindow().getDecorView(), R.id.app_content_toptitle));
        ExpandableListView elv = list.$findViewById(R.id.expanfListView);
        // The list creates no row views until it is measured and laid out, so getChildAt would
        // find nothing without this.
        elv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        elv.layout(0, 0, 1080, 1920);
        assertEquals(1, elv.getExpandableListAdapter().getGroupCount());
        // Child 0 is the group header and child 1 its first tool, so the only group is already
        // expanded when the list opens.
        assertEquals("计算工具", text(elv.getChildAt(0), R.id.app_main_tools_class_list_group_views_item));
        View row = elv.getChildAt(1);
        assertEquals("简易计算器", text(row, R.id.app_main_tools_class_list_child_view_item));
        assertEquals("本地", text(row, R.id.app_main_tools_class_list_child_hint_item));

        int before = recentClicks("ToolsReckoner");
        // Position 1 in the flat list is the first child row.
        elv.performItemClick(row, 1, elv.getItemIdAtPosition(1));
        Intent toTool = shadowOf(list).getNextStartedActivity();
        assertEquals(ToolsStandardCalculatorActivity.class.getName(), toTool.getComponent().getClassName());
        // The click itself records the opening: the clicks for ToolsReckoner rise by exactly one.
        assertEquals(before + 1, recentClicks("ToolsReckoner"));
        Activity tool = Robolectric.buildActivity(ToolsStandardCalculatorActivity.class, toTool).setup().get();
        assertEquals("简易计算器", text(tool.getWindow().getDecorView(), R.id.app_content_toptitle));
    }

    @Test
    public void mostUsedGroupKeepsFourEntriesOnEveryResume() {
        AppBaseToolsJumpData tile = new AppBaseToolsJumpData();
        tile.setmJumpType(100);
        tile.setmJumpTitle("使用最多");
        tile.setmJumpUrl("");
        ActivityController<ToolsClassificationListActivity> c =
                Robolectric.buildActivity(ToolsClassificationListActivity.class, route("ToolsLTApp", tile)).setup();
        // Two more pause/resume rounds show that each resume rebuilds the list rather than adding
        // to it: the group still has 4 children, and the shared most-used list stays at 4.
        c.pause().resume().pause().resume();
        ExpandableListView elv = c.get().$findViewById(R.id.expanfListView);
        assertEquals(1, elv.getExpandableListAdapter().getGroupCount());
        assertEquals(4, elv.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(4, AppBaseExtraUiForTools.getAppManager().getLTApp().size());
    }

    @Test
    public void categoryDetailListOpensItsTools() {
        // Category route 5 is the development tools list, titled 开发工具.
        Intent toDetails = route(AppBaseExtraUiForTools.getLTRoute(5), null);
        assertEquals(ToolsClassificationListDateilsActivity.class.getName(), toDetails.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(ToolsClassificationListDateilsActivity.class, toDetails).setup().get();
        assertEquals("开发工具", text(details.getWindow().getDecorView(), R.id.app_content_toptitle));
        RecyclerView recy = details.findViewById(R.id.app_main_tools_event_day_recycler);
        recy.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recy.layout(0, 0, 1080, 1920);
        // One row per development tool; the first row is itself a TextView, not a container.
        assertEquals(AppBaseExtraUiForTools.getAppManager().getLTDevelopment().size(), recy.getAdapter().getItemCount());
        View first = recy.getChildAt(0);
        assertEquals("短链接生成", ((TextView) first).getText().toString());
        first.performClick();
        assertEquals(ToolsRedrictActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // 兴趣工具 lists every recorded opening; a local tool shows as local (url "").
        Activity interest = Robolectric.buildActivity(ToolsClassificationListDateilsActivity.class,
                route(AppBaseExtraUiForTools.getLTRoute(9), null)).setup().get();
        RecyclerView rows = interest.findViewById(R.id.app_main_tools_event_day_recycler);
        // Category route 9 has one row per recorded opening, so its size follows
        // RecentBrowsingHelper's data rather than a fixed list.
        assertEquals(RecentBrowsingHelper.getAppManager().getmData().size(), rows.getAdapter().getItemCount());
        boolean redirect = false;
        for (AppBaseExtraToolsBean b : AppBaseExtraUiForTools.getLTDataRoute(AppBaseExtraUiForTools.getLTRoute(9))) {
            // |= keeps the flag true once any entry is ToolsRedrict with an empty URL.
            redirect |= b.getmTExtraRoute().equals("ToolsRedrict") && b.getmTExtraUrl().isEmpty();
        }
        assertTrue(redirect);
    }

    @Test
    public void everyCatalogueToolAndPageOpensItsScreen() {
        // Expected screen for each catalogue key; after the loop the keys must match the catalogue
        // exactly.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("Tools3DClock", ToolsClassManagerActivity.class);
        screens.put("ToolsLevel", ToolsLevelActivity.class);
        screens.put("ToolsCompass", ToolsCompassActivity.class);
        screens.put("ToolsBMIIndex", ToolsBMIIndexActivity.class);
        screens.put("ToolsStraightedge", ToolsStraightedgeActivity.class);
        screens.put("ToolsUppercaseDigit", ToolsWordFigureConversionActivity.class);
        screens.put("ToolsSystemInfos", ToolsSystemInfoes.class);
        screens.put(AppBaseExtraUiForTools.ToolsUseTimeDetailActivity, ToolsAppliedStatisticsActivity.class);
        screens.put("ToolsPaint", ToolsPaintActivity.class);
        screens.put("ToolsQRCodeVisitingCard", ToolsQRCodeVisitingCardActivity.class);
        screens.put("ToolsRedrict", ToolsRedrictActivity.class);
        screens.put("ToolsWebSourceCode", ToolsWebSourceCodeActivity.class);
        screens.put("ToolsBase64", ToolsBase64Activity.class);
        screens.put("ToolsMd5", ToolsMd5Activity.class);
        screens.put("ToolsAes", ToolsAesActivity.class);
        screens.put("ToolsRC4", ToolsRC4Activity.class);
        screens.put("ToolsTransliteration", ToolsTransliterationActivity.class);
        screens.put("ToolsSZZZW", ToolsSZZWActivity.class);
        screens.put("ToolsTVoice", ToolsTextToVoiceActivity.class);
        screens.put("ToolsHandBarrage", ToolsHandBarrageActivity.class);
        screens.put("ToolsReckoner", ToolsStandardCalculatorActivity.class);
        screens.put("ToolsRelative", ToolsRelativeActivity.class);
        screens.put("ToolsRadix", ToolsRadixActivity.class);
        screens.put("ToolsRandomNumber", ToolsRandomNumberActivity.class);
        screens.put("ToolsLengthConversion", ToolsLengthConversionActivity.class);
        screens.put("ToolsVolumeConversion", ToolsVolumeConversionActivity.class);
        screens.put("ToolsSpeedConversion", ToolsSpeedConversionActivity.class);
        screens.put("ToolsTimeConversion", ToolsTimeConversionActivity.class);
        String[] online = {"ToolsQrCodeGeneration", "ToolsIPWeatherSgnatureFile", "ToolsRandomMobilePhoneWallpaper",
                "ToolsRandomComputerWallpaper", "ToolsWeatherQuery", "ToolsHarassmentTelephoneInquiry",
                "ToolsMobilePhoneNumberAttributionQuery", "ToolsIPCFilingQuery", "ToolsGetQQAvatarNickname",
                "ToolsQQComputerOnlineQuery", "ToolsRefuseClassification", "ToolsDomainNameRegistrationQuery",
                "ToolsShortURLRestore", "ToolsAnalysisOfBlueCloudDiskStraightChain",
                "ToolsOmnipotentKSongOmnipotentAnalysis", "ToolsARandomLoveWord", "ThenACoquettishRemar",
                "ToolsReadTheWorld60SecondsADay", "ToolsASentenceOfInspirationalEnglishEveryDay"};
        // Every online key maps to the one ToolsTotlaMainActivity.
        for (String key : online) screens.put(key, ToolsTotlaMainActivity.class);

        // Each tool with a screen stands in exactly one category, with the route manager's title.
        List<AppBaseExtraToolsBean> all = AppBaseExtraUiForTools.getToolsAllListData();
        Set<String> keys = new HashSet<>();
        for (AppBaseExtraToolsBean tool : all) {
            // Set.add returns false for a second copy, so a key listed in two categories fails
            // with that key as the message.
            assertTrue(tool.getmTExtraRoute(), keys.add(tool.getmTExtraRoute()));
            Intent opened = route(tool.getmTExtraRoute(), null);
            // A catalogue key missing from the map makes screens.get return null, and the test
            // then fails with NullPointerException instead of an assertion message.
            assertEquals(tool.getmTExtraRoute(), screens.get(tool.getmTExtraRoute()).getName(), opened.getComponent().getClassName());
            assertEquals(tool.getmTExtraTitle(), opened.getStringExtra("App_Tools_Jump_Title"));
            // A tool has a non-empty URL exactly when it opens ToolsTotlaMainActivity; every other
            // screen carries "".
            assertEquals(screens.get(tool.getmTExtraRoute()) == ToolsTotlaMainActivity.class, !tool.getmTExtraUrl().isEmpty());
        }
        // Equal key sets mean no expected screen is left without a catalogue entry.
        assertEquals(screens.keySet(), keys);

        // The app's own pages and the category routes.
        Map<String, Class<?>> pages = new HashMap<>();
        pages.put("ToolSystemSet", AppMainSetSystemActivity.class);
        pages.put(AppBaseExtraUiForTools.AppUseFeedBack, AppUserFeedBack.class);
        pages.put(AppBaseExtraUiForTools.AppGYWM, ToolsWebActivity.class);
        // Category routes 0 through 9 all open the same details screen; the route decides which
        // list it shows, as the 5 and 9 cases show.
        for (int i = 0; i < 10; i++) pages.put(AppBaseExtraUiForTools.getLTRoute(i), ToolsClassificationListDateilsActivity.class);
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            // Each page route is checked from the same reused caller, with the key as the failure
            // message.
            assertEquals(page.getKey(), page.getValue().getName(), route(page.getKey(), null).getComponent().getClassName());
        }
    }
}
