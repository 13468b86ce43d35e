/*
 * Connects the update check to the manager. Received info goes to handleUpdateInfo for the version
 * comparison, and a failure text goes straight to the check callback if there is one.
 */
package com.privetix.aipaiupdate.update;

import com.privetix.aipaiupdate.update.callback.UpdateCheckCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;

class UpdateResponseCallback implements UpdateChecker.UpdateListener {
    final UpdateManager manager;
    final UpdateCheckCallback callback;

    UpdateResponseCallback(UpdateManager manager, UpdateCheckCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(UpdateResponseInfo info) {
        // handleUpdateInfo handles a null callback itself, so no check is made here.
        manager.handleUpdateInfo(info, callback);
    }

    @Override
    public void onFailure(String err) {
        if (callback != null) {
            callback.onError(err);
        }
    }
}
