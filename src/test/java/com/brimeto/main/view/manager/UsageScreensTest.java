/*
 * Robolectric test and shared helpers for usage statistics. recordOpenings writes openings into
 * RecentBrowsingHelper as JSON beans built the way the route manager builds them. It clears the
 * helper's static state before and after, so screens read the record back from storage.
 * recordSixTools is the fixed set that AppMainSetSystemActivityTest also uses. The test opens the
 * 系统工具 category through the route manager, taps its third row to reach the statistics screen, and
 * checks that each recorded tool is listed with its count, most opened first.
 */
package com.brimeto.main.view.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.extras.AppBaseToolsJumpData;
import com.brimeto.base.routes.AppBaseActivityRouteManage;
import com.brimeto.db.buried_point.RecentBrowsingHelper;
import com.brimeto.main.view.ToolsClassificationListActivity;
import com.brimeto.main.view.tools.typeytool.ToolsBase64Activity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UsageScreensTest {

    /** Drops the helper's in-memory copy, so the next getAppManager() reads the stored record. */
    private static void forgetLoadedRecord() throws Exception {
        // Nulls the private static fields instance and mData through reflection, passing null as
        // the target because both are static.
        for (String name : new String[]{"instance", "mData"}) {
            Field field = RecentBrowsingHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Records openings the way the route manager does, then reloads them from storage. */
    public static void recordOpenings(Object... routeTitleTimes) throws Exception {
        forgetLoadedRecord();
        // Builds the helper once before saving, so SaveData works on a helper loaded from storage.
        RecentBrowsingHelper.getAppManager();
        // Arguments come in triples of route, title and count. A count of 0 records nothing, and a
        // length not divisible by three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < routeTitleTimes.length; i += 3) {
            String json = new Gson().toJson(new AppBaseExtraToolsBean((String) routeTitleTimes[i], (String) routeTitleTimes[i + 1], false));
            for (int n = 0; n < (Integer) routeTitleTimes[i + 2]; n++) {
                // The same JSON is saved once per opening, so a count of 5 means five calls.
                RecentBrowsingHelper.SaveData(json);
            }
        }
        // Clearing again forces the screens under test to load the record from storage rather than
        // reuse this copy.
        forgetLoadedRecord();
    }

    /** Six tools, recorded in this order: Md5 twice, the clock five times, BMI once, pinyin twice, Base64 once, Aes three times. */
    public static void recordSixTools() throws Exception {
        recordOpenings("ToolsMd5", "Md5加密", 2, "Tools3DClock", "3D时钟", 5, "ToolsBMIIndex", "BMI指数", 1,
                "ToolsTransliteration", "汉字转拼音", 2, "ToolsBase64", "Base64编解码", 1, "ToolsAes", "Aes加密", 3);
    }

    @Test
    public void statisticsOpenFromSystemToolsListingEveryRecordedToolMostUsedFirst() throws Exception {
        recordSixTools();
        // The 系统工具 category (jump type 102) through the route manager, as the tiles open theirs.
        AppBaseToolsJumpData system = new AppBaseToolsJumpData();
        system.setmJumpType(102);
        system.setmJumpTitle("系统工具");
        system.setmJumpUrl("");
        // The started activity only serves as the context the route manager starts from.
        Activity from = Robolectric.buildActivity(ToolsBase64Activity.class).setup().get();
        // Route ToolsLTApp with jump type 102 starts the category list.
        AppBaseActivityRouteManage.getAppManager().$startActivity(from, new Intent(), "ToolsLTApp", system);
        ToolsClassificationListActivity group = Robolectric.buildActivity(ToolsClassificationListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ExpandableListView rows = group.$findViewById(R.id.expanfListView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Flat row 2 of the group list is the one that opens the statistics screen.
        rows.performItemClick(rows.getChildAt(2), 2, rows.getItemIdAtPosition(2));
        Intent intent = shadowOf(group).getNextStartedActivity();
        ToolsAppliedStatisticsActivity activity = Robolectric.buildActivity(ToolsAppliedStatisticsActivity.class, intent).setup().get();
        assertEquals("使用统计", ((TextView) activity.findViewById(R.id.app_content_toptitle)).getText().toString());
        ListView list = activity.$findViewById(R.id.app_tools_applied_statistics_list);
        // populateItems makes the ListView create its rows without a layout pass.
        shadowOf(list).populateItems();
        // The route manager records the category's and the statistics' openings too (title 使用最多 for "ToolsLTApp").
        String[] expected = {"3D时钟　打开5次", "Aes加密　打开3次", "Md5加密　打开2次", "汉字转拼音　打开2次",
                "BMI指数　打开1次", "Base64编解码　打开1次", "使用最多　打开1次", "使用统计　打开1次"};
        // Equal counts keep the recording order: Md5 comes before pinyin with 2 each, and BMI
        // before Base64 with 1 each.
        assertEquals(expected.length, list.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }
}
