/*
 * Reads the installed app's versionName from the package manager, using the app-wide context from
 * AppComponent so callers need no Context of their own.
 */
package com.privetix.aipaibase.video.data.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.privetix.aipaibase.app.AppComponent;

/**
 * The app's own version, sent with requests that ask for it.
 */
public class VersionConfig {

    /** The versionName of the installed app; empty when the package manager does not know it. */
    public static String getAppVersion() {
        Context context = AppComponent.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
