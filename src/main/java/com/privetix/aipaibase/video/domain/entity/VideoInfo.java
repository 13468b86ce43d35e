package com.privetix.aipaibase.video.domain.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A video as the video server describes it. Two infos with the same id are the same video.
 */
public class VideoInfo implements Serializable {
    public String id;
    public String title;
    public String nickname;
    public String adwords;
    /** The cover picture's URL. */
    public String big;
    /** The video page's URL. */
    public String url;

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoInfo && TextUtils.equals(id, ((VideoInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
