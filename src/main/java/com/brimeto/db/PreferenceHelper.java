/*
 * Static helpers over Android SharedPreferences: each call opens the private preferences file
 * called name from the given Context and reads, writes, removes or clears one entry. Writes use
 * commit, which persists synchronously on the calling thread before returning. Nothing is cached
 * here, so every caller using the same file name shares the same data.
 */
package com.brimeto.db;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    /**
     * Each write builds and commits its own editor, so several writes cost several separate
     * commits.
     */
    public static void write(Context context, String name, String key, int value)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putInt(key, value);
        sharedPrefEditor.commit();
    }

    public static void write(Context context, String name, String key, boolean value)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putBoolean(key, value);
        sharedPrefEditor.commit();
    }

    public static void write(Context context, String name, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putString(key, value);
        sharedPrefEditor.commit();
    }

    public static int readInt(Context context, String name, String key)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns 0 both for a stored 0 and for a missing key; reading a key stored as another
        // type throws ClassCastException.
        return sharedPref.getInt(key, 0);
    }

    public static int readInt(Context context, String name, String key, int defaultValue)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // defaultValue is returned only when the key is absent, not when it holds 0.
        return sharedPref.getInt(key, defaultValue);
    }

    public static boolean readBoolean(Context context, String name, String key)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPref.getBoolean(key, false);
    }

    public static boolean readBoolean(Context context, String name, String key, boolean defaultValue)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key, defaultValue);
    }

    public static String readString(Context context, String name, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Null when the key is absent; the helpers that read JSON test the result with
        // TextUtils.isEmpty.
        return sharedPref.getString(key, null);
    }

    public static String readString(Context context, String name, String key, String defaultValue) {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sharedPref.getString(key, defaultValue);
    }

    /**
     * Removing an absent key changes nothing.
     */
    public static void remove(Context context, String name, String key)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.remove(key);
        sharedPrefEditor.commit();
    }

    /**
     * Clears every key in the named file, including those written elsewhere under that name.
     */
    public static void clean(Context context, String name)  {
        SharedPreferences sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.clear();
        sharedPrefEditor.commit();
    }

}
