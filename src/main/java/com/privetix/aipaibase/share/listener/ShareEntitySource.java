/*
 * Getters that UmShareHelper.createUmShareEntity reads to fill a UmShareEntity; an empty picture
 * URL means no image.
 */
package com.privetix.aipaibase.share.listener;

/**
 * The content a share is built from.
 */
public interface ShareEntitySource {
    String getTitle();

    String getShareContent();

    String getWeiboShareContent();

    String getPicUrl();

    String getTargetUrl();
}
