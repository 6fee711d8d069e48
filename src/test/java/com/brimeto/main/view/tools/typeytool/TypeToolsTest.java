/*
 * Drives each text and crypto tool screen under Robolectric the way a user would. open builds the
 * activity with the route extras, type fills a field, and click presses a button, drains the main
 * looper and reads the shared result view. Each test chains these helpers so the output of one
 * click becomes the next input, checking round trips, known answers, and the toast shown for
 * refused input. The Base64 layout ids also exist on the RC4, Md5, Aes, number-to-Chinese and
 * pinyin screens, so one set of constants reaches all of them.
 */
package com.brimeto.main.view.tools.typeytool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The text and crypto tools, each opened with the extras the route manager gives. */
@RunWith(RobolectricTestRunner.class)
public class TypeToolsTest {
    /**
     * The input field and the result view that every click reads back.
     */
    private static final int ED = R.id.app_tools_base64_ed, SHOW = R.id.app_tools_base64_show;
    /**
     * The two action buttons. Which one encodes and which decodes differs per tool: Base64 encodes
     * on RIGHT, RC4 decrypts on LEFT, and Aes encrypts on LEFT.
     */
    private static final int LEFT = R.id.app_tools_base64_left, RIGHT = R.id.app_tools_base64_right;

    /**
     * Sends the route name twice, once as a plain string and once inside the bean, along with the
     * title that the screen puts in its top bar.
     */
    private static <T extends Activity> T open(Class<T> cls, String route, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("App_Tools_Web_Open_New_Url", route)
                .putExtra("App_Tools_Jump_Title", title)
                .putExtra("App_Tools_Jump_Data", new AppBaseExtraToolsBean(route, title, false));
        // setup() takes the activity through create, start, resume and visible, so views and click
        // listeners are in place when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns what SHOW displays after the click, not any text on the button itself.
     */
    private static String click(Activity a, int button) {
        a.findViewById(button).performClick();
        // Runs any work the click posted to the main thread, so a result delivered that way is
        // already in SHOW when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) a.findViewById(SHOW)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void base64EncodesAndDecodes() {
        Activity a = open(ToolsBase64Activity.class, "ToolsBase64", "Base64编解码");
        assertEquals("Base64编解码", text(a, R.id.app_content_toptitle));
        type(a, ED, "你好 brimeto");
        String encoded = click(a, RIGHT);
        // trim allows for trailing whitespace in the shown text. The untrimmed value is then fed
        // back, so decoding sees exactly what the screen produced.
        assertEquals("5L2g5aW9IGJyaW1ldG8=", encoded.trim());
        type(a, ED, encoded);
        assertEquals("你好 brimeto", click(a, LEFT));
    }

    @Test
    public void textThatIsNotBase64ShowsTheFailureText() {
        Activity a = open(ToolsBase64Activity.class, "ToolsBase64", "Base64编解码");
        type(a, ED, "hello");
        // Plain "hello" cannot be decoded, so the screen writes its failure text into SHOW instead
        // of a result.
        assertEquals("Base64解码失败", click(a, LEFT));
        Activity rc4 = open(ToolsRC4Activity.class, "ToolsRC4", "RC4加解密");
        // RC4 takes its key from a second field. Without a key, it refuses the input, as
        // refusedInputShowsTheTip checks.
        type(rc4, R.id.app_tools_base64_miyao, "brimeto");
        type(rc4, ED, "hello");
        assertEquals("RC4解密失败", click(rc4, LEFT));
    }

    @Test
    public void md5OfKnownString() {
        Activity a = open(ToolsMd5Activity.class, "ToolsMd5", "Md5加密");
        type(a, ED, "hello");
        // The widely published MD5 of "hello", as 32 lowercase hex digits.
        assertEquals("5d41402abc4b2a76b9719d911017c592", click(a, LEFT));
    }

    @Test
    public void aesEncryptsAndDecryptsBack() {
        Activity a = open(ToolsAesActivity.class, "ToolsAes", "Aes加密");
        type(a, ED, "秘密 text");
        String cipher = click(a, LEFT);
        assertNotEquals("秘密 text", cipher);
        // Checking against the failure text as well keeps a failed encryption from passing as
        // ciphertext.
        assertNotEquals("AES加密/解密失败", cipher);
        type(a, ED, cipher);
        // the decrypt branch is wired to the right button, which the screen hides
        assertEquals("秘密 text", click(a, RIGHT));
    }

    @Test
    public void rc4EncryptsAndDecryptsBack() {
        Activity a = open(ToolsRC4Activity.class, "ToolsRC4", "RC4加解密");
        type(a, R.id.app_tools_base64_miyao, "brimeto");
        type(a, ED, "hello RC4 你好");
        // RC4 encrypts on RIGHT and decrypts on LEFT with the same key field.
        String cipher = click(a, RIGHT);
        assertNotEquals("hello RC4 你好", cipher);
        type(a, ED, cipher);
        assertEquals("hello RC4 你好", click(a, LEFT));
    }

    @Test
    public void randomNumberStaysInTypedRange() {
        Activity a = open(ToolsRandomNumberActivity.class, "ToolsRandomNumber", "随机数生成");
        type(a, R.id.random_number_min_input, "3");
        type(a, R.id.random_number_max_input, "9");
        // Thirty draws give an out-of-range value many chances to appear. Both 3 and 9 count as
        // inside the range.
        for (int i = 0; i < 30; i++) {
            a.findViewById(R.id.app_tools_random_generate).performClick();
            // No looper idle is needed here, because the result field is read straight after the
            // click.
            int n = Integer.parseInt(text(a, R.id.random_number_result));
            assertTrue(n + " out of range", n >= 3 && n <= 9);
        }
    }

    @Test
    public void numberToChinese() {
        Activity a = open(ToolsSZZWActivity.class, "ToolsSZZZW", "数字转中文");
        type(a, ED, "2015");
        // 2015 becomes 二千零一十五. The empty hundreds place turns into a single 零 before the tens.
        assertEquals("二千零一十五", click(a, LEFT));
    }

    @Test
    public void numberToChineseOfFiveOrMoreDigits() {
        Activity a = open(ToolsSZZWActivity.class, "ToolsSZZZW", "数字转中文");
        type(a, ED, "10015");
        // 10015 crosses the 万 unit, and the run of zeros between 一万 and 一十五 collapses to one 零.
        assertEquals("一万零一十五", click(a, LEFT));
        type(a, ED, "1000200305");
        // 1000200305 spans 亿, 万 and units. Each gap of zeros becomes one 零, and the leading ten is
        // written 十亿 rather than 一十亿.
        assertEquals("十亿零二十万零三百零五", click(a, LEFT));
    }

    @Test
    public void numberPastIntRangeGetsATip() {
        Activity a = open(ToolsSZZWActivity.class, "ToolsSZZZW", "数字转中文");
        // Eleven digits is more than Integer.MAX_VALUE (2147483647), so SHOW stays empty and a
        // "number too large" toast appears instead.
        type(a, ED, "12345678901");
        assertEquals("", click(a, LEFT));
        assertEquals("数字过大", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chineseToPinyin() {
        Activity a = open(ToolsTransliterationActivity.class, "ToolsTransliteration", "汉字转拼音");
        type(a, ED, "张三");
        // LEFT gives the uppercase full pinyin followed by the initials (ZHANGSAN then ZS). RIGHT
        // gives only the lowercase full pinyin.
        assertEquals("ZHANGSANZS", click(a, LEFT));
        assertEquals("zhangsan", click(a, RIGHT));
    }

    @Test
    public void textToSpeechSpeaksTheText() {
        Activity a = open(ToolsTextToVoiceActivity.class, "ToolsTVoice", "文字转语音");
        // This screen uses its own field and read button, not the shared Base64 ids.
        type(a, R.id.main_edit_text, "你好世界");
        a.findViewById(R.id.main_btn_read).performClick();
        // The shadow keeps the last engine created and the last text passed to speak, so no real
        // speech engine is needed.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("你好世界", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void textToSpeechSpeaksAfterLeavingAndComingBack() {
        // This intent carries no URL extra. The title and the route still arrive inside the bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsTextToVoiceActivity.class)
                .putExtra("App_Tools_Jump_Title", "文字转语音")
                .putExtra("App_Tools_Jump_Data", new AppBaseExtraToolsBean("ToolsTVoice", "文字转语音", false));
        ActivityController<ToolsTextToVoiceActivity> c = Robolectric.buildActivity(ToolsTextToVoiceActivity.class, intent).setup();
        // Mimics leaving and returning to the screen. The engine that speaks afterwards must still
        // be live, not shut down.
        c.pause().stop().restart().start().resume();
        type(c.get(), R.id.main_edit_text, "又回来了");
        c.get().findViewById(R.id.main_btn_read).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertFalse(shadowOf(tts).isShutdown());
        assertEquals("又回来了", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void handBarrageShowsTypedTextInLandscape() {
        Activity a = open(ToolsHandBarrageActivity.class, "ToolsHandBarrage", "手持弹幕");
        type(a, R.id.app_tools_hand_barrage_show_text, "加油");
        assertEquals("加油", text(a, R.id.app_tools_hand_barrage_show_text));
        // Opening the barrage screen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void refusedInputShowsTheTip() {
        // The shared resource tip that several tools toast when input is empty or incomplete.
        String tip = RuntimeEnvironment.getApplication().getString(R.string.tools_input_content);
        Activity b64 = open(ToolsBase64Activity.class, "ToolsBase64", "Base64编解码");
        click(b64, LEFT);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast, so the next assertion only sees a toast raised by the step
        // just before it.
        ShadowToast.reset();
        Activity rc4 = open(ToolsRC4Activity.class, "ToolsRC4", "RC4加解密");
        type(rc4, ED, "no key typed");
        // Text with no key: RC4 leaves SHOW empty and toasts the tip.
        assertEquals("", click(rc4, RIGHT));
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Activity zw = open(ToolsSZZWActivity.class, "ToolsSZZZW", "数字转中文");
        click(zw, LEFT);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Activity py = open(ToolsTransliterationActivity.class, "ToolsTransliteration", "汉字转拼音");
        click(py, RIGHT);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        Activity tts = open(ToolsTextToVoiceActivity.class, "ToolsTVoice", "文字转语音");
        tts.findViewById(R.id.main_btn_read).performClick();
        // Text to speech uses its own empty-input message instead of the shared tip.
        assertEquals("请您输入要朗读的文字", ShadowToast.getTextOfLatestToast());

        Activity aes = open(ToolsAesActivity.class, "ToolsAes", "Aes加密");
        type(aes, ED, "not an AES text");
        // Decrypting text that is not AES output shows a decrypt-specific message, distinct from
        // the combined text checked in aesEncryptsAndDecryptsBack.
        assertEquals("AES解密失败", click(aes, RIGHT));

        Activity rnd = open(ToolsRandomNumberActivity.class, "ToolsRandomNumber", "随机数生成");
        type(rnd, R.id.random_number_min_input, "9");
        type(rnd, R.id.random_number_max_input, "3");
        rnd.findViewById(R.id.app_tools_random_generate).performClick();
        // When the minimum is above the maximum, the screen toasts and leaves the result empty
        // instead of drawing a number.
        assertEquals("输入的最小比最大数还大", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(rnd, R.id.random_number_result));
    }

    @Test
    public void topBarBackArrowFinishesTheScreen() {
        Activity zw = open(ToolsSZZWActivity.class, "ToolsSZZZW", "数字转中文");
        // The top bar's back arrow finishes the screen, on both a converter and the landscape
        // barrage screen.
        zw.findViewById(R.id.app_content_topleft).performClick();
        assertTrue(zw.isFinishing());
        Activity barrage = open(ToolsHandBarrageActivity.class, "ToolsHandBarrage", "手持弹幕");
        barrage.findViewById(R.id.app_content_topleft).performClick();
        assertTrue(barrage.isFinishing());
    }
}
