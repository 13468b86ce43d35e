package com.privetix.aipaibase.video.show.action;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.domain.callback.BaseCallback;

/**
 * Handles the result of an unfollow request for targetId. Unlike AddFansCallback, it never touches
 * followPending.
 */
class CancelFansCallback extends BaseCallback {
    final VideoDetailAdapter controller;
    final int targetId;

    CancelFansCallback(VideoDetailAdapter controller, int targetId) {
        this.controller = controller;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Object data) {
        handleResult((Boolean) data);
    }

    /**
     * True updates the item, and false only shows a try-later toast.
     */
    public void handleResult(Boolean isSuccess) {
        if (isSuccess) {
            controller.markUnfollowed(targetId);
        } else {
            AppComponent.getInstance().getToaster().showToast(controller.activity, "取消粉失败,请稍后再试");
        }
    }

    @Override
    public void onFailure(int retcode, String errorMsg) {
        AppComponent.getInstance().getToaster().showToast(controller.activity, errorMsg);
    }
}
