/*
 * One Gson target shared by the detail and extra answers, so each answer fills only its own fields
 * and leaves the others null. The recommendation list sits two levels deep, under
 * recommendData.videoData.recommendData.
 */
package com.privetix.aipaibase.video.domain.entity;

import java.util.List;

/**
 * The detail response (assetInfo, userInfo) and the extra response (videoHeadText, buttonIcon,
 * recommendData) of a video; the presenter joins both into one.
 */
public class VideoDetailNetEntity {
    public AssetInfo assetInfo;
    public UserInfo userInfo;
    public String videoHeadText;
    public List<ButtonIcon> buttonIcon;
    public RecommendData recommendData;

    public static class AssetInfo {
        public String id;
        public String title;
        public String nickname;
        public String game;
        public String gameid;
        public String appName;
        public String adwords;
        public String saveTime;
        public String gameUrl;
        public String big;
        public int klass;
        public int click;
    }

    /** The uploader. */
    public static class UserInfo {
        public String bid;
        public String nickname;
        public String userPic;
        public int fansCount;
        public boolean isFans;
    }

    public static class RecommendData {
        public VideoData videoData;
    }

    public static class VideoData {
        /**
         * Reached through recommendData.videoData, and either level may be null when the answer
         * leaves it out.
         */
        public List<VideoInfo> recommendData;
    }
}
