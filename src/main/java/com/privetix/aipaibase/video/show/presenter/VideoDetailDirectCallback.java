/*
 * Stores the direct detail response on the presenter and tries assembly as part 3. That response
 * holds the click, fan and counter fields assembleIfReady copies into the main detail. Assembly
 * only proceeds once detail, extra and comment rows are also present. A failure shows the
 * load-failed state and logs the code and message.
 */
package com.privetix.aipaibase.video.show.presenter;

import com.privetix.aipaibase.video.domain.entity.VideoDetailDirectEntity;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.util.LogUtil;

/**
 * 视频界面需要到的相关数据：详情数据VideoDetailDirectEntity(播放量等)，额外的数据
 */
class VideoDetailDirectCallback extends RequestCallback {
    final VideoDetailPresenter presenter;

    VideoDetailDirectCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleVideoDirect((VideoDetailDirectEntity) data);
    }

    public void handleVideoDirect(VideoDetailDirectEntity videoDetailDirectEntity) {
        // 视频直接请求信息了
        presenter.directEntity = videoDetailDirectEntity;
        presenter.assembleIfReady(3, true);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

        presenter.view.showLoadFailed();
        LogUtil.error("VIdeoDetailPresenter", "code = " + statusCode + " message= " + errorMsg);
    }
}
