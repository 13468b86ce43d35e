/*
 * Handler that cancels its LoadingDialog when message 21, the auto-close message that
 * LoadingDialog queues, arrives. All other message codes are ignored.
 */
package com.privetix.xifenapp.show.dialog;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final LoadingDialog dialog;

    DismissHandler(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 21) {
            this.dialog.cancel();
        }

    }
}
