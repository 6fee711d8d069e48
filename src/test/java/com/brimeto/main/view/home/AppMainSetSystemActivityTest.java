/*
 * Robolectric tests for the settings screen. The first records six tools' openings and stores the
 * location flag, then opens the screen and checks its title, the location row text, five labels,
 * the pie's arcs and where each row leads. The second checks that the ledger home opens the
 * settings from the instance on screen. The usage record comes from
 * UsageScreensTest.recordSixTools, so expected names and click counts here follow that helper's
 * order and counts.
 */
package com.brimeto.main.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.view.manager.UsageScreensTest;
import com.donkingliang.labels.LabelsView;
import com.example.myapp.ToolsNoteActivity;
import com.example.myapp.ToolsNoteBackupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppMainSetSystemActivityTest {

    @Test
    public void settingsShowTheRowsAndTheFirstFiveRecordedToolsAsPieAndLabels() throws Exception {
        UsageScreensTest.recordSixTools();
        // With IsLocation stored as true, the location row offers to cancel location.
        PreferenceHelper.write(RuntimeEnvironment.getApplication(), "IgnoranceData", "IsLocation", true);
        Intent intent = new Intent()
                .putExtra("App_Tools_Web_Open_New_Url", "ToolSystemSet")
                .putExtra("App_Tools_Jump_Title", "App设置");
        AppMainSetSystemActivity activity = Robolectric.buildActivity(AppMainSetSystemActivity.class, intent).setup().get();
        assertEquals("App设置", ((TextView) activity.findViewById(R.id.app_content_toptitle)).getText().toString());
        assertEquals("取消定位功能", ((TextView) activity.findViewById(R.id.app_main_system_set_location_text)).getText().toString());

        // Labels and slices follow the recorded order and stop at five.
        LabelsView labels = activity.$findViewById(R.id.app_main_system_set_labels);
        // Only the first five recorded tools appear; Aes, recorded sixth with 3 clicks, is left
        // out.
        String[] expected = {"Md5加密", "3D时钟", "BMI指数", "汉字转拼音", "Base64编解码"};
        assertEquals(expected.length, labels.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) labels.getChildAt(i)).getText().toString());
        }
        View pie = activity.findViewById(R.id.app_main_system_set_pie);
        // The bitmap takes the pie's laid-out size, and the shadow canvas records each arc drawn
        // onto it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888));
        pie.draw(canvas);
        assertEquals(5, shadowOf(canvas).getArcPaintHistoryCount());
        // Each slice is its tool's share of the drawn clicks (2, 5, 1, 2, 1 of 11).
        int[] clicks = {2, 5, 1, 2, 1};
        for (int i = 0; i < clicks.length; i++) {
            // Worked example: the clock has 5 of the 11 clicks, so its sweep is 360 × 5 / 11 ≈
            // 163.64 degrees, checked to within 0.01.
            assertEquals(360f * clicks[i] / 11, shadowOf(canvas).getDrawnArc(i).sweepAngle, 0.01f);
        }

        // The permission and location rows open the app's system page, the backup row the ledger backup.
        for (int row : new int[]{R.id.app_main_system_set_limits_authority, R.id.app_main_system_set_location}) {
            activity.findViewById(row).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
            // Both rows target this app's details page through a package URI.
            assertEquals("package:com.brimeto", started.getDataString());
        }
        activity.findViewById(R.id.app_main_system_set_back_up_data_layout).performClick();
        assertEquals(ToolsNoteBackupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLaterLedgerHomeOpensTheSettingsFromItself() {
        // A first ledger home is built and fully destroyed before the second, so a screen still
        // holding the first would pass its "closed" extra.
        Robolectric.buildActivity(ToolsNoteActivity.class, new Intent().putExtra("home", "closed")).setup().pause().stop().destroy();
        ToolsNoteActivity home = Robolectric.buildActivity(ToolsNoteActivity.class, new Intent().putExtra("home", "open")).setup().get();
        home.findViewById(R.id.content_tools_hamburger_1).performClick();
        // Advances the main looper one second so delayed work queued by the hamburger tap runs
        // before the settings row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.settings_system).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AppMainSetSystemActivity.class.getName(), started.getComponent().getClassName());
        // The settings leave from the home on screen, with its intent, not from the closed one.
        assertEquals("open", started.getStringExtra("home"));
    }
}
