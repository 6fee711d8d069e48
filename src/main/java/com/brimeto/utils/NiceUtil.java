package com.brimeto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Walks down the chain of ContextWrapper base contexts until it meets an Activity. It returns null
 * for a null context, or when the chain ends at a context that is neither an Activity nor a
 * wrapper.
 */
public class NiceUtil {
    /**
     * 从 Context（可能被 ContextWrapper 包了几层）中找出它所属的 Activity，找不到返回 null
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
