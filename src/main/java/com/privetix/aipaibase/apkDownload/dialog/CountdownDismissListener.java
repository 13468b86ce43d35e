/*
 * Ties the timer's life to the dialog: only onDismissed acts, by cancelling the timer, while the
 * shown and canceled events are left empty.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.os.CountDownTimer;

import com.privetix.base.tools.dialog.listener.DialogEventListener;

final class CountdownDismissListener implements DialogEventListener {
    final CountDownTimer timer;

    CountdownDismissListener(CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onCanceled() {

    }

    @Override
    public void onDismissed() {
        timer.cancel();
    }
}
