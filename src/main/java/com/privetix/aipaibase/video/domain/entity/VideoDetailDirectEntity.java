/*
 * Parsed by VideoDetailModel.loadVideoDirect from the answer's data. The button totals arrive as
 * strings and the counts as ints.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * The live counters of a video: plays, the uploader's fans, and the totals of the tool buttons.
 */
public class VideoDetailDirectEntity {
    public int click;
    public int fansCount;
    public boolean isFans;
    public String flower;
    public String rewardNew;
    public String giftNew;
    public String totalShareNum;
}
