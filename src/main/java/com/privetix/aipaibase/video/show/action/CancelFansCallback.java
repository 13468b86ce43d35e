/*
 * Reports the outcome of an unfollow request for one list position: a true payload has the adapter
 * mark that position unfollowed, while a false payload or a request failure only shows a toast on
 * the adapter's activity.
 */
package com.privetix.aipaibase.video.show.action;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.domain.callback.BaseCallback;

/**
 * Handles the result of an unfollow request for position. Unlike AddFansCallback, it never touches
 * followPending.
 */
class CancelFansCallback extends BaseCallback {
    final VideoDetailAdapter controller;
    final int position;

    CancelFansCallback(VideoDetailAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        handleResult((Boolean) data);
    }

    public void handleResult(Boolean isSuccess) {
        if (isSuccess) {
            controller.markUnfollowed(position);
        } else {
            // A false result leaves the position's follow state as it was, since markUnfollowed is
            // skipped.
            AppComponent.getInstance().getToaster().showToast(controller.activity, "取消粉失败,请稍后再试");
        }
    }

    @Override
    public void onFailure(int retcode, String errorMsg) {
        AppComponent.getInstance().getToaster().showToast(controller.activity, errorMsg);
    }
}
