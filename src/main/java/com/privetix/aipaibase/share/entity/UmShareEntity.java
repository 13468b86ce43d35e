/*
 * Holds share content for the share SDK; UmShareHelper fills it once and reads either text or
 * weiboText, depending on the platform.
 */
package com.privetix.aipaibase.share.entity;

import com.umeng.socialize.media.UMImage;

/**
 * Share content ready for the share SDK; Weibo gets its own text.
 */
public class UmShareEntity {
    public String title;
    public String text;
    public String weiboText;
    public String targetUrl;
    public UMImage image;
}
