/*
 * Callback that a comment carries, stored and read through NormalCommentEntity's click-listener
 * accessors.
 */
package com.privetix.aipaibase.video.domain.entity;

/**
 * A tap on a comment's text.
 */
public interface IClickSpanListener {
    void onClick();
}
