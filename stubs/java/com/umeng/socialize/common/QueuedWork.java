// Stand-in for the share SDK's QueuedWork: background and main-thread work.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public class QueuedWork {
    public static void runInBack(Runnable runnable) {
        new Thread(runnable, "socialize-back").start();
    }

    public static void runInMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
