package com.privetix.aipaibase.video.show.action;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.base.clean.domain.callback.BaseCallback;

/**
 * Handles the result of a follow request for position. The payload must be a non-null Boolean,
 * because the cast and unboxing throw otherwise.
 */
class AddFansCallback extends BaseCallback {
    final VideoDetailAdapter controller;
    final int position;

    AddFansCallback(VideoDetailAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        handleResult((Boolean) data);
    }

    public void handleResult(Boolean isSuccess) {
        if (isSuccess) {
            controller.markFollowed(position);
        } else {
            // Clearing followPending lets the user send another follow request. On success,
            // markFollowed handles the rest.
            controller.followPending = false;
            AppComponent.getInstance().getToaster().showToast(controller.activity, "添加粉丝失败");
        }
    }

    @Override
    public void onFailure(int retcode, String errorMsg) {
        controller.followPending = false;
        AppComponent.getInstance().getToaster().showToast(controller.activity, errorMsg);
    }
}
