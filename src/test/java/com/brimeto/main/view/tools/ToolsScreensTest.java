/*
 * Covers the kinship, radix, uppercase-amount, ruler, compass, system-info, paint and QR-card
 * screens. start builds each screen with its route extras and checks that the title bar shows the
 * given title; tap, type and text act on views by id, and str formats string resources so expected
 * messages follow the resources. Some tests call the screens' static helpers, relativeTitle and
 * toUppercase, directly; others read what was drawn through ShadowCanvas. Where a screen reads a
 * system service on creation, the service is seeded first: memory info before the system-info
 * screen, sensors before the compass. The QR test decodes the shown bitmap with ZXing to check its
 * content.
 */
package com.brimeto.main.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.main.view.tools.calculationtool.ToolsRelativeActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsCompassActivity;
import com.brimeto.main.view.tools.everydaytools.ToolsSystemInfoes;
import com.brimeto.main.view.tools.everydaytools.ToolsWordFigureConversionActivity;
import com.brimeto.main.view.tools.picturetool.ToolsPaintActivity;
import com.brimeto.main.view.tools.picturetool.ToolsQRCodeVisitingCardActivity;
import com.brimeto.main.view.tools.typeytool.ToolsRadixActivity;
import com.brimeto.main.view.tools.typeytool.ToolsStraightedgeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    /** Starts a screen with the extras AppBaseActivityRouteManage puts on its intent. */
    private static <T extends Activity> T start(Class<T> cls, String route, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("App_Tools_Web_Open_New_Url", route);
        intent.putExtra("App_Tools_Jump_Title", title);
        intent.putExtra("App_Tools_Jump_Data", new AppBaseExtraToolsBean());
        intent.putExtra("0", 0);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The title extra is what the title bar shows, so this check confirms each screen started
        // with the given extras.
        assertEquals(title, text(activity, R.id.app_content_toptitle));
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void tap(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    /**
     * Formats the string resource with args, e.g. the wrong-digit message with its base.
     */
    private static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    @Test
    public void relativeButtonsBuildChainAndName() {
        ToolsRelativeActivity a = start(ToolsRelativeActivity.class, "ToolsRelative", "亲戚称呼计算");
        // Each button adds one link; the chain shows the links joined by 的 and the result shows
        // the title for the whole chain.
        tap(a, R.id.app_tools_relative_father, R.id.app_tools_relative_father);
        assertEquals("父的父", text(a, R.id.app_tools_relative_chain));
        assertEquals("爷爷", text(a, R.id.app_tools_relative_result));
        // Back removes the last link, so 父的父 becomes 父 and the result becomes 爸爸.
        tap(a, R.id.app_tools_relative_back);
        assertEquals("爸爸", text(a, R.id.app_tools_relative_result));
        tap(a, R.id.app_tools_relative_husband, R.id.app_tools_relative_husband);
        assertEquals("父的夫的夫", text(a, R.id.app_tools_relative_chain));
        // A chain with no title shows the tools_relative_unknown string rather than an empty
        // result.
        assertEquals(str(R.string.tools_relative_unknown), text(a, R.id.app_tools_relative_result));
        // Clear empties both the chain and the result.
        tap(a, R.id.app_tools_relative_clear);
        assertEquals("", text(a, R.id.app_tools_relative_chain));
        assertEquals("", text(a, R.id.app_tools_relative_result));
    }

    @Test
    public void kinshipChains() {
        // relativeTitle takes the chain without the 的 separators, one character per link.
        assertEquals("舅舅", ToolsRelativeActivity.relativeTitle("母兄"));
        assertEquals("岳母", ToolsRelativeActivity.relativeTitle("妻母"));
        assertEquals("堂兄弟", ToolsRelativeActivity.relativeTitle("父兄儿"));
        assertEquals("表姐妹", ToolsRelativeActivity.relativeTitle("父姐女"));
        assertEquals("表兄弟", ToolsRelativeActivity.relativeTitle("母弟儿"));
        assertEquals("伯母", ToolsRelativeActivity.relativeTitle("父兄妻"));
        // Chains that shorten: 母的夫 is 父, 姐的母 is 母, 妻的夫 is oneself.
        assertEquals("爷爷", ToolsRelativeActivity.relativeTitle("母夫父"));
        assertEquals("外婆", ToolsRelativeActivity.relativeTitle("姐母母"));
        assertEquals("自己", ToolsRelativeActivity.relativeTitle("妻夫"));
        // Chains with no title give null, such as four 儿 links or 妻兄儿.
        assertNull(ToolsRelativeActivity.relativeTitle("儿儿儿儿"));
        assertNull(ToolsRelativeActivity.relativeTitle("妻兄儿"));
    }

    @Test
    public void radixShowsNumberInFourBases() {
        ToolsRadixActivity a = start(ToolsRadixActivity.class, "ToolsRadix", "进制转换");
        type(a, R.id.app_tools_radix_ed, "255");
        tap(a, R.id.app_tools_radix_convert);
        // 255 is 11111111 in base 2, 377 in base 8 and FF in base 16, with hex digits shown in
        // upper case.
        assertEquals("11111111", text(a, R.id.app_tools_radix_bin));
        assertEquals("377", text(a, R.id.app_tools_radix_oct));
        assertEquals("255", text(a, R.id.app_tools_radix_dec));
        assertEquals("FF", text(a, R.id.app_tools_radix_hex));
    }

    @Test
    public void radixDigitChecks() {
        ToolsRadixActivity a = start(ToolsRadixActivity.class, "ToolsRadix", "进制转换");
        // Pairs of a base-selector button and the base it picks.
        int[][] bases = {{R.id.app_tools_radix_2, 2}, {R.id.app_tools_radix_8, 8},
                {R.id.app_tools_radix_10, 10}, {R.id.app_tools_radix_16, 16}};
        // Each wrong input has a digit outside its base: 2 in binary, 9 in octal, A in decimal and
        // G in hex.
        String[] wrong = {"102", "19", "1A", "1G"};
        // Each right input is ten in its base: 1010, 12, 10 and a, so lower-case hex is accepted.
        String[] right = {"1010", "12", "10", "a"};
        for (int i = 0; i < 4; i++) {
            tap(a, bases[i][0]);
            type(a, R.id.app_tools_radix_ed, wrong[i]);
            tap(a, R.id.app_tools_radix_convert);
            // The wrong-digit message is formatted with the selected base.
            assertEquals(str(R.string.tools_radix_wrong_digit, bases[i][1]), ShadowToast.getTextOfLatestToast());
            type(a, R.id.app_tools_radix_ed, right[i]);
            tap(a, R.id.app_tools_radix_convert);
            // After a valid input the decimal view shows 10 for every base.
            assertEquals("10", text(a, R.id.app_tools_radix_dec));
        }
    }

    @Test
    public void uppercaseDigitShowsAmount() {
        Activity a = start(ToolsWordFigureConversionActivity.class, "ToolsUppercaseDigit", "大写数字");
        type(a, R.id.app_tools_uppercase_ed, "1234.56");
        tap(a, R.id.app_tools_uppercase_convert);
        // 1234.56 gives thousands, hundreds, tens and units before 元, then 伍角 and 陆分.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", text(a, R.id.app_tools_uppercase_show));
    }

    @Test
    public void uppercaseNumeralEdgeCases() {
        // Zero runs collapse to one 零 (100010, 10500, 100000001); whole amounts end in 整; with no
        // whole part 元 is left out (0.05); a zero 角 before 分 becomes 零 (1.05); 10.10 ends at 角
        // without 整; 0.999 is rounded to 1.
        String[][] cases = {{"10", "壹拾元整"}, {"100010", "壹拾万零壹拾元整"}, {"0", "零元整"},
                {"0.05", "伍分"}, {"1.05", "壹元零伍分"}, {"10.10", "壹拾元壹角"}, {"0.999", "壹元整"},
                {"100000001", "壹亿零壹元整"}, {"10500", "壹万零伍佰元整"}, {"999999999999.99",
                "玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], ToolsWordFigureConversionActivity.toUppercase(new BigDecimal(c[0])));
        }
        // 10^12 is past the largest amount handled, 999999999999.99, so the result is null.
        assertNull(ToolsWordFigureConversionActivity.toUppercase(new BigDecimal("1000000000000")));
    }

    @Test
    public void emptyAndWrongInputTips() {
        String tip = str(R.string.tools_input_content);
        Activity radix = start(ToolsRadixActivity.class, "ToolsRadix", "进制转换");
        // With an empty field each screen shows the same enter-content tip.
        tap(radix, R.id.app_tools_radix_convert);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        Activity upper = start(ToolsWordFigureConversionActivity.class, "ToolsUppercaseDigit", "大写数字");
        tap(upper, R.id.app_tools_uppercase_convert);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // A lone point is not a number and shows error_in_input instead.
        type(upper, R.id.app_tools_uppercase_ed, ".");
        tap(upper, R.id.app_tools_uppercase_convert);
        assertEquals(str(R.string.error_in_input), ShadowToast.getTextOfLatestToast());
        Activity qr = start(ToolsQRCodeVisitingCardActivity.class, "ToolsQRCodeVisitingCard", "名片/二维码");
        tap(qr, R.id.app_tools_qrcode_create);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // A refused create leaves the image view without a drawable.
        assertNull(((ImageView) qr.findViewById(R.id.app_tools_qrcode_image)).getDrawable());
    }

    @Test
    public void straightedgeDrawsTrueSizeCentimetres() {
        Activity a = start(ToolsStraightedgeActivity.class, "ToolsStraightedge", "直尺");
        View ruler = a.findViewById(R.id.app_tools_straightedge_ruler);
        // The bitmap takes the ruler's laid-out size, so all ticks fall on the canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888));
        ruler.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Pixels per millimetre come from the vertical density: ydpi / 25.4, as there are 25.4 mm
        // in an inch.
        float mm = a.getResources().getDisplayMetrics().ydpi / 25.4f;
        assertTrue(drawn.getLinePaintHistoryCount() > 20);
        // Tick n sits n millimetres down; centimetre ticks are longer and numbered.
        assertEquals(10 * mm, drawn.getDrawnLine(10).startY, 0.01);
        // Tick lengths go by their position: tick 10 is longer than tick 5, which is longer than
        // tick 4.
        assertTrue(drawn.getDrawnLine(10).stopX > drawn.getDrawnLine(5).stopX);
        assertTrue(drawn.getDrawnLine(5).stopX > drawn.getDrawnLine(4).stopX);
        assertEquals("1", drawn.getDrawnTextEvent(1).text);
        assertEquals("2", drawn.getDrawnTextEvent(2).text);
        // Labels 1 and 2 are drawn exactly 10 mm apart.
        assertEquals(10 * mm, drawn.getDrawnTextEvent(2).y - drawn.getDrawnTextEvent(1).y, 0.01);
    }

    @Test
    public void compassTurnsWithSensors() {
        // Both sensors are added before the screen starts so it can find them.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(acc);
        shadowOf(sm).addSensor(mag);
        Activity a = start(ToolsCompassActivity.class, "ToolsCompass", "指南针");
        // Lying flat with the top pointing east: the field's north part lies along -x.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag)
                .setValues(new float[]{-30f, 0f, -40f}).build());
        // A heading of 90° is shown as 东, and the dial turns by −90° so that its north keeps
        // pointing north.
        assertEquals("90°", text(a, R.id.app_tools_compass_degree));
        assertEquals("东", text(a, R.id.app_tools_compass_direction));
        assertEquals(-90f, a.findViewById(R.id.app_tools_compass_dial).getRotation(), 0.01);
    }

    @Test
    public void compassWithoutSensorsTips() {
        // No sensors are added in this test, so the screen shows the no-sensor tip.
        start(ToolsCompassActivity.class, "ToolsCompass", "指南针");
        assertEquals(str(R.string.tools_compass_no_sensor), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemInfosShowDevice() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 4,000,000,000 bytes shows as 4.00 GB and 1,500,000,000 as 1.50 GB, so sizes are divided
        // by 10^9 and shown with two decimals.
        mi.totalMem = 4000000000L;
        mi.availMem = 1500000000L;
        shadowOf(am).setMemoryInfo(mi);
        Activity a = start(ToolsSystemInfoes.class, "ToolsSystemInfos", "系统信息");
        String info = text(a, R.id.app_tools_system_infos_text);
        int width = a.getResources().getDisplayMetrics().widthPixels;
        assertTrue(info, info.contains("型号：" + Build.MODEL));
        assertTrue(info, info.contains("API级别：" + Build.VERSION.SDK_INT));
        // Only the width is checked; the height follows the ×.
        assertTrue(info, info.contains("屏幕分辨率：" + width + " × "));
        assertTrue(info, info.contains("内存：可用 1.50 GB / 共 4.00 GB"));
    }

    @Test
    public void paintDrawsStrokeInPickedColourAndClears() {
        Activity a = start(ToolsPaintActivity.class, "ToolsPaint", "画板");
        View board = a.findViewById(R.id.app_tools_paint_view);
        tap(a, R.id.app_tools_paint_red);
        // Down, move and up make a single stroke, started after red is picked.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 90, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        assertEquals(1, shadowOf(canvas).getPathPaintHistoryCount());
        // The one path is drawn with the red colour resource.
        assertEquals(a.getColor(R.color.tools_paint_red), shadowOf(canvas).getDrawnPathPaint(0).getColor());
        // Clear removes the stroke, so a fresh draw paints no path.
        tap(a, R.id.app_tools_paint_clear);
        canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        board.draw(canvas);
        assertEquals(0, shadowOf(canvas).getPathPaintHistoryCount());
    }

    @Test
    public void qrCodeDecodesToCard() throws Exception {
        Activity a = start(ToolsQRCodeVisitingCardActivity.class, "ToolsQRCodeVisitingCard", "名片/二维码");
        type(a, R.id.app_tools_qrcode_name, "张三");
        tap(a, R.id.app_tools_qrcode_create);
        // With only a name the code holds just the name.
        assertEquals("张三", decode(a));
        type(a, R.id.app_tools_qrcode_phone, "13800000000");
        tap(a, R.id.app_tools_qrcode_create);
        // With a phone number as well, the code holds a version 3.0 vCard with FN and TEL lines.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:张三\nTEL:13800000000\nEND:VCARD", decode(a));
    }

    private static String decode(Activity a) throws Exception {
        ImageView image = a.findViewById(R.id.app_tools_qrcode_image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the pixels row by row into one array for ZXing's RGBLuminanceSource.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the pixels into black and white for QRCodeReader, which throws if
        // it finds no code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
