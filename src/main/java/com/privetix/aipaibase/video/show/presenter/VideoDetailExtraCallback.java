/*
 * Stores the extra detail response and tries assembly as part 2. Its head text, button icons and
 * recommendations are later copied into the main detail. A failure shows the load-failed state and
 * logs the status code and message.
 */
package com.privetix.aipaibase.video.show.presenter;

import com.privetix.aipaibase.video.domain.entity.VideoDetailNetEntity;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.util.LogUtil;

class VideoDetailExtraCallback extends RequestCallback {
    final VideoDetailPresenter presenter;

    VideoDetailExtraCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        handleVideoExtra((VideoDetailNetEntity) data);
    }

    public void handleVideoExtra(VideoDetailNetEntity videoDetailEntity) {
        // 视频额外信息了
        presenter.extraEntity = videoDetailEntity;
        presenter.assembleIfReady(2, true);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        presenter.view.showLoadFailed();
        LogUtil.error("VIdeoDetailPresenter", "code = " + statusCode + " message= " + errorMsg);
    }
}
