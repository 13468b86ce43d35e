/*
 * Mutable bean whose getters implement ShareEntitySource, so share code reads it like any other
 * source. Being Serializable lets it go into an Intent extra with all its fields, the enum
 * included. shareContentType has a setter but no getter.
 */
package com.privetix.aipaibase.share.entity;

import com.privetix.aipaibase.share.constants.ShareContentType;
import com.privetix.aipaibase.share.listener.ShareEntitySource;

import java.io.Serializable;

/**
 * Share content as the app describes it; it travels to the share screen as an extra.
 */
public class BaseShareEntity implements ShareEntitySource, Serializable {
    /**
     * Every field stays null until its setter runs.
     */
    private String title;
    private String shareContent;
    /**
     * Kept apart from shareContent so a Weibo post can carry its own text.
     */
    private String weiboShareContent;
    private String picUrl;
    private String targetUrl;
    /**
     * Enums serialize by name, so renaming a ShareContentType constant breaks reading an entity
     * serialized before the rename.
     */
    private ShareContentType shareContentType;

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public String getWeiboShareContent() {
        return weiboShareContent;
    }

    public void setWeiboShareContent(String weiboShareContent) {
        this.weiboShareContent = weiboShareContent;
    }

    @Override
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareContentType(ShareContentType shareContentType) {
        this.shareContentType = shareContentType;
    }
}
