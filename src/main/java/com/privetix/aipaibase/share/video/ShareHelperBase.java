package com.privetix.aipaibase.share.video;

/**
 * Base of the share helpers, which are all static.
 */
public class ShareHelperBase {
}
