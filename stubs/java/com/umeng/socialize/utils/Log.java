// Stand-in for the share SDK's Log: writes to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    private static final String TAG = "umengsocial";

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
