/*
 * Declares the calls that rows on the video detail page make back into the page. Rows use it to
 * open the comment input, send a comment like, react to taps on comment text and report that a
 * share finished.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.widget.CheckedTextView;

import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.NormalCommentEntity;

/**
 * What the page's rows ask of the page.
 */
public interface VideoDetailCallback {

    /** Opens the comment input; replyTo is the comment answered, null for a new comment. */
    void showCommentInput(NormalCommentEntity replyTo);

    void praiseComment(CommentPraiseRequest request);

    /** A comment row's text (fromCommentToggle) or its quoted reply was tapped. */
    void onCommentChecked(CheckedTextView view, int position, boolean fromCommentToggle);

    void onShareSuccess();
}
