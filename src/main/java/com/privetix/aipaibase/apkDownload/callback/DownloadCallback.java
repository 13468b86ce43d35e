/*
 * ApkDownloadHelper's prompts call onConfirm to start a download, onCancel otherwise.
 */
package com.privetix.aipaibase.apkDownload.callback;

/** The user's answer to a download prompt. */
public interface DownloadCallback {

    void onConfirm();

    void onCancel();
}
