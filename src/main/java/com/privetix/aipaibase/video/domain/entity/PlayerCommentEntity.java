/*
 * A comment-list entry that holds either a NormalCommentEntity or a SpreadCommentEntity behind
 * plain getters and setters. Nothing here stops both from being set, so readers test which getter
 * returns non-null.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * A comment-list entry: a normal comment or a spread (promoted) one.
 */
public class PlayerCommentEntity {
    private NormalCommentEntity normalCommentEntity;
    private SpreadCommentEntity spreadCommentEntity;

    public NormalCommentEntity getNormalCommentEntity() {
        return normalCommentEntity;
    }

    public void setNormalCommentEntity(NormalCommentEntity normalCommentEntity) {
        this.normalCommentEntity = normalCommentEntity;
    }

    public SpreadCommentEntity getSpreadCommentEntity() {
        return spreadCommentEntity;
    }

    public void setSpreadCommentEntity(SpreadCommentEntity spreadCommentEntity) {
        this.spreadCommentEntity = spreadCommentEntity;
    }
}
