/*
 * The fields that VideoDetailModel.praiseComment posts, under the same names bid, cid and
 * commentId.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * Who (bid, empty when logged out) praises which comment of which video (cid).
 */
public class CommentPraiseRequest {
    public String bid;
    public String cid;
    public String commentId;
}
