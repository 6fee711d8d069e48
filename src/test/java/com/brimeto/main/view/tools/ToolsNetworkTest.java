/*
 * Tests the short-link screen and the page-source screen against a JDK HttpServer on a free local
 * port. Before each test a new server starts with three paths: /s/ answers 302 with a Location of
 * base + /a/long/page, /page echoes the request method in a UTF-8 body, and /gone answers 404. The
 * screens fill in their output later, not during the click, so the helpers type the input, press
 * the button and then poll with ToolsRoute.await until the output view changes.
 */
package com.brimeto.main.view.tools;

import static com.brimeto.main.view.tools.ToolsRoute.open;
import static com.brimeto.main.view.tools.ToolsRoute.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brimeto.R;
import com.brimeto.main.view.tools.developmenttool.ToolsRedrictActivity;
import com.brimeto.main.view.tools.developmenttool.ToolsWebSourceCodeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The two network screens against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ToolsNetworkTest {
    private HttpServer server;
    /**
     * Holds the server's root URL; it is set after the server starts, and the /s/ handler reads it
     * only when a request arrives.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Contexts match by path prefix, so /s/abc reaches this handler; the length -1 sends the
        // 302 with no body.
        server.createContext("/s/", x -> {
            x.getResponseHeaders().add("Location", base + "/a/long/page");
            x.sendResponseHeaders(302, -1);
            x.close();
        });
        server.createContext("/page", x -> {
            // The body includes the request method, which lets the tests tell a GET from a POST.
            byte[] body = ("<html>" + x.getRequestMethod() + " 页面</html>").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.createContext("/gone", x -> {
            // A 404 with no body, used to check how the screen shows a failing status code.
            x.sendResponseHeaders(404, -1);
            x.close();
        });
        server.start();
        // The real port is known only after binding, so base is built from getAddress().
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, freeing the port before the next test starts a
        // new one.
        server.stop(0);
    }

    private static void tap(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by their visible text and clicks the first match, so label has to match a
        // button's text.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Types the URL, presses the button labelled label and waits for the page source. */
    private static String fetch(Activity a, String url, String label) throws Exception {
        ((EditText) a.findViewById(R.id.editText1)).setText(url);
        ((android.widget.TextView) a.findViewById(R.id.tv_html_contant)).setText("");
        // The output view is emptied first, so await waits for this request's text and not the
        // previous one.
        tap(a, label);
        // await gives up after about 10 s without failing; the returned text then fails the
        // assertion that follows.
        ToolsRoute.await(() -> !text(a, R.id.tv_html_contant).isEmpty());
        return text(a, R.id.tv_html_contant);
    }

    /** Types the link, presses the button and waits until the shown text is no longer "old". */
    private static String restore(Activity a, String link) throws Exception {
        ((EditText) a.findViewById(R.id.app_tools_base64_show)).setText("old");
        ((EditText) a.findViewById(R.id.app_tools_base64_ed)).setText(link);
        a.findViewById(R.id.app_tools_base64_left).performClick();
        ToolsRoute.await(() -> !text(a, R.id.app_tools_base64_show).equals("old"));
        return text(a, R.id.app_tools_base64_show);
    }

    @Test
    public void shortLinkShowsLongLink() throws Exception {
        Activity a = open(ToolsRedrictActivity.class, "ToolsRedrict");
        // The screen shows the Location header of the 302 rather than fetching the page it points
        // to.
        assertEquals(base + "/a/long/page", restore(a, base + "/s/abc"));
    }

    @Test
    public void pageSourceByGetPostAndConnection() throws Exception {
        Activity a = open(ToolsWebSourceCodeActivity.class, "ToolsWebSourceCode");
        assertEquals("<html>GET 页面</html>", fetch(a, base + "/page", "GET"));
        assertEquals("<html>POST 页面</html>", fetch(a, base + "/page", "POST"));
        // The 连接 button sends a GET, as the echoed method shows.
        assertEquals("<html>GET 页面</html>", fetch(a, base + "/page", "连接"));
    }

    @Test
    public void addressWithASpaceShowsTheFailure() throws Exception {
        Activity w = open(ToolsWebSourceCodeActivity.class, "ToolsWebSourceCode");
        // A space in the path makes both GET and POST show the 网页请求失败： prefix.
        assertTrue(fetch(w, base + "/a page", "GET").startsWith("网页请求失败："));
        assertTrue(fetch(w, base + "/a page", "POST").startsWith("网页请求失败："));
    }

    @Test
    public void emptyBadAndUnredirectedUrls() throws Exception {
        Activity r = open(ToolsRedrictActivity.class, "ToolsRedrict");
        // An empty link shows the enter-content toast and sends no request.
        r.findViewById(R.id.app_tools_base64_left).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("", restore(r, base + "/page"));             // no redirect: no Location, nothing shown
        assertEquals("", restore(r, "not a url"));

        Activity w = open(ToolsWebSourceCodeActivity.class, "ToolsWebSourceCode");
        // Clears earlier toasts so that the check after the empty POST sees only its own toast.
        ShadowToast.reset();
        tap(w, "POST");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A 404 shows the error text followed by the status code, for both GET and 连接.
        assertEquals("网页请求结果返回错误：404", fetch(w, base + "/gone", "GET"));
        assertEquals("网页请求结果返回错误：404", fetch(w, base + "/gone", "连接"));
        // 清空 empties both the source view and the URL field.
        tap(w, "清空");
        assertEquals("", text(w, R.id.tv_html_contant) + text(w, R.id.editText1));
    }
}
