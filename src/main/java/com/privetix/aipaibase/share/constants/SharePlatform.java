/*
 * Six plain constants with no fields, methods or labels attached.
 */
package com.privetix.aipaibase.share.constants;

/**
 * The platforms the share sheet offers.
 */
public enum SharePlatform {
    PAI_FRIEND, QZONE, WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
