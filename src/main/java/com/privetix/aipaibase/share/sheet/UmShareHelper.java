/*
 * Bridges the app's share content to the share SDK. createUmShareEntity copies a ShareEntitySource
 * into a UmShareEntity once. Each shareTo method then picks a SHARE_MEDIA platform and the text
 * for it. The private share method builds one ShareAction carrying the title, text, target URL and
 * image. The SDK's callbacks arrive at a ResultListener, which relays them to the caller's
 * ShareListener and drops them when that listener is null.
 */
package com.privetix.aipaibase.share.sheet;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.aipaibase.share.entity.UmShareEntity;
import com.privetix.aipaibase.share.listener.ShareEntitySource;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares through the share SDK and reports its outcome to a ShareListener, which may be null.
 */
public class UmShareHelper {

    public static UmShareEntity createUmShareEntity(Activity activity, ShareEntitySource source) {
        UmShareEntity entity = new UmShareEntity();
        entity.title = source.getTitle();
        entity.text = source.getShareContent();
        entity.weiboText = source.getWeiboShareContent();
        entity.targetUrl = source.getTargetUrl();
        // A null or empty picture URL builds no UMImage, so image stays null and withMedia later
        // receives null.
        if (!TextUtils.isEmpty(source.getPicUrl())) {
            entity.image = new UMImage(activity, source.getPicUrl());
        }
        return entity;
    }

    public static void shareToQzone(Activity activity, UmShareEntity entity, ShareListener listener) {
        share(activity, SHARE_MEDIA.QZONE, entity, entity.text, listener);
    }

    public static void shareToWeixin(Activity activity, UmShareEntity entity, ShareListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN, entity, entity.text, listener);
    }

    public static void shareToWeixinCircle(Activity activity, UmShareEntity entity, ShareListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, entity, entity.text, listener);
    }

    public static void shareToQq(Activity activity, UmShareEntity entity, ShareListener listener) {
        share(activity, SHARE_MEDIA.QQ, entity, entity.text, listener);
    }

    public static void shareToSina(Activity activity, UmShareEntity entity, ShareListener listener) {
        // Sina is the only platform that gets weiboText; every other shareTo method passes
        // entity.text.
        share(activity, SHARE_MEDIA.SINA, entity, entity.weiboText, listener);
    }

    /**
     * The text arrives as its own argument, so one entity serves both the Weibo text and the
     * common text. Each call makes a new ShareAction and a new ResultListener, so consecutive
     * shares share no callback state.
     */
    private static void share(Activity activity, SHARE_MEDIA platform, UmShareEntity entity, String text, ShareListener listener) {
        new ShareAction(activity).setPlatform(platform)
                .withTitle(entity.title)
                .withText(text)
                .withTargetUrl(entity.targetUrl)
                .withMedia(entity.image)
                .setCallback(new ResultListener(listener))
                .share();
    }

    /**
     * Adapts the SDK's UMShareListener to ShareListener and ignores which platform reported. Every
     * callback checks for null first, because callers may pass no listener.
     */
    static class ResultListener implements UMShareListener {
        final ShareListener listener;

        ResultListener(ShareListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (listener != null)
                listener.onShareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (listener != null)
                listener.onShareError();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (listener != null)
                listener.onShareCancel();
        }
    }
}
