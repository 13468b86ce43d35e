// Stand-in for the outside video-source parser's model (com.media.parse): one play source of a video.
package com.media.parse.model;

public class VideoSource {
    private String url;
    private String lowUrl;

    public String getUrl() {
        return url;
    }

    public String getLowUrl() {
        return lowUrl;
    }
}
