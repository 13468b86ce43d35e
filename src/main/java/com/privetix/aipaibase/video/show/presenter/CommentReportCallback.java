package com.privetix.aipaibase.video.show.presenter;

import android.text.TextUtils;

import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the outcome of a report. Code 0 is success; a missing code reads as -1 and counts as
 * failure, as does unparsable JSON. An empty body calls neither onReportSuccess nor onReportFailed.
 */
class CommentReportCallback extends HttpResponseHandler {
    final VideoDetailPresenter presenter;

    CommentReportCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String replyString) {
        if (!TextUtils.isEmpty(replyString)) {
            try {
                JSONObject json = new JSONObject(replyString);
                if (json.optInt("code", -1) == 0) {
                    presenter.view.showToast("举报成功");
                    presenter.view.onReportSuccess();
                } else {
                    presenter.view.showToast("发送失败");
                    presenter.view.onReportFailed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(0, replyString);
            }
        }
    }
    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // A network failure gives the same toast and callback as a rejected report.
        presenter.view.showToast("发送失败");
        presenter.view.onReportFailed();
    }
}
