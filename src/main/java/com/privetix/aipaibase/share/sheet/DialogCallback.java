/*
 * Wraps a share action listener so that any platform or close click first dismisses the share
 * dialog, then passes the same event to the wrapped listener if there is one.
 */
package com.privetix.aipaibase.share.sheet;

import android.app.Dialog;

import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.listener.ShareActionListener;

final class DialogCallback implements ShareActionListener {
    final Dialog dialog;
    final ShareActionListener listener;

    DialogCallback(Dialog dialog, ShareActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onPlatformClick(SharePlatform sharePlatform) {
        // Because dismissal comes before forwarding, the dialog is already gone even if the
        // wrapped listener throws.
        dialog.dismiss();
        if (listener != null)
            listener.onPlatformClick(sharePlatform);
    }

    @Override
    public void onCloseClick() {
        dialog.dismiss();
        if (listener != null)
            listener.onCloseClick();
    }
}
