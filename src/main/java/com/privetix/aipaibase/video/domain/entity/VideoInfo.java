package com.privetix.aipaibase.video.domain.entity;

import android.text.TextUtils;

/**
 * A video as the app keeps it: its id, title and cover. Two infos with the same id are the same
 * video.
 */
public class VideoInfo {

    public String id;
    public String title;
    /** Cover picture url. */
    public String big;

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoInfo && TextUtils.equals(id, ((VideoInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
