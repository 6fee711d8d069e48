/*
 * Switches an activity's window between translucent and opaque by calling non-public Activity
 * methods through reflection. Each method catches every Throwable, so a failure is silent and the
 * caller learns nothing.
 */
package com.brimeto.base.utils;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * api相关修改
 */
public final class SUtils {

    private SUtils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The nested listener type is found by simple-name match because it is the parameter
            // type needed to look up convertToTranslucent.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                    translucentConversionListenerClazz);
            method.setAccessible(true);
            // The null is wrapped in an Object array so it is passed as one null argument, not as
            // a null argument array.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable ignore) {
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable ignore) {
        }
    }

}
