package com.privetix.xifenapp.app;

import android.app.Application;

import com.privetix.aipaibase.app.AppComponent;

/**
 * The application: the one object graph is built here when the process starts, and the remembered
 * login is renewed.
 */
public class XifenApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.init(this, new AppNavigator());
        AppComponent.getInstance().getAccountManager().getLoginManager().autoLogin();
    }
}
