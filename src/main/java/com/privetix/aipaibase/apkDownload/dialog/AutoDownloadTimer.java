/*
 * Drives the auto-download countdown: each tick rewrites the message of
 * ApkDownloadDialogs.currentDialog, and the finish confirms the download only if that dialog is
 * still showing.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.os.CountDownTimer;
import android.text.SpannableString;

import com.privetix.aipaibase.apkDownload.callback.DownloadCallback;

final class AutoDownloadTimer extends CountDownTimer {
    final String fileName;
    final DownloadCallback listener;

    AutoDownloadTimer(long millisInFuture, long countDownInterval, String fileName, DownloadCallback listener) {
        super(millisInFuture, countDownInterval);
        this.fileName = fileName;
        this.listener = listener;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        SpannableString ss = ApkDownloadDialogs.buildCountdownText(fileName, millisUntilFinished);
        // The shared static field is read on every tick, so the text goes to whichever dialog is
        // current at that moment; a missing dialog or message view skips the update.
        if (ApkDownloadDialogs.currentDialog != null && ApkDownloadDialogs.currentDialog.getMessageView() != null)
            ApkDownloadDialogs.currentDialog.getMessageView().setText(ss);
    }

    @Override
    public void onFinish() {
        try {
            // Skipping when the dialog is no longer showing keeps a dialog that has already closed
            // from starting a download.
            if (ApkDownloadDialogs.currentDialog != null && ApkDownloadDialogs.currentDialog.isShowing()) {
                ApkDownloadDialogs.currentDialog.cancel();
                if (listener != null)
                    listener.onConfirm();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
