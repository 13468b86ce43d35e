/*
 * Keeps one shared instance, which newInstance returns every time; each call only writes a line
 * through LogUtil.info.
 */
package com.privetix.aprsdk;

import com.privetix.base.util.LogUtil;

/** Click statistics: each event is recorded in the log. */
public final class ApMobileSDK {
    private static final ApMobileSDK INSTANCE = new ApMobileSDK();

    private ApMobileSDK() {
    }

    /** Returns the one tracker. */
    public static ApMobileSDK newInstance() {
        return INSTANCE;
    }

    public void clickEvent(String eventId) {
        LogUtil.info("click event " + eventId);
    }

    /** Called before the app process ends. */
    public void quit() {
        LogUtil.info("statistics quit");
    }
}
