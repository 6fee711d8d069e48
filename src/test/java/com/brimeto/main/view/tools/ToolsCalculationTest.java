/*
 * Drives the standard calculator and four unit-conversion screens by clicking their real buttons
 * under Robolectric, then reads the results back from their TextViews. Every test opens a fresh
 * activity through ToolsRoute.open, clicks view ids in order with press and compares text, so no
 * state carries from one test to the next. The conversion tests share the convert helper, which
 * picks both units, lets the main looper run, types a 2 and returns the converted value. The last
 * test opens nine tool screens and checks that each one shows its title and that its top-left
 * arrow finishes it.
 */
package com.brimeto.main.view.tools;

import static com.brimeto.main.view.tools.ToolsRoute.open;
import static com.brimeto.main.view.tools.ToolsRoute.press;
import static com.brimeto.main.view.tools.ToolsRoute.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;

import com.brimeto.R;
import com.brimeto.main.view.tools.calculationtool.*;
import com.brimeto.main.view.tools.developmenttool.*;
import com.brimeto.main.view.tools.everydaytools.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolsCalculationTest {

    @Test
    public void calculatorKeysThenEquals() {
        Activity a = open(ToolsStandardCalculatorActivity.class, "ToolsReckoner");
        // The result view updates while typing: after 12+3 it already shows 15, before equals is
        // pressed.
        press(a, R.id.btn_1, R.id.btn_2, R.id.btn_add, R.id.btn_3);
        assertEquals("12+3", text(a, R.id.tv_input));
        assertEquals("15", text(a, R.id.tv_results));
        // Equals moves 15 into the input line, so the following ÷4 works on it: 15 / 4 = 3.75.
        press(a, R.id.btn_eq, R.id.btn_div, R.id.btn_4, R.id.btn_eq);
        assertEquals("3.75", text(a, R.id.tv_input));
        // Delete drops only the last character, so 3.75 becomes 3.7.
        press(a, R.id.iv_del);
        assertEquals("3.7", text(a, R.id.tv_input));
        press(a, R.id.btn_clr);
        assertEquals("", text(a, R.id.tv_input));
    }

    @Test
    public void calculatorMinusLeftByDeleteShowsError() {
        Activity a = open(ToolsStandardCalculatorActivity.class, "ToolsReckoner");
        // Equals turns 2−5 into -3, and delete then removes the 3, leaving the lone minus sign as
        // the input.
        press(a, R.id.btn_2, R.id.btn_sub, R.id.btn_5, R.id.btn_eq, R.id.iv_del);
        assertEquals("-", text(a, R.id.tv_input));
        // Adding an operator and a digit after the lone minus gives an expression that the result
        // view reports as 错误 rather than a number.
        press(a, R.id.btn_add, R.id.btn_3);
        assertEquals("错误", text(a, R.id.tv_results));
    }

    /** Picks the units on the real spinners, types 2 and reads the other side. */
    private static String convert(Class<? extends Activity> cls, String route, int from, int to, String units) {
        // The spinner positions index into each screen's own unit list, and the check on the unit
        // labels confirms which units they picked.
        Activity a = open(cls, route);
        ((Spinner) a.findViewById(R.id.sp_select1)).setSelection(from);
        ((Spinner) a.findViewById(R.id.sp_select2)).setSelection(to);
        // The spinners' item-selected callbacks run through the main looper, so it is run for 100
        // ms before typing, letting the unit choice reach the screen first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A single 2 is typed, so each expected value is twice the conversion factor.
        press(a, R.id.btn_2);
        assertEquals(units, text(a, R.id.tv_unit1) + ">" + text(a, R.id.tv_unit2));
        return text(a, R.id.tv_value2);
    }

    @Test
    public void lengthConversion() {
        // 2 mi × 1.609344 km/mi = 3.218688 km.
        assertEquals("3.218688", convert(ToolsLengthConversionActivity.class, "ToolsLengthConversion", 9, 0, "mi>km"));
    }

    @Test
    public void speedConversion() {
        // 2 m/s × 3.6 = 7.2 km/h.
        assertEquals("7.2", convert(ToolsSpeedConversionActivity.class, "ToolsSpeedConversion", 0, 1, "m/s>km/h"));
    }

    @Test
    public void timeConversion() {
        // 2 d × 24 h = 48, shown without a decimal part.
        assertEquals("48", convert(ToolsTimeConversionActivity.class, "ToolsTimeConversion", 2, 3, "d>h"));
    }

    @Test
    public void volumeConversion() {
        // 2 l × 1000 = 2000 ml, again shown as a whole number.
        assertEquals("2000", convert(ToolsVolumeConversionActivity.class, "ToolsVolumeConversion", 5, 8, "l>ml"));
    }

    @Test
    public void keypadRulesAndErrors() {
        Activity c = open(ToolsStandardCalculatorActivity.class, "ToolsReckoner");
        press(c, R.id.btn_eq, R.id.btn_add);                       // nothing typed: no result, no operator
        assertEquals("", text(c, R.id.tv_input));
        press(c, R.id.btn_5, R.id.btn_div, R.id.btn_0);
        assertEquals("错误", text(c, R.id.tv_results));            // division by zero
        // Equals on an error copies the 错误 text into the input line.
        press(c, R.id.btn_eq);
        assertEquals("错误", text(c, R.id.tv_input));
        press(c, R.id.btn_7, R.id.btn_sub, R.id.btn_mul);          // a key after the error starts afresh;
        assertEquals("7×", text(c, R.id.tv_input));                // a second operator replaces the first

        // The length screen's default units turn 0.5 into 500, so its default pair converts with a
        // factor of 1000.
        Activity v = open(ToolsLengthConversionActivity.class, "ToolsLengthConversion");
        press(v, R.id.btn_0, R.id.btn_pt, R.id.btn_pt, R.id.btn_5);  // one point only
        assertEquals("0.5=500", text(v, R.id.tv_value1) + "=" + text(v, R.id.tv_value2));
        // 0.5 has three characters, so the fourth delete acts on an input that is already empty.
        press(v, R.id.iv_del, R.id.iv_del, R.id.iv_del, R.id.iv_del); // deleting all falls back to 0
        assertEquals("0=0", text(v, R.id.tv_value1) + "=" + text(v, R.id.tv_value2));
        // Twenty-five nines are typed, and the presses after the twentieth are dropped.
        for (int i = 0; i < 25; i++) {
            press(v, R.id.btn_9);
        }
        assertEquals(20, text(v, R.id.tv_value1).length());       // input capped at 20 characters
    }

    @Test
    public void backArrowClosesEachScreen() {
        // Each screen is opened with its simple class name as the route, and open also uses the
        // route as the title.
        Class<?>[] screens = {ToolsStandardCalculatorActivity.class, ToolsLengthConversionActivity.class,
                ToolsSpeedConversionActivity.class, ToolsTimeConversionActivity.class, ToolsVolumeConversionActivity.class,
                ToolsBMIIndexActivity.class, ToolsLevelActivity.class, ToolsRedrictActivity.class,
                ToolsWebSourceCodeActivity.class};
        for (Class<?> s : screens) {
            Activity a = open(s.asSubclass(Activity.class), s.getSimpleName());
            assertEquals(s.getSimpleName(), text(a, R.id.app_content_toptitle));
            press(a, R.id.app_content_topleft);
            // The class name is the message, so a failure names the screen that stayed open.
            assertTrue(s.getSimpleName(), a.isFinishing());
        }
    }
}
