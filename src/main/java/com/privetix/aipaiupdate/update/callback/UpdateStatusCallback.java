/*
 * UpdateStatusCheckCallback calls onFinish before onError, onNewVersion or onNoNewVersion, so a
 * listener can end its progress state first.
 */
package com.privetix.aipaiupdate.update.callback;

import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;

/** What a caller of an update check is told: started, a download already runs, finished and its result. */
public interface UpdateStatusCallback {
    void onStart();

    void onDownloading();

    void onFinish();

    void onError(String err);

    void onNewVersion(UpdateResponseInfo info);

    void onNoNewVersion();
}
