package com.brimeto.utils.alerter;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user.
 */
public class AlerterUtils {
    public static void Show(Context context, String msg) {
        // A Toast needs a thread with a Looper, in practice the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
