/*
 * Exercises the bookkeeping home screen end to end under Robolectric. Entries are added through
 * the home's add button: next() takes the intent the home started and checks its target, then the
 * record screen is built from that intent and saved. Further helpers read the list, the summary
 * texts, the budget dialog and, by reflection, the pie chart's slice values. The remaining tests
 * click the tool tiles and the drawer rows, and compare the class and extras of each started
 * intent.
 */
package com.example.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.main.view.AppUserFeedBack;
import com.brimeto.main.view.ToolsClassificationListActivity;
import com.brimeto.main.view.ToolsWebActivity;
import com.brimeto.main.view.home.AppMainHomeBearer;
import com.brimeto.main.view.home.AppMainSetSystemActivity;
import com.example.myapp.db.AccountBean;
import com.example.myapp.utils.BudgetDialog;
import com.lwb.piechart.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsNoteActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent the activity started and fails unless it targets the expected class.
     * If nothing was started, the intent is null and the lookup throws.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Advances the main looper clock, running delayed work such as the drawer swing and the
     * long-press timer.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** 记一笔 through the home's add button and the record screen. */
    private static void add(Activity home, boolean income, String money) {
        home.findViewById(R.id.main_btn_add).performClick();
        // The record screen is built from the exact intent the home sent, so any extras the home
        // put on it are kept.
        Activity record = Robolectric.buildActivity(ToolsNoteRecordActivity.class, next(home, ToolsNoteRecordActivity.class)).setup().get();
        if (income) record.findViewById(R.id.tools_note_record_in).performClick();
        ((EditText) record.findViewById(R.id.tools_note_record_money)).setText(money);
        record.findViewById(R.id.tools_note_record_save).performClick();
        // A saved entry finishes the record screen. A refused amount would keep it open and fail
        // here.
        assertTrue(record.isFinishing());
    }

    /** A finger held on a row of the list for two seconds. */
    private static void longPress(ListView lv, int row) {
        View child = lv.getChildAt(row);
        // Aims at the centre of the row. The child's top is relative to the list, which is where
        // the events are dispatched.
        float x = child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for two seconds outlasts the long-press timeout, so the long click fires before
        // the up event.
        idle(2000);
        lv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The values of the today pie's slices, in drawing order. */
    private static String slices(ToolsNoteActivity home) throws Exception {
        // itemTypes and ItemType.value are private to the chart library, so they are read by
        // reflection. The list order is the order the chart draws its slices.
        Field items = PieChartView.class.getDeclaredField("itemTypes"), value = PieChartView.ItemType.class.getDeclaredField("value");
        items.setAccessible(true);
        value.setAccessible(true);
        StringBuilder s = new StringBuilder();
        for (Object item : (List<?>) items.get(home.pieView)) s.append(value.get(item)).append(' ');
        return s.toString().trim();
    }

    @Test
    public void recordedEntriesShowWithSumsBudgetEyeAndLongPressDeletes() throws Exception {
        ActivityController<ToolsNoteActivity> controller = Robolectric.buildActivity(ToolsNoteActivity.class).setup();
        ToolsNoteActivity home = controller.get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.app_tools_note_list_item_no_data).getVisibility());
        add(home, false, "0.3"); // under 0.5 yuan: the pie must not divide by zero
        add(home, true, "100");
        // Pausing and resuming makes the home show the two saved entries, which are read below.
        controller.pause().resume();
        idle(0);

        ListView lv = home.$findViewById(R.id.main_lv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.app_tools_note_list_item_no_data).getVisibility());
        assertEquals(View.VISIBLE, home.pieView.getVisibility());
        assertEquals("100 1", slices(home)); // a slice grows with its amount
        // The day summary shows today's expense and income to one decimal, so 100 appears as
        // 100.0.
        assertEquals("今日支出 ￥0.3  收入 ￥100.0", text(home, R.id.item_main_top_tv_day));
        assertEquals("￥0.3", text(home, R.id.item_mainlv_top_tv_out));
        assertEquals("￥100.0", text(home, R.id.item_mainlv_top_tv_in));

        home.findViewById(R.id.item_mainlv_top_tv_budget).performClick();
        BudgetDialog budget = (BudgetDialog) ShadowDialog.getLatestDialog();
        ((EditText) budget.findViewById(R.id.tools_note_budget_et)).setText("1000");
        budget.findViewById(R.id.tools_note_budget_ensure).performClick();
        // The remaining budget is the entered budget minus this month's expense: 1000 − 0.3 =
        // 999.7.
        assertEquals("￥999.7", text(home, R.id.item_mainlv_top_tv_budget));

        TextView in = home.$findViewById(R.id.item_mainlv_top_tv_in);
        // The eye icon toggles the income text between masked and plain, and a second click
        // restores it.
        home.findViewById(R.id.item_mainlv_top_iv_hide).performClick();
        assertTrue(in.getTransformationMethod() instanceof PasswordTransformationMethod);
        home.findViewById(R.id.item_mainlv_top_iv_hide).performClick();
        assertTrue(!(in.getTransformationMethod() instanceof PasswordTransformationMethod));

        // newest first: row 0 is the income of 100
        longPress(lv, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the confirmed delete and the refresh of the list and day summary.
        idle(0);
        assertEquals(1, lv.getAdapter().getCount());
        // The one entry left is the 0.3 expense.
        assertEquals(0.3f, ((AccountBean) lv.getAdapter().getItem(0)).getMoney(), 0);
        assertEquals("今日支出 ￥0.3  收入 ￥0.0", text(home, R.id.item_main_top_tv_day));
        // After another pause and resume, the pie is rebuilt from the single remaining entry.
        controller.pause().resume();
        assertEquals("1", slices(home));
    }

    @Test
    public void tilesOpenTheirToolGroupsAndWatchShowsTip() {
        ToolsNoteActivity home = Robolectric.buildActivity(ToolsNoteActivity.class).setup().get();
        int[] tiles = {R.id.main_page_reputation, R.id.main_page_day_tools, R.id.main_page_pices, R.id.main_page_extact,
                R.id.main_page_development, R.id.main_page_written_words, R.id.main_page_calculation};
        // The group type each tile sends in the int extra keyed "0", matched to the tiles in the
        // same order.
        int[] types = {100, 101, 103, 105, 106, 107, 108};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(types[i], next(home, ToolsClassificationListActivity.class).getIntExtra("0", -1));
        }
        home.findViewById(R.id.main_my_watch).performClick();
        // The watch tile toasts the page_feature_error string, and the next check shows it starts
        // no activity.
        assertEquals(home.getString(R.string.page_feature_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreToolsOpensTheTabbedHome() {
        ToolsNoteActivity home = Robolectric.buildActivity(ToolsNoteActivity.class).setup().get();
        home.findViewById(R.id.main_page_more).performClick();
        next(home, AppMainHomeBearer.class);
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        ToolsNoteActivity home = Robolectric.buildActivity(ToolsNoteActivity.class).setup().get();
        View menuButton = home.findViewById(R.id.content_tools_hamburger_1);
        // The rows' shared parent is the drawer that the guillotine menu shows and hides.
        View drawer = (View) home.findViewById(R.id.settings_home).getParent();
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        int[] rows = {R.id.settings_system, R.id.activity_group, R.id.feed_group, R.id.settings_group};
        Class<?>[] screens = {AppMainSetSystemActivity.class, ToolsWebActivity.class, ToolsWebActivity.class, AppUserFeedBack.class};
        // The route each screen receives in its bean: empty for system settings, an asset page for
        // each of the two web rows, and a route name for feedback.
        String[] pages = {"", "file:///android_asset/privacy.html", "file:///android_asset/about.html", "AppUseFeedBack"};
        for (int i = 0; i < rows.length; i++) {
            // Each round reopens the drawer. Opening it shows the drawer and hides the outer menu
            // button once the one-second swing completes.
            menuButton.performClick();
            idle(1000);
            assertEquals(View.VISIBLE, drawer.getVisibility());
            assertEquals(View.GONE, menuButton.getVisibility());
            drawer.findViewById(rows[i]).performClick();
            assertEquals(pages[i], route(next(home, screens[i])));
            // Lets any closing swing finish before the next round reopens the drawer.
            idle(1000);
        }
        // 意见反馈 leaves the drawer open; 我的首页 closes it
        drawer.findViewById(R.id.settings_home).performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        assertEquals(View.VISIBLE, menuButton.getVisibility());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /**
     * Reads the route string from the serializable bean extra that each drawer screen checked
     * above receives.
     */
    private static String route(Intent intent) {
        return ((AppBaseExtraToolsBean) intent.getSerializableExtra("App_Tools_Jump_Data")).getmTExtraRoute();
    }
}
