/*
 * Three outcomes of a check: an error text, the server's update info, or nothing newer.
 */
package com.privetix.aipaiupdate.update.callback;

import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;

/** Result of one update check. */
public interface UpdateCheckCallback {
    void onError(String err);

    void onNewVersion(UpdateResponseInfo info);

    void onNoNewVersion();
}
