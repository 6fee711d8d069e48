/*
 * Covers the BMI form and its result screen, and the spirit-level screen. The BMI helper fills the
 * three fields, clicks calculate and builds the result activity from the intent Robolectric
 * recorded, returning null when the form started nothing and showed a toast instead. The level
 * tests add a fake accelerometer and a fake magnetic sensor to the shadow SensorManager before the
 * screen opens. They then accept or cancel its consent dialog, push sensor events to the
 * registered listeners and read LevelView's private bubble fields by reflection.
 */
package com.brimeto.main.view.tools;

import static com.brimeto.main.view.tools.ToolsRoute.open;
import static com.brimeto.main.view.tools.ToolsRoute.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brimeto.R;
import com.brimeto.main.view.tools.everydaytools.*;
import com.brimeto.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ToolsEverydayTest {

    /**
     * Returns the resource id that the ImageView's drawable was created from, so icons can be
     * compared with R.drawable constants.
     */
    private static int drawableOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Fills the BMI form, presses 计算 and returns the result screen it starts, or null. */
    private static Activity bmi(Activity form, String age, String height, String weight) {
        ((EditText) form.findViewById(R.id.et_age)).setText(age);
        ((EditText) form.findViewById(R.id.et_height)).setText(height);
        ((EditText) form.findViewById(R.id.et_weight)).setText(weight);
        form.findViewById(R.id.btn_calculate).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click, even though one form is reused across many calls.
        Intent next = shadowOf(form).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(ToolsBMIResultActivity.class, next).setup().get();
    }

    @Test
    public void bmiFromSexHeightWeight() {
        Activity form = open(ToolsBMIIndexActivity.class, "ToolsBMIIndex");
        // Choosing the second sex option sets the label to 女 and swaps the icons: iv_sex_1 shows
        // man_0 and iv_sex_2 shows woman_1.
        form.findViewById(R.id.ll_sex_2).performClick();
        assertEquals("性别(女)", text(form, R.id.tv_sex));
        assertEquals(R.drawable.man_0, drawableOf(form, R.id.iv_sex_1));
        assertEquals(R.drawable.woman_1, drawableOf(form, R.id.iv_sex_2));
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        Activity result = bmi(form, "30", "175", "70");
        assertEquals("22.86", text(result, R.id.tv_bmi));
        assertEquals(R.drawable.bmi_1, drawableOf(result, R.id.iv_result));
        assertEquals("175.00cm", text(result, R.id.tv_height));
        // The range is the 18.5–24 band times 3.0625: 18.5 × 3.0625 = 56.656, shown as 56.66, and
        // 24 × 3.0625 = 73.50.
        assertEquals("56.66 ~ 73.50kg", text(result, R.id.tv_weight));
    }

    @Test
    public void bmiBandEdgesAndBadInput() {
        Activity form = open(ToolsBMIIndexActivity.class, "ToolsBMIIndex");
        // At 100 cm the index is the weight, so these weights sit on the band edges.
        String[] weights = {"18.49", "18.5", "24", "24.01", "28", "28.01"};
        // Below 18.5 is bmi_0, 18.5 to 24 is bmi_1, above 24 up to 28 is bmi_2 and above 28 is
        // bmi_3, so the values 24 and 28 themselves fall in the lower band.
        int[] bands = {R.drawable.bmi_0, R.drawable.bmi_1, R.drawable.bmi_1, R.drawable.bmi_2, R.drawable.bmi_2, R.drawable.bmi_3};
        for (int i = 0; i < weights.length; i++) {
            Activity result = bmi(form, "20", "100", weights[i]);
            // A delta of 0 requires the shown index to match the typed weight exactly.
            assertEquals(Double.parseDouble(weights[i]), Double.parseDouble(text(result, R.id.tv_bmi)), 0);
            assertEquals(weights[i], bands[i], drawableOf(result, R.id.iv_result));
        }
        // An empty age starts nothing and shows the incomplete-input toast.
        assertNull(bmi(form, "", "170", "60"));
        assertEquals("请填写完整的参数", ShadowToast.getTextOfLatestToast());
        // Age 13 is refused with the under-14 message, so 14 is the lowest age accepted.
        assertNull(bmi(form, "13", "170", "60"));
        assertEquals("14周岁以下暂不提供BMI计算服务", ShadowToast.getTextOfLatestToast());
        // Height and weight take 1-3 digits without a leading zero and at most two decimals.
        for (String bad : new String[]{"abc", "0.5", "1750", "17.555"}) {
            // The bad values are letters, a leading zero, four digits and three decimals.
            assertNull(bad, bmi(form, "20", bad, "60"));
            // A rejected height is also cleared from its field.
            assertEquals(bad, "", text(form, R.id.et_height));
            assertEquals("请填写完整的参数", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The sensors are added before the screen opens so that it finds them when it registers its
     * listeners; the shadow manager is shared by every activity in the test.
     */
    private static ShadowSensorManager sensors() {
        ShadowSensorManager sm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sm.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sm.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return sm;
    }

    private static void feed(ShadowSensorManager sm, int type, float... values) {
        // Sends the event to every registered listener, using the first sensor of that type and a
        // fixed timestamp.
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sm.getSensorList(type).get(0))
                .setValues(values).setTimestamp(1).build());
    }

    private static Object field(LevelView v, String name) throws Exception {
        // The bubble and centre points are private fields of LevelView, so they are read by
        // reflection.
        java.lang.reflect.Field f = LevelView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(v);
    }

    /** The bubble's shift from its centred place along x or y. */
    private static float shift(LevelView v, boolean x) throws Exception {
        PointF p = (PointF) field(v, "bubblePoint"), c = (PointF) field(v, "centerPnt");
        return x ? p.x - c.x : p.y - c.y;
    }

    @Test
    public void levelMovesBubbleAfterConsent() throws Exception {
        ShadowSensorManager sm = sensors();
        Activity a = open(ToolsLevelActivity.class, "ToolsLevel");
        // Opening the screen shows the consent dialog first.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) d.findViewById(R.id.app_tools_permissions_content_lay)).getText()
                .toString().startsWith("我们将收集你的部分手机信息"));
        d.findViewById(R.id.app_tools_permissions_ensure).performClick();
        assertFalse(d.isShowing());
        LevelView v = a.findViewById(R.id.app_main_tools_level_view);
        // The magnetic reading is sent once; after it, only the accelerometer values change.
        feed(sm, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        feed(sm, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);       // flat: bubble centred, view hidden
        assertEquals(0f, shift(v, true), 0.5f);
        assertEquals(View.INVISIBLE, v.getVisibility());
        assertTrue(a.findViewById(R.id.app_main_tools_level_disc).isShown()); // the disc stays
        feed(sm, Sensor.TYPE_ACCELEROMETER, 2f, 0f, 9.6f);        // rolled: bubble moves along x only
        assertTrue(Math.abs(shift(v, true)) > 10);
        assertEquals(0f, shift(v, false), 0.5f);
        assertEquals(View.VISIBLE, v.getVisibility());
        feed(sm, Sensor.TYPE_ACCELEROMETER, 9.6f, 0f, 0.5f);      // steep: bubble stops at the limit circle
        // At the limit the bubble's centre sits mLimitRadius − mBubbleRadius from the centre,
        // checked to within 1 px.
        assertEquals((float) field(v, "mLimitRadius") - (float) field(v, "mBubbleRadius"), Math.abs(shift(v, true)), 1f);
    }

    @Test
    public void levelConsentCancelledThenRemembered() {
        ShadowSensorManager sm = sensors();
        open(ToolsLevelActivity.class, "ToolsLevel");
        ShadowDialog.getLatestDialog().findViewById(R.id.app_tools_permissions_cancel).performClick();
        // Cancelling leaves no sensor listener registered.
        assertTrue(sm.getListeners().isEmpty());                   // no consent: sensors stay off
        // The cancel was not remembered, so the second open shows the dialog again and this time
        // it is accepted.
        open(ToolsLevelActivity.class, "ToolsLevel");
        ShadowDialog.getLatestDialog().findViewById(R.id.app_tools_permissions_ensure).performClick();
        // Clears the recorded dialogs so that the next check sees only dialogs shown by the third
        // open.
        ShadowDialog.reset();
        Activity third = open(ToolsLevelActivity.class, "ToolsLevel");
        assertNull(ShadowDialog.getLatestDialog());               // consent is remembered: no dialog
        // The activity itself is the sensor listener.
        assertTrue(sm.hasListener((android.hardware.SensorEventListener) third));
    }
}
