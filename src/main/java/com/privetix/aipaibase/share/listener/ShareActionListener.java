/*
 * Callbacks from the share sheet's buttons; ShareActivity implements them to start a share or to
 * finish.
 */
package com.privetix.aipaibase.share.listener;

import com.privetix.aipaibase.share.constants.SharePlatform;

/**
 * Clicks on the share sheet.
 */
public interface ShareActionListener {
    void onPlatformClick(SharePlatform sharePlatform);

    void onCloseClick();
}
