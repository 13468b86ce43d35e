/*
 * An immutable entry of the more menu: a label, a drawable resource id for its icon, and whether
 * to show a red marker. VideoDetailActivity builds these for MoreMenuAdapter.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * An entry of the video page's more menu.
 */
public class VideoDetailMenuItem {
    private final String name;
    private final int resId;
    private final boolean showRedIcon;

    public VideoDetailMenuItem(String name, int resId, boolean showRedIcon) {
        this.name = name;
        this.resId = resId;
        this.showRedIcon = showRedIcon;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isShowRedIcon() {
        return showRedIcon;
    }
}
