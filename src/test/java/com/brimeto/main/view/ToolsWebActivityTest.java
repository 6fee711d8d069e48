/*
 * Robolectric tests for the web screen. open builds ToolsWebActivity from an intent that carries a
 * title, an extras bean whose route holds the page URL, and a jump-type extra. Each test then
 * checks what the shadowed WebView loaded, or how it reacts to a long press. The long-press test
 * serves an image from a local HTTP server, picks the first item of the menu that appears, and
 * polls the main looper until the save ends in a toast.
 */
package com.brimeto.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.bean.AppBaseExtraToolsBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ToolsWebActivityTest {

    /** Starts the screen with the extras AppBaseActivityRouteManage puts for a web route. */
    private ToolsWebActivity open(String url) {
        // The bean's route field carries the page URL, and the first test shows the screen loads
        // exactly this value.
        AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean();
        bean.setmTExtraTitle("关于我们");
        bean.setmTExtraRoute(url);
        Intent intent = new Intent()
                .putExtra("App_Tools_Web_Open_New_Url", "AppGYWM")
                .putExtra("App_Tools_Jump_Title", "关于我们")
                .putExtra("App_Tools_Jump_Data", bean)
                .putExtra("0", 0);
        // setup() runs create, start and resume, so the page has already been requested when the
        // activity is returned.
        return Robolectric.buildActivity(ToolsWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheResolvedUrlUnderItsTitle() {
        ToolsWebActivity activity = open("http://127.0.0.1:1/about.html");
        // getLastLoadedUrl reports the URL handed to loadUrl without making a request, so nothing
        // has to answer on port 1.
        assertEquals("http://127.0.0.1:1/about.html", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.app_content_toptitle)).getText().toString());
    }

    @Test
    public void longPressOnAnImageSavesItIntoPictures() throws Exception {
        // Port 0 lets the system pick a free port, which both URLs below read back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        // Every request to /pic.png gets status 200, a length equal to the byte count and those
        // bytes, and then the exchange is closed.
        server.createContext("/pic.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        try {
            ToolsWebActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            String picUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png";
            ShadowWebView web = shadowOf(activity.mWebView);
            // A long press on plain text opens nothing.
            web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
            // WebView hands performLongClick to its engine, so the press goes to the listener itself.
            assertTrue(!web.getOnLongClickListener().onLongClick(activity.mWebView) && ShadowAlertDialog.getLatestAlertDialog() == null);

            // An image hit that carries a URL makes the listener consume the press and show a
            // menu.
            web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picUrl));
            assertTrue(web.getOnLongClickListener().onLongClick(activity.mWebView));
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("保存图片到本地", shadowOf(menu).getItems()[0].toString());
            // The save finishes asynchronously, so the loop sleeps and drains the main looper up
            // to 100 times at 50 ms, about 5 s, until a toast appears.
            shadowOf(menu).clickOnItem(0);
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one non-empty file must be in the app's external pictures directory, and the
            // toast must name its full path.
            File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].length() > 0);
            assertEquals("图片已保存到" + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping with a delay of 0 frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }
}
