// Stand-in for the share SDK's SHARE_MEDIA platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here; the SDK's enum has many more.
     */
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
