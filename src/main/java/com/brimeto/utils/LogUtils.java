/*
 * Sends messages to Logcat at debug or info level. The one-argument forms use TAG, and
 * String.valueOf turns a null message into "null" before it reaches Log.
 */
package com.brimeto.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class LogUtils {
    private static final String TAG = "Brimeto";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
