package com.brimeto.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.brimeto.base.widget.search.SearchFragment;
import com.brimeto.stub.services.ServicesStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The online tools of ToolsTotlaMainActivity against the services stand-in, opened with the
 * extras the route manager gives and queried through the search dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineToolsTest {
    private ServicesStandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = ServicesStandIn.start(0);
        System.setProperty("brimeto.services", standIn.getServices());
    }

    @After
    public void stopStandIn() {
        System.clearProperty("brimeto.services");
        standIn.stop();
    }

    private static ToolsTotlaMainActivity open(String route) {
        AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean();
        // The route base given to the activity; the web-page tests expect URLs built on it, such
        // as base + "qr?text=hello".
        bean.setmTExtraRoute("https://api.vvhan.com/api/");
        // The same route key fills both the URL extra and the title extra.
        Intent intent = new Intent().putExtra("App_Tools_Web_Open_New_Url", route)
                .putExtra("App_Tools_Jump_Title", route).putExtra("App_Tools_Jump_Data", bean).putExtra("0", 0);
        return Robolectric.buildActivity(ToolsTotlaMainActivity.class, intent).setup().get();
    }

    /** Top-right button, type into the search dialog, press its search button. */
    private static void search(ToolsTotlaMainActivity activity, String text) {
        // The top-right search button has to be visible for the route, so a route without search
        // fails here rather than at the click.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_content_topright).getVisibility());
        activity.findViewById(R.id.app_content_topright).performClick();
        // Idling lets the click's fragment transaction commit, so findFragmentByTag can find the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment dialog = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        ((EditText) dialog.getView().findViewById(R.id.app_search_edit)).setText(text);
        dialog.getView().findViewById(R.id.app_search_go).performClick();
    }

    /** Idles the main looper, where the answers and the typing arrive, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        // The condition is checked once more, so the failure message names the condition that
        // never became true.
        assertTrue(what, condition.getAsBoolean());
    }

    private static void waitForContent(ToolsTotlaMainActivity activity, String... parts) throws InterruptedException {
        TextView content = activity.$findViewById(R.id.app_main_tools_totla_content);
        for (String part : parts) {
            // Parts are awaited in order; the failure message shows the text from before this
            // wait, because it is built before waitFor runs.
            waitFor(part + " in " + content.getText(), () -> content.getText().toString().contains(part));
        }
    }

    @Test
    public void queryToolsAnswerFromTheSearchedText() throws Exception {
        // Columns are route key, searched text and two parts the content must contain; an empty
        // fourth column passes at once, since every string contains "".
        String[][] cases = {
                {"ToolsHarassmentTelephoneInquiry", "13800138000", "中国移动来自：", "标记次数："},
                {"ToolsMobilePhoneNumberAttributionQuery", "13012345678", "13012345678来自", "中国联通"},
                {"ToolsShortURLRestore", "http://t.cn/a1b2", "原网址：http://t.cn/a1b2", "还原后：https://www.example.com/articles/2024/tools.html"},
                {"ToolsIPCFilingQuery", "example.com", "原网址：example.com", "icp备案号：京ICP备"},
                {"ToolsGetQQAvatarNickname", "10001", "昵称：QQ用户0001", "邮箱：10001@qq.com"},
                {"ToolsQQComputerOnlineQuery", "10001", "当前状态：离线", ""},
                {"ToolsRefuseClassification", "废电池", "废电池：有害垃圾", ""},
                {"ToolsDomainNameRegistrationQuery", "qq.com", "qq.com：该域名已被注册", ""},
                {"ToolsAnalysisOfBlueCloudDiskStraightChain", "https://lanzoux.com/iAbc", "文件链接：https://lanzoux.com/iAbc", "下载链接：http://127.0.0.1:"},
                {"ToolsOmnipotentKSongOmnipotentAnalysis", "https://kg.qq.com/s/9", "名称：分享歌曲", "视频地址：http://127.0.0.1:"},
        };
        for (String[] c : cases) {
            ToolsTotlaMainActivity activity = open(c[0]);
            TextView content = activity.$findViewById(R.id.app_main_tools_totla_content);
            // Before any search the content view holds the app_main_tools_main_hint string, so a
            // later match cannot come from earlier text.
            assertEquals(activity.getString(R.string.app_main_tools_main_hint), content.getText().toString());
            search(activity, c[1]);
            waitForContent(activity, c[2], c[3]);
            // Only the avatar tool also waits for an image: mTPic must receive a drawable.
            if (c[0].equals("ToolsGetQQAvatarNickname")) {
                waitFor("avatar in mTPic", () -> activity.mTPic.getDrawable() != null);
            }
        }
    }

    @Test
    public void sentenceToolsAnswerWithoutInput() throws Exception {
        // These routes send their request when the activity opens, with no search; each expected
        // part is a short fragment of the answer, such as "1、" at the start of a numbered list.
        String[][] cases = {
                {"ToolsARandomLoveWord", "。"},
                {"ThenACoquettishRemar", "。"},
                {"ToolsReadTheWorld60SecondsADay", "1、"},
                {"ToolsASentenceOfInspirationalEnglishEveryDay", "中文翻译："},
        };
        for (String[] c : cases) {
            waitForContent(open(c[0]), c[1]);
        }
    }

    @Test
    public void failedAnswersAreShownOrTipped() throws Exception {
        // The first three routes write their format errors into the content view, while the
        // short-URL and K-song routes show theirs as a toast.
        ToolsTotlaMainActivity activity = open("ToolsGetQQAvatarNickname");
        search(activity, "abc");
        waitForContent(activity, "QQ号码格式错误");
        activity = open("ToolsDomainNameRegistrationQuery");
        search(activity, "nodot");
        waitForContent(activity, "nodot：域名格式错误");
        activity = open("ToolsAnalysisOfBlueCloudDiskStraightChain");
        search(activity, "x");
        waitForContent(activity, "蓝奏云分享链接格式错误");
        search(open("ToolsShortURLRestore"), "http://t.cn/none");
        waitFor("short URL tip", () -> "未找到该短网址".equals(ShadowToast.getTextOfLatestToast()));
        search(open("ToolsOmnipotentKSongOmnipotentAnalysis"), "x");
        waitFor("K song tip", () -> "K歌分享链接格式错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inputRulesTip() {
        // The toast is read right after the click with no looper wait, so these input checks must
        // run synchronously before any request; "1380013800" has ten digits and is refused.
        search(open("ToolsHarassmentTelephoneInquiry"), "1380013800");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        search(open("ToolsMobilePhoneNumberAttributionQuery"), "");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        search(open("ToolsRefuseClassification"), "");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        search(open("ToolsQrCodeGeneration"), "");
        assertEquals("输入有误，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlToolsOpenTheWebPageBuiltFromTheInput() {
        ToolsTotlaMainActivity qr = open("ToolsQrCodeGeneration");
        search(qr, "hello");
        // This route opens a web page instead of querying: the input is appended to the route base
        // as the text parameter.
        assertWebPage(qr, "https://api.vvhan.com/api/qr?text=hello");
        qr = open("ToolsQrCodeGeneration");
        search(qr, "a b&c#d 码");
        // The input is percent-encoded with spaces as %20 rather than +, and & and # are escaped;
        // 码 becomes its three UTF-8 bytes.
        assertWebPage(qr, "https://api.vvhan.com/api/qr?text=a%20b%26c%23d%20%E7%A0%81");
        // These routes open their page as soon as the activity starts, with no search, using the
        // base plus a fixed path.
        assertWebPage(open("ToolsIPWeatherSgnatureFile"), "https://api.vvhan.com/api/ip");
        assertWebPage(open("ToolsRandomMobilePhoneWallpaper"), "https://api.vvhan.com/api/mobil.girl");
        assertWebPage(open("ToolsRandomComputerWallpaper"), "https://api.vvhan.com/api/girl?type=https");
        assertWebPage(open("ToolsDailyFishingCalendar"), "https://api.vvhan.com/api/moyu");
    }

    private static void assertWebPage(ToolsTotlaMainActivity activity, String url) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brimeto.main.view.ToolsWebActivity", started.getComponent().getClassName());
        // The built URL travels in the route field of the bean under App_Tools_Jump_Data.
        assertEquals(url, ((AppBaseExtraToolsBean) started.getSerializableExtra("App_Tools_Jump_Data")).getmTExtraRoute());
        // The tool activity finishes itself after handing over to ToolsWebActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServiceReachesLoadError() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket straight away leaves
        // a local port with nothing listening on it, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("brimeto.services", "http://127.0.0.1:" + closedPort + "/");
        open("ToolsARandomLoveWord");
        // The failure is visible only through the log: the request made on opening must log a
        // message that starts with "LoadError----2201".
        waitFor("LoadError of request 2201", () -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("LoadError----2201")));
    }

    @Test
    public void weatherShowsTheDefaultCity() throws Exception {
        ToolsTotlaMainActivity activity = open("ToolsWeatherQuery");
        TextView city = activity.$findViewById(R.id.app_main_tools_weather_city);
        TextView temperature = activity.$findViewById(R.id.app_main_tools_weather_wendu);
        TextView wind = activity.$findViewById(R.id.app_main_tools_weather_wendu_right_top);
        TextView windForce = activity.$findViewById(R.id.app_main_tools_weather_wendu_right_bottom);
        // No city is entered and the screen shows 北京 by itself; the other fields are checked only
        // by their form, such as "25℃", a value ending in 风 and one ending in 级.
        waitFor("city", () -> city.getText().toString().equals("北京"));
        assertTrue(temperature.getText().toString().matches("\\d+℃"));
        assertTrue(wind.getText().toString().endsWith("风"));
        assertTrue(windForce.getText().toString().endsWith("级"));
    }
}
