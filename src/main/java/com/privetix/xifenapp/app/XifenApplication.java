/*
 * Startup order matters here. AppComponent.init runs first because every later step reads
 * AppComponent.getInstance. Cookies are restored from its preferences before the auto login
 * starts. The update manager gets the installed version code, the info address and the save name
 * before any screen asks for an update check.
 */
package com.privetix.xifenapp.app;

import android.app.Application;
import android.content.pm.PackageManager;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaiupdate.update.UpdateManager;
import com.privetix.base.util.http.HttpUtil;

/**
 * The application: the one object graph is built here when the process starts, the stored cookies
 * are put back and the remembered login is renewed.
 */
public class XifenApplication extends Application {
    static final String UPDATE_INFO_URL = "http://m.videosite.example/mobile/apps/apps.php?module=update&func=info";

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.init(this, new AppNavigator());
        HttpUtil.restoreCookies(AppComponent.getInstance().getPreferences());
        UpdateManager updateManager = UpdateManager.getInstance();
        // If the package lookup fails, the version code is left unset and startup carries on.
        try {
            updateManager.setVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        updateManager.setUpdateInfoUrl(UPDATE_INFO_URL);
        updateManager.setSavePath("xifen.apk");
        AppComponent.getInstance().getAccountManager().getLoginManager().autoLogin();
    }
}
