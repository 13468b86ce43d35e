/*
 * A process-wide singleton whose resolve hands the URL to HttpUtil.serverUrl and returns the
 * result; VideoUrlLoader calls it right before playing.
 */
package com.privetix.aipaibase.video.domain.source;

import com.privetix.base.util.http.HttpUtil;

/**
 * Turns a resolved source URL into the URL the player opens.
 */
public class VideoSourceManager {
    /**
     * Created when the class loads, so getInstance needs no locking or null check.
     */
    private static final VideoSourceManager instance = new VideoSourceManager();
    private boolean resolved;

    public static VideoSourceManager getInstance() {
        return instance;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    /** The playable URL: the source's host is the configured server when one is set. */
    public String resolve(String url) {
        return HttpUtil.serverUrl(url);
    }
}
