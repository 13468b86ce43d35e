package com.privetix.aipaibase.video.domain.entity;

import java.io.Serializable;

/**
 * A video as the video server describes it.
 */
public class VideoInfo implements Serializable {
    public String title;
    public String nickname;
    public String adwords;
    /** The cover picture's URL. */
    public String big;
    /** The video page's URL. */
    public String url;
}
