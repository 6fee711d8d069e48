/*
 * Static helpers shared by the tools tests: open builds an activity and runs it through setup with
 * the intent extras the screens read, text and press read and click views by id, and await polls a
 * condition while running queued main-thread work.
 */
package com.brimeto.main.view.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brimeto.base.bean.AppBaseExtraToolsBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Opens a screen with the extras AppBaseActivityRouteManage gives it; reads views; waits for threads. */
final class ToolsRoute {
    /**
     * The route string is used as the URL extra, as the title extra and as the bean's title, along
     * with an int extra under the key "0".
     */
    static <T extends Activity> T open(Class<T> cls, String route) {
        AppBaseExtraToolsBean bean = new AppBaseExtraToolsBean();
        bean.setmTExtraTitle(route);
        return Robolectric.buildActivity(cls, new android.content.Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("App_Tools_Web_Open_New_Url", route).putExtra("App_Tools_Jump_Title", route)
                .putExtra("App_Tools_Jump_Data", bean).putExtra("0", 0)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void press(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
        }
    }

    /** Idles the main looper until done holds, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give a 10 s limit; on timeout it returns without an error.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Running the main looper delivers work posted from other threads, so their results
            // reach the views before done is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
