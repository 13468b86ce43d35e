/*
 * Lists what the presenter asks of the video page. It renders the first load of header rows with
 * comments and appends later comment pages. It also reports the outcome of loading, sending a
 * comment, liking and reporting.
 */
package com.privetix.aipaibase.video.show.activity.video;

import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.designpattern.clean.view.BaseView;

import java.util.ArrayList;

/**
 * The video page as its presenter drives it.
 */
public interface VideoDetailView extends BaseView {

    /** The whole page: header rows, then the first comment page. */
    void showVideoDetail(ArrayList<VideoDetailEntity> list, VideoDetailNetEntity detail, int commentTotal);

    /** A later comment page, to append. */
    void showMoreComments(ArrayList<VideoDetailEntity> page, int commentTotal);

    void onVideoInfoLoaded(VideoDetailNetEntity detail);

    void showLoadFailed();

    void showToast(String message);

    void onCommentSent();

    /**
     * Gets back the same request that was sent, so the view can tell which comment's like went
     * through.
     */
    void showPraiseSuccess(CommentPraiseRequest request);

    void showPraiseFailed();

    void onReportSuccess();

    void onReportFailed();
}
