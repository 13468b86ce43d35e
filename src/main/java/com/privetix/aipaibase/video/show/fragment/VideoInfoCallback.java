/*
 * Turns the video-info reply requested by VideoNotPublicFragment into the page's next state. An
 * audited video opens its page through FeedbackLauncher and closes the host. Otherwise the hint,
 * the button label and the fragment's type field are set, so that the fragment's click handler
 * knows whether the button goes home (type 1) or reloads (type 2). The loading bar is hidden on
 * every path that stays on the page.
 */
package com.privetix.aipaibase.video.show.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.privetix.aipaibase.R;
import com.privetix.aipaibase.video.domain.entity.VideoInfo;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.base.clean.data.callback.RequestCallback;

class VideoInfoCallback extends RequestCallback {
  final VideoNotPublicFragment fragment;
  final Context context;
  final TextView hintView;
  final TextView actionButton;

  VideoInfoCallback(VideoNotPublicFragment fragment, Context context, TextView hintView, TextView actionButton) {
    this.fragment = fragment;
    this.context = context;
    this.hintView = hintView;
    this.actionButton = actionButton;
  }

  @Override
  public void onSuccess(Object data) {
    handleInfo((VideoInfo) data);
  }

  public void handleInfo(VideoInfo videoInfo) {
    // An audited video opens its video page and closes this one.
    if (videoInfo.audit == 1) {
      FeedbackLauncher.launch(context, videoInfo);
      fragment.finishActivity();
    } else if (videoInfo.share == 0) {
      hintView.setText(context.getString(R.string.video_private));
      actionButton.setText("回到首页");
      fragment.type = 1;
      fragment.loadingBar.setVisibility(View.GONE);

    } else {
      hintView.setText(context.getString(R.string.video_auditing));
      actionButton.setText("刷新");
      fragment.loadingBar.setVisibility(View.GONE);
      fragment.type = 2;
    }
  }

  @Override
  public void onFailure(int errorCode, String msg) {
    fragment.loadingBar.setVisibility(View.GONE);
    hintView.setText(context.getString(R.string.video_auditing));
    actionButton.setText("刷新");
  }
}
