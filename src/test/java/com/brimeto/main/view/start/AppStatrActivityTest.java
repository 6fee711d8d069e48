/*
 * Robolectric tests for the launcher screen's consent flow. launch builds AppStatrActivity from a
 * launcher intent, and next asserts which activity was started. Agreeing closes the dialog, opens
 * the ledger home, finishes the start screen and stores IfFistStart, so a later launch skips the
 * dialog. Declining shows a tip dialog whose confirm also opens the home. The two links open the
 * privacy and agreement pages in the web screen without closing the dialog.
 */
package com.brimeto.main.view.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.main.view.ToolsWebActivity;
import com.example.myapp.ToolsNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStatrActivityTest {

    private static AppStatrActivity launch() {
        // A MAIN intent in the launcher category with the class set explicitly, as the launcher
        // sends it.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AppStatrActivity.class);
        return Robolectric.buildActivity(AppStatrActivity.class, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Throws NullPointerException if nothing was started, which fails the test as surely as a
        // wrong class.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstStartAsksConsentAgreeOpensHomeAndLaterStartsSkipIt() {
        AppStatrActivity start = launch();
        // The consent dialog is the latest one shown during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(consent.isShowing());
        next(start, ToolsNoteActivity.class);
        assertTrue(start.isFinishing());
        // The flag is read with a default of false, so true means agreeing wrote it.
        assertTrue(PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "IfFistStart", false));

        // Comparing the shown-dialog count before the second launch and 100 ms after it proves
        // that launch opened no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppStatrActivity later = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        next(later, ToolsNoteActivity.class);
    }

    @Test
    public void declineShowsTipAndContinueOpensHome() {
        AppStatrActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.dialog_cancel).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Declining keeps the consent dialog open behind the new tip.
        assertTrue(tip != consent && tip.isShowing() && consent.isShowing());
        assertTrue(((TextView) tip.findViewById(R.id.dialog_content)).getText().toString().contains("《隐私政策》与《用户协议》"));
        // Nothing starts while the tip is showing.
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        tip.findViewById(R.id.dialog_confirm).performClick();
        // Confirming on the tip dismisses both dialogs before the home opens.
        assertFalse(tip.isShowing() || consent.isShowing());
        next(start, ToolsNoteActivity.class);
    }

    @Test
    public void eachLinkOpensItsPageAndKeepsTheDialog() {
        AppStatrActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        int[] links = {R.id.privacy_state_tv_ys, R.id.privacy_state_tv_yh};
        String[] pages = {"file:///android_asset/privacy.html", "file:///android_asset/agreement.html"};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            consent.findViewById(links[i]).performClick();
            Intent intent = next(start, ToolsWebActivity.class);
            // Each recorded intent is replayed into a real web activity to check its URL and
            // title.
            ToolsWebActivity web = Robolectric.buildActivity(ToolsWebActivity.class, intent).setup().get();
            assertEquals(pages[i], shadowOf(web.mWebView).getLastLoadedUrl());
            assertEquals(titles[i], web.mTopTitle.getText().toString());
        }
        // Even after both links are tapped, the consent dialog is still up and the start screen is
        // not finishing.
        assertTrue(consent.isShowing());
        assertFalse(start.isFinishing());
    }
}
