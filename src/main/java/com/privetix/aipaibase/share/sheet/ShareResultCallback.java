/*
 * Turns share-sheet clicks into ShareListener events. A platform click reports onShareStart and
 * then calls ShareDialogs.shareToPlatform with the entity built for the sheet; a close reports
 * onShareCancel.
 */
package com.privetix.aipaibase.share.sheet;

import android.app.Activity;

import com.privetix.aipaibase.share.constants.SharePlatform;
import com.privetix.aipaibase.share.entity.UmShareEntity;
import com.privetix.aipaibase.share.listener.ShareActionListener;
import com.privetix.aipaibase.share.listener.ShareListener;

final class ShareResultCallback implements ShareActionListener {
    final ShareListener listener;
    final Activity activity;
    final UmShareEntity umShareEntity;

    ShareResultCallback(ShareListener listener, Activity activity, UmShareEntity umShareEntity) {
        this.listener = listener;
        this.activity = activity;
        this.umShareEntity = umShareEntity;
    }

    @Override
    public void onPlatformClick(SharePlatform sharePlatform) {
        // onShareStart fires before the install check and the platform dispatch, so it is reported
        // even when shareToPlatform shows a toast or has no branch for the target.
        if (listener != null)
            listener.onShareStart(sharePlatform);
        ShareDialogs.shareToPlatform(activity, sharePlatform, umShareEntity, listener);
    }

    @Override
    public void onCloseClick() {
        if (listener != null)
            listener.onShareCancel();
    }
}
