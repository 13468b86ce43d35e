/*
 * Like-button handler for one comment: it logs a click event, builds a CommentPraiseRequest from
 * the current account, the adapter's video id and the entity's comment id, then passes the request
 * to the adapter's callback.
 */
package com.privetix.aipaibase.video.show.action;

import android.view.View;

import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.aipaibase.video.domain.entity.VideoDetailEntity;
import com.privetix.aprsdk.ApMobileSDK;

class CommentPraiseListener implements View.OnClickListener {
    final VideoDetailAdapter adapter;
    final VideoDetailEntity entity;

    CommentPraiseListener(VideoDetailAdapter adapter, VideoDetailEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        ApMobileSDK.newInstance()
                .clickEvent("60000182");
        CommentPraiseRequest request = new CommentPraiseRequest();
        // A logged-out user sends an empty bid, not null.
        request.bid = adapter.accountManager.isLogin() ? adapter.accountManager.getBid()  : "";
        request.cid = adapter.videoInfo.id;
        request.commentId = entity.normalCommentEntity.id;
        adapter.callback.praiseComment(request);
    }
}
