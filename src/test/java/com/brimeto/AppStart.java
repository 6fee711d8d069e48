/*
 * Drives the first-run path of the app end to end under Robolectric. It launches the launcher
 * activity, takes the dialog that appears as the consent prompt, and presses its confirm button.
 * It then builds the activity that the click started and saves a PNG snapshot of each stage. A
 * shared launch helper builds each screen, and a shared draw helper renders each view to a file.
 */
package com.brimeto;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brimeto.stub.services.ServicesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app here as a phone would: `mvn -B test -Dtest=AppStart` (not part of the normal run).
 * The manifest's launcher activity starts through the real Application, with the web services
 * answered by the stand-in on 127.0.0.1, on a 360x720 dp phone; each screen it shows is drawn to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    private final File dir = new File("target/screens");

    @Test
    public void start() throws Exception {
        ServicesStandIn services = ServicesStandIn.start(0);
        System.setProperty("brimeto.services", services.getServices());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher entry is resolved from the package manager, so the test follows
            // whichever activity the manifest names instead of a fixed class.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity start = launch(launcher);
            // The most recently shown dialog is read right after the launch and its idle period,
            // before any other step can show a dialog.
            Dialog consent = ShadowDialog.getLatestDialog();
            assertNotNull("no consent dialog", consent);
            draw(start.getWindow().getDecorView(), "1-start.png");
            draw(consent.getWindow().getDecorView(), "2-consent-dialog.png");

            // Robolectric records the start that the confirm click makes instead of running it, so
            // getNextStartedActivity returns that intent and launch builds the activity by hand.
            consent.findViewById(R.id.dialog_confirm).performClick();
            Intent home = shadowOf(start).getNextStartedActivity();
            assertNotNull("agreeing opened nothing", home);
            Activity note = launch(home);
            draw(note.getWindow().getDecorView(), "3-home.png");
        } finally {
            services.stop();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component is loaded reflectively, so any Activity
        // subclass can be built; a name that is not an Activity fails with ClassCastException from
        // asSubclass.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup() runs create through resume; idling the paused main looper for three seconds then
        // runs posted and delayed work before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private void draw(View view, String name) throws Exception {
        // A view that has never been laid out, as a dialog's decor view can be here, reports width
        // 0; it is then measured with its layout params' width and height as exact sizes and laid
        // out at the origin, so the bitmap below gets a size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cuts the two-character prefix and the four-character extension for the log line, so
        // "2-consent-dialog.png" prints as "consent-dialog".
        System.out.println("AppStart: " + name.substring(2, name.length() - 4) + " -> " + file.getPath());
    }
}
