package com.brimeto.base.main;

import android.app.Application;
import android.content.Context;

import com.example.myapp.db.DBManager;

/**
 * The application: keeps its context for the classes that have no other way to reach one.
 */
public class BaseApplicationn extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an activity, so it outlives every screen. It is null until
        // onCreate runs.
        context = getApplicationContext();
        // The database is opened here, before any screen can use it.
        DBManager.initDB(this);
    }

    public static Context getContext() {
        return context;
    }
}
