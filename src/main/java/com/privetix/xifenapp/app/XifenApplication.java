package com.privetix.xifenapp.app;

import android.app.Application;

/**
 * The application: the one object graph is built here when the process starts.
 */
public class XifenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
