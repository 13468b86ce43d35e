/*
 * Reports a password update to ZoneEditPwdPresenter. Success shows a saved status, marks the
 * password as set and closes the page; a nonzero code shows the server message; a failed request
 * shows a failure status.
 */
package com.privetix.xifenapp.show.profile;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.chalk.suit.net.http.response.model.BaseResult;

/**
 * The payload is cast unchecked to BaseResult<String>, and code 0 means saved.
 */
class PasswordSaveCallback extends BaseCallback {
  final ZoneEditPwdPresenter presenter;

  PasswordSaveCallback(ZoneEditPwdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object result) {
    onSaveResult((BaseResult<String>) result);
  }

  public void onSaveResult(BaseResult<String> result) {
    if (result.code == 0) {
      presenter.showLoading(true, 161, "保存成功！");
      // Once this is set, a later save on the same presenter asks for the old password.
      presenter.hasResetPassword = true;
      presenter.getView().finishPage();
    } else {
      presenter.getView().showToast(result.message);
      presenter.loadingDialog.cancel();
    }
  }

  @Override
  public void onFailure(int code, String message) {
    presenter.showLoading(true, 162, "保存失败");
  }

}
