/*
 * Passes the no-Wi-Fi dialog's buttons to the download callback, left as onCancel and right as
 * onConfirm, and does nothing when the callback is null.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import com.privetix.aipaibase.apkDownload.callback.DownloadCallback;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

final class WifiDownloadListener implements DialogClickListener {
    final DownloadCallback listener;

    WifiDownloadListener(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClickLeft() {
        if (listener != null)
            listener.onCancel();
    }

    @Override
    public void onClickRight() {
        if (listener != null)
            listener.onConfirm();
    }
}
