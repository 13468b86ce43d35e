/*
 * Turns a VideoInfo into a video share entity and shows the common share sheet for it. Titles and
 * texts come from string-resource templates filled with the video's fields, the picture from its
 * big image field, and the target from its URL with the playback path rewritten to the share path.
 * The caller's listener is wrapped in VideoShareCallback before ShareDialogs.showShareDialog
 * receives it.
 */
package com.privetix.aipaibase.share.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.share.constants.ShareContentType;
import com.privetix.aipaibase.share.constants.ShareWindowType;
import com.privetix.aipaibase.share.entity.BaseShareEntity;
import com.privetix.aipaibase.share.listener.ShareListener;
import com.privetix.aipaibase.share.sheet.ShareDialogs;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;

public class VideoShareHelper extends ShareHelperBase {


    private static final String buildShareTitle(Context context, VideoInfo videoInfo) {
        return String.format(context.getResources().getString(R.string.video_share_title), videoInfo.title);
    }


    private static final String buildShareContent(Context context, VideoInfo videoInfo) {
        // Nickname and adwords fill the template in that order.
        return String.format(context.getResources().getString(R.string.video_share_content), videoInfo.nickname, videoInfo.adwords);
    }

    private static String buildWeiboContent(Context context, VideoInfo videoInfo) {
        return String.format(context.getString(R.string.video_share_content_weibo), videoInfo.title);
    }


    /**
     * 显示视频分享弹窗
     *
     * @param activity         发起分享的activity
     * @param videoInfo        视频信息
     * @param theme            显示主题
     * @param windowType       弹窗类型
     * @param listener         弹窗点击监听对象
     */
    public static final Dialog showVideoShareDialog(Activity activity, VideoInfo videoInfo,
                                              int theme, ShareWindowType windowType, ShareListener listener) {
        return buildShareDialog(activity, videoInfo, theme, windowType, listener);
    }

    /**
     * 将 c、hd 路径的视频地址换成 s 路径的分享地址
     */
    public static String toShareUrl(String content) {
        // Each replace swaps every occurrence of one of four host-and-path prefixes for the same
        // host's /s path, so URLs under the first host's hd path and under its c path both end up
        // under /s; a null content throws.
        return content.replace("http://www.videosite.example/c", "http://www.videosite.example/s")
                .replace("http://www.videosite.example/hd", "http://www.videosite.example/s")
                .replace("http://games.videosite.example/c", "http://games.videosite.example/s")
                .replace("http://m.videosite.example/c", "http://m.videosite.example/s")
                ;
    }

    private static final Dialog buildShareDialog(Activity context, VideoInfo videoInfo,
                                                 int theme, ShareWindowType windowType, ShareListener listener) {
        BaseShareEntity baseShareEntity = new BaseShareEntity();
        baseShareEntity.setPicUrl(videoInfo.big);
        baseShareEntity.setShareContent(buildShareContent(context, videoInfo));
        baseShareEntity.setTitle(buildShareTitle(context, videoInfo));
        baseShareEntity.setWeiboShareContent(buildWeiboContent(context, videoInfo));
        baseShareEntity.setTargetUrl(toShareUrl(videoInfo.url));

        baseShareEntity.setShareContentType(ShareContentType.VIDEO);
        // isVideo is false here, so the regular share layout is used rather than the video one,
        // even though the content type is VIDEO.
        return ShareDialogs.showShareDialog(context, false, theme, windowType, baseShareEntity, new VideoShareCallback(listener));
    }


}
