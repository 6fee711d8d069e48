/*
 * Keeps one shared, eagerly created stack of activities: addActivity pushes an activity, and
 * finishActivity takes it out and finishes it.
 */
package com.brimeto.base.routes;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open activities.
 */
public class AppBaseActivityManager {
    private static final AppBaseActivityManager instance = new AppBaseActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppBaseActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is only dropped from the stack, so finish() is
            // not called on it twice; a null activity is ignored.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
