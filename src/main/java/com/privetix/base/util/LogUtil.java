/*
 * Static wrappers over android.util.Log at three levels.
 */
package com.privetix.base.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * The app's one logger. Messages without a tag are logged under "xifen", prefixed with the
 * calling class, method and line.
 */
public final class LogUtil {
    private static final String TAG = "xifen";

    private LogUtil() {
    }

    public static void log(Object... messages) {
        // TextUtils.join uses each message's toString, separated by spaces.
        Log.d(TAG, caller() + " " + TextUtils.join(" ", messages));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** Logs only where it was called from. */
    public static void trace() {
        Log.d(TAG, caller());
    }

    private static String caller() {
        // Index 0 is caller itself and 1 is log or trace, so 2 is the code that called them, e.g.
        // Foo.bar:42; calling caller from anywhere else would name the wrong frame.
        StackTraceElement e = new Throwable().getStackTrace()[2];
        return e.getClassName() + "." + e.getMethodName() + ":" + e.getLineNumber();
    }
}
