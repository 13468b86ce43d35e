/*
 * A single flat row type for the video page's list, so one adapter list can mix header rows and
 * comments. Only the fields that match videoItemType are filled; the rest stay null or false.
 */
package com.privetix.aipaibase.video.domain.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the video page; videoItemType is the row's view type and says which fields are set.
 */
public class VideoDetailEntity {
    /**
     * VideoDetailActivity expects rows of type 257 to carry videoToolItem, and appends a row of
     * type 260 as the footer that always stays last.
     */
    public int videoItemType;
    public VideoDetailNetEntity.UserInfo videoUserInfo;
    public String videoHeadText;
    public VideoToolItem videoToolItem;
    public ArrayList<VideoInfo> videoRecommendArray;
    public VideoCommentHead videoCommentHead;
    public NormalCommentEntity normalCommentEntity;
    public SpreadCommentEntity spreadCommentEntity;
    public boolean isGodComment;
    public boolean isEndGodComment;

    public static class VideoToolItem {
        public String gameUrl;
        public String videoTitle;
        public String author;
        public String gameZone;
        public String gameName;
        public String publishTime;
        public String videoDesc;
        public boolean isClass;
        public int videoLookTimes;
        public List<ButtonIcon> buttonIcon;
    }

    public static class VideoCommentHead {
        public int commentNum;
    }
}
