/*
 * Maps the countdown dialog's buttons to the download callback, left to onCancel and right to
 * onConfirm, stopping the timer first each time.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.os.CountDownTimer;

import com.privetix.aipaibase.apkDownload.callback.DownloadCallback;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

final class CountdownClickListener implements DialogClickListener {
    final CountDownTimer timer;
    final DownloadCallback listener;

    CountdownClickListener(CountDownTimer timer, DownloadCallback listener) {
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public void onClickLeft() {
        // Cancelling before the callback keeps onFinish from later firing onConfirm after the user
        // declined.
        if (timer != null)
            timer.cancel();
        if (listener != null)
            listener.onCancel();
    }

    @Override
    public void onClickRight() {
        if (timer != null)
            timer.cancel();
        if (listener != null)
            listener.onConfirm();
    }
}
