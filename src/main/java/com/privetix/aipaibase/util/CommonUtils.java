/*
 * Two small static checks: whether an app is installed, delegated to DeviceUtils, and a password
 * rule that needs a letter and a digit.
 */
package com.privetix.aipaibase.util;

import android.content.Context;

import com.chalk.kit.util.DeviceUtils;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** Whether the app with this package name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        return DeviceUtils.isAppInstalled(context, packageName);
    }

    /** Whether the password holds at least one letter and one digit. */
    public static boolean isValidPassword(String password) {
        // Each regex searches the whole string, so order does not matter: "a1" and "1a" pass, and
        // "abc" fails. A null password throws NullPointerException.
        return password.matches(".*[A-Za-z].*") && password.matches(".*\\d.*");
    }
}
