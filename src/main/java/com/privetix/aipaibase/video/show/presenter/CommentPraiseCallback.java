/*
 * Passes the result of a comment praise request to the view. On success the view gets back the
 * original request so it can tell which comment was praised. The response text itself is not used.
 */
package com.privetix.aipaibase.video.show.presenter;

import com.privetix.aipaibase.video.domain.entity.CommentPraiseRequest;
import com.privetix.base.clean.data.callback.RequestCallback;

class CommentPraiseCallback extends RequestCallback {

    final VideoDetailPresenter presenter;
    final CommentPraiseRequest request;

    CommentPraiseCallback(VideoDetailPresenter presenter, CommentPraiseRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void onSuccess(Object data) {
        onPraiseSuccess((String) data);
    }

    public void onPraiseSuccess(String result) {
        presenter.view.showPraiseSuccess(request);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        presenter.view.showPraiseFailed();
    }
}
