/*
 * Receives the result of resolving a video's playback sources and starts playback or a retry.
 * Nothing happens at all when the network is unavailable. On Wi-Fi, every source goes to the
 * activity's sourceLoader. On any other network, only the first source's low URL is resolved and
 * loaded, and the activity's quality, mode and handler are updated. An empty source list, a
 * missing low URL or a failed load each call retryLoad with the retry flag given at construction.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.os.Message;
import android.text.TextUtils;

import com.media.parse.model.VideoSource;
import com.privetix.aipaibase.video.domain.source.VideoSourceManager;
import com.privetix.aipaibase.video.domain.source.VideoUrlLoader;
import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.base.util.LogUtil;
import com.privetix.base.util.net.NetworkUtil;

import java.util.List;

class VideoSourceCallback implements VideoUrlLoader.ResolveListener {
    final VideoDetailActivity activity;
    final boolean retry;

    VideoSourceCallback(VideoDetailActivity activity, boolean retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onVideoInfoLoaded(List<VideoSource> videoSources) {
        // Without a network, this callback neither plays nor retries.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            if (videoSources != null && videoSources.size() > 0) {
                // The manager is marked resolved as soon as any source exists, before either
                // network branch runs.
                VideoSourceManager.getInstance().setResolved(true);
                ApMobileSDK.newInstance().clickEvent("60000092");
                // Only the first source is consulted for the low URL. Later sources are used only
                // on the Wi-Fi path.
                String lowSource = videoSources.get(0).getLowUrl();
                if (NetworkUtil.isWifi(activity)) {
                    activity.sourceLoader.setSources(videoSources);
                    LogUtil.log(activity.logTag);
                } else {
                    // With no low URL on a non-Wi-Fi network, there is nothing to play, so a retry
                    // is requested.
                    if (TextUtils.isEmpty(lowSource)) {
                        LogUtil.log("weiqi4");
                        activity.retryLoad(retry);
                    } else {
                        LogUtil.log(activity.logTag);
                        activity.loadVideo(VideoSourceManager.getInstance().resolve(lowSource), retry);
                        // The quality string "14" and mode 21 are fixed values set together with
                        // the low-URL load.
                        activity.videoInfo.quality = "14";
                        activity.setMode(21);
                        ApMobileSDK.newInstance().clickEvent("60000092");
                        // Message what=30 is sent through the activity's own handler, so its
                        // effect is decided there.
                        Message msg = activity.handler.obtainMessage(30);
                        activity.handler.sendMessage(msg);
                        LogUtil.log(activity.logTag);
                    }
                }
            } else {
                LogUtil.log("weiqi5");
                activity.retryLoad(retry);
            }
        }
    }

    /**
     * A resolve failure takes the same retry path as an empty source list.
     */
    @Override
    public void onLoadFailed() {
        LogUtil.log("weiqi6");
        activity.retryLoad(retry);
    }
}
