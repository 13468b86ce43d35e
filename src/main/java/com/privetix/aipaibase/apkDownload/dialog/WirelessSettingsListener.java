/*
 * The right button opens the wireless or general settings screen through
 * ApkDownloadDialogs.openWirelessSettings with the held context; the left button has no action.
 */
package com.privetix.aipaibase.apkDownload.dialog;

import android.content.Context;

import com.privetix.base.tools.dialog.listener.DialogClickListener;

final class WirelessSettingsListener implements DialogClickListener {
    final Context context;

    WirelessSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClickLeft() {
    }

    @Override
    public void onClickRight() {
        ApkDownloadDialogs.openWirelessSettings(context);
    }
}
