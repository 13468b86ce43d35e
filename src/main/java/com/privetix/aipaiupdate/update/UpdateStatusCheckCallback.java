/*
 * Relays one update check's result to an optional UpdateStatusCallback, always with onFinish
 * before the specific result. A found version also makes the UpdateManager open its update screen
 * with the stored context, whether or not a status callback was given.
 */
package com.privetix.aipaiupdate.update;

import android.content.Context;

import com.privetix.aipaiupdate.update.callback.UpdateCheckCallback;
import com.privetix.aipaiupdate.update.callback.UpdateStatusCallback;
import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;

class UpdateStatusCheckCallback implements UpdateCheckCallback {
    final UpdateManager manager;
    final UpdateStatusCallback callback;
    final Context context;

    UpdateStatusCheckCallback(UpdateManager manager, UpdateStatusCallback callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onError(String err) {
        // callback may be null; then the error reaches no one.
        if (callback != null) {
            callback.onFinish();
            callback.onError(err);
        }

    }

    @Override
    public void onNewVersion(UpdateResponseInfo info) {
        if (callback != null) {
            callback.onFinish();
            callback.onNewVersion(info);
        }
        //启动更新界面
        manager.startUpdateActivity(context, info);
    }

    @Override
    public void onNoNewVersion() {
        if (callback != null) callback.onFinish();
        if (callback != null) {
            callback.onNoNewVersion();
        }
    }
}
