// Stand-in for the outside utility kit (com.chalk): main-thread Handler helper.
package com.chalk.kit.helper;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    /** Runs the task on the main thread after delayMillis. */
    public static boolean postDelayed(Runnable task, long delayMillis) {
        return MAIN.postDelayed(task, delayMillis);
    }
}
