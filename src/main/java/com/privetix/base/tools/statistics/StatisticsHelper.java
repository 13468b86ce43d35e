/*
 * Static event recording that writes each event id to the log at info level.
 */
package com.privetix.base.tools.statistics;

import com.privetix.base.util.LogUtil;

/** Records statistics events; here they go to the log. */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    public static void onEvent(String eventId) {
        LogUtil.info("statistics event " + eventId);
    }
}
