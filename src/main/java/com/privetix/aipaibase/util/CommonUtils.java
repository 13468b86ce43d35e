package com.privetix.aipaibase.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** Whether the app with this package name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the password holds at least one letter and one digit. */
    public static boolean isValidPassword(String password) {
        return password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}
