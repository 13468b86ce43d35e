/*
 * Callbacks for the outcome of a share. UmShareHelper's ResultListener forwards success, error and
 * cancel to them, but never start.
 */
package com.privetix.aipaibase.share.listener;

import com.privetix.aipaibase.share.constants.SharePlatform;

/**
 * The outcome of a share, as the caller hears it.
 */
public interface ShareListener {
    void onShareSuccess();

    void onShareError();

    void onShareStart(SharePlatform platform);

    void onShareCancel();
}
