/*
 * Handles the result of a nickname update. On success it stores the decoded nickname in the
 * account's user info, posts an "updata_name" action event and closes the page after 2000 ms.
 * Otherwise it shows a failure status, or the server message when the request itself fails.
 */
package com.privetix.xifenapp.show.profile;

import com.privetix.aipaibase.event.ActionEvent;
import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.app.AppComponentManager;

import java.net.URLDecoder;

class NickNameSubmitCallback extends BaseCallback {
  final ZoneEditNickPresenter presenter;
  final String nickName;

  NickNameSubmitCallback(ZoneEditNickPresenter presenter, String nickName) {
    this.presenter = presenter;
    this.nickName = nickName;
  }

  @Override
  public void onSuccess(Object result) {
    // A null payload fails when onSubmitResult unboxes it.
    onSubmitResult((Boolean) result);
  }

  public void onSubmitResult(Boolean success) {
    if (success) {
      presenter.showLoading(true, 161, "提交成功");
      // nickName holds the URL-encoded text sent to the server, so it is decoded back before being
      // stored locally.
      AppComponentManager.getComponent().getAccountManager()
        .getUserInfo().setNickname(URLDecoder.decode(nickName));
      BusHelper.post(new ActionEvent("updata_name"));
      presenter.getView().finishDelayed(2000);
    } else {
      presenter.showLoading(true, 162, "提交失败");
    }
  }

  @Override
  public void onFailure(int code, String message) {
    presenter.getView().showToast(message);
    // This is the presenter's dialog, created by the showLoading call made while submitting.
    presenter.loadingDialog.cancel();
  }
}
