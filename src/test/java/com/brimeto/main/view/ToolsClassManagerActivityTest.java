/*
 * Tests the clock and stopwatch screen that two routes open. Each test builds the activity with
 * the same title and URL extras and an empty-route bean, idles the main looper, and reads the
 * views by id. Time moves only when the test advances the paused looper. Because of that,
 * stopwatch readings come out as exact counts of fake seconds.
 */
package com.brimeto.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ToolsClassManagerActivityTest {

    private static String text(ToolsClassManagerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String runFor(ToolsClassManagerActivity activity, int seconds) {
        // Advancing the looper also advances Robolectric's system clock, so the chronometer counts
        // the same number of seconds the test idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return text(activity, R.id.app_main_tools_oclock_chronmeter);
    }

    /** Opens the screen with the extras the route manager gives for a route (Tools3DClock, ToolsTimer). */
    private static ToolsClassManagerActivity open(String route, String title) {
        AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean();
        bean.setmTExtraTitle(title);
        bean.setmTExtraRoute("");
        Intent intent = new Intent()
                .putExtra("App_Tools_Web_Open_New_Url", route)
                .putExtra("App_Tools_Jump_Title", title)
                .putExtra("App_Tools_Jump_Data", bean)
                .putExtra("0", 0);
        ToolsClassManagerActivity activity = Robolectric.buildActivity(ToolsClassManagerActivity.class, intent).setup().get();
        // Idling runs any work the screen posted during setup before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void clockShowsTheTimeItReports() {
        ToolsClassManagerActivity activity = open("Tools3DClock", "3D时钟");
        Calendar now = Calendar.getInstance();
        assertEquals("3D时钟", text(activity, R.id.app_content_toptitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_main_tools_oclock_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_main_tools_oclock_chronmeter).getVisibility());
        String hours = text(activity, R.id.app_main_tools_oclock_hours);
        String minutes = text(activity, R.id.app_main_tools_oclock_minutes);
        String seconds = text(activity, R.id.app_main_tools_oclock_seconds);
        assertTrue(hours + minutes + seconds, hours.matches("\\d\\d:") && minutes.matches("\\d\\d:") && seconds.matches("\\d\\d"));
        // Folds the shown time onto a 12-hour dial in seconds; hours are taken mod 12, so 13:05:09
        // gives 1*3600 + 5*60 + 9 = 3909.
        int shown = Integer.parseInt(hours.substring(0, 2)) % 12 * 3600 + Integer.parseInt(minutes.substring(0, 2)) * 60 + Integer.parseInt(seconds);
        int expected = now.get(Calendar.HOUR) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // floorMod with 43200 keeps the difference in 0..43199, so a time shown just before noon
        // or midnight still counts as close; the display may trail the real time by up to 4
        // seconds but may not run ahead of it.
        assertTrue(shown + " vs " + expected, Math.floorMod(expected - shown, 12 * 3600) < 5);
        // The view with the _milliSecond id holds am or pm, which must match Calendar.AM_PM.
        assertEquals(now.get(Calendar.AM_PM) == Calendar.AM ? "am" : "pm", text(activity, R.id.app_main_tools_oclock_timer_milliSecond));
    }

    @Test
    public void stopwatchTabStartsPausesAndResets() {
        ToolsClassManagerActivity activity = open("Tools3DClock", "3D时钟");
        // Robolectric reports the window as GONE; a Chronometer only ticks in a shown window.
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        ViewGroup tabs = activity.$findViewById(R.id.app_main_tools_oclock_slidingtablayout);
        // The second tab, at index 1, is the stopwatch.
        assertEquals("秒表", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.app_main_tools_oclock_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_main_tools_oclock_chronmeter).getVisibility());

        // 开始 counts the seconds, 暂停 holds the count, 开始 goes on from it.
        View start = activity.findViewById(R.id.app_main_tools_oclock_bottom_center_view);
        View pause = activity.findViewById(R.id.app_main_tools_oclock_bottom_Right);
        start.performClick();
        String running = runFor(activity, 3);
        // After 3 fake seconds the count shows between one and nine seconds, in the 00:00:0N form.
        assertTrue(running, running.matches("00:00:0[1-9]"));
        pause.performClick();
        // While paused, five more seconds leave the reading unchanged.
        assertEquals(running, runFor(activity, 5));
        start.performClick();
        String resumed = runFor(activity, 2);
        // Comparing strings works because both readings share the fixed-width 00:00:0N form, so
        // "00:00:05" sorts after "00:00:03".
        assertTrue(resumed + " after " + running, resumed.compareTo(running) > 0);
        // 重置 clears the display, and the next start counts from zero again.
        pause.performClick();
        // Reset has the bottom_center id, while start is bottom_center_view.
        activity.findViewById(R.id.app_main_tools_oclock_bottom_center).performClick();
        // After a reset the display shows the short 00:00 text, not the 00:00:0N form it shows
        // while running.
        assertEquals("00:00", text(activity, R.id.app_main_tools_oclock_chronmeter));
        start.performClick();
        // Counting starts again from zero, so 3 seconds give the same reading as the first run.
        assertEquals(running, runFor(activity, 3));

        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_main_tools_oclock_view).getVisibility());
    }

    @Test
    public void stopwatchRouteOpensOnItsTabAndTheClockTabSwitchesBack() {
        ToolsClassManagerActivity activity = open("ToolsTimer", "计时器");
        // The ToolsTimer route opens straight on the stopwatch, with no tab click.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_main_tools_oclock_chronmeter).getVisibility());
        ((ViewGroup) activity.findViewById(R.id.app_main_tools_oclock_slidingtablayout)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_main_tools_oclock_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.app_main_tools_oclock_chronmeter).getVisibility());
    }
}
