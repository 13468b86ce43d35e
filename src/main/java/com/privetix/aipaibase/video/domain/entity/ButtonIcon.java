/*
 * One tool button read from the server's data. total is a double, and VideoDetailActivity adds one
 * to the share button's total after a share.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * A tool button under the title: type 1 flower, 2 reward, 3 gift, 4 share, with its total.
 */
public class ButtonIcon {
    public int type;
    public String name;
    public double total;
}
