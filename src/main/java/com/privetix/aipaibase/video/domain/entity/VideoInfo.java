package com.privetix.aipaibase.video.domain.entity;

import java.io.Serializable;

/**
 * A video as lists, history and the video page pass it around. Two infos are equal when their ids
 * are.
 */
public class VideoInfo implements Serializable {
    public String id;
    public String bid;
    public String gameid;
    public String nickname;
    public String title;
    public String big;
    public String url;
    public String adwords;
    public String quality;
    public int isClass;
    /** 1 once the video passed audit. */
    public int audit;
    /** 0 when the uploader keeps the video private. */
    public int share;

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoInfo && id != null && id.equals(((VideoInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
