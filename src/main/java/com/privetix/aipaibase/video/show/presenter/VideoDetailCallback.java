/*
 * Receives the main video detail and stores it on the presenter. It lets the view show the detail
 * at once, then tries the combined assembly as part 1. A failure shows the load-failed state and
 * logs the status code and message.
 */
package com.privetix.aipaibase.video.show.presenter;

import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.util.LogUtil;

class VideoDetailCallback extends RequestCallback {
    final VideoDetailPresenter presenter;

    VideoDetailCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleVideoDetail((VideoDetailNetEntity) data);
    }

    public void handleVideoDetail(VideoDetailNetEntity videoDetailEntity) {
        // 保存视频详情并尝试组装
        presenter.detailEntity = videoDetailEntity;
        // The view is told before assembly, which may still wait for the extra, direct and comment
        // data.
        presenter.view.onVideoInfoLoaded(presenter.detailEntity);
        presenter.assembleIfReady(1, true);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        presenter.view.showLoadFailed();
        LogUtil.error("VIdeoDetailPresenter", "code = " + statusCode + " message= " + errorMsg); // 数据拉取异常
    }
}
