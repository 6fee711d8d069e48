package com.brimeto.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /**
     * Makes the status bar see-through (alpha 0..255 of black over it) and moves the given view
     * down by the status bar's height, so the content under it stays readable.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        // The status bar color set below takes effect only while the translucent flag is off and
        // the system bar background flag is on.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // alpha 0 leaves the bar clear and 255 makes it opaque black; for example, 112 gives about
        // 44% black.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The margin is added to, not set, so calling this twice on the same view moves it
            // down twice.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Without the system dimen, the height is 0 and the view is not moved.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
