/*
 * Applies one zone-info load result to the edit-my-info screen of ZoneEditMyInfoPresenter. Data on
 * success hides the loading, empty and error states, stores the info on the presenter, binds it
 * into the rows view and puts that view back into the scroll view. A null result shows the empty
 * state, and a failure shows the error state.
 */
package com.privetix.xifenapp.show.profile;

import android.view.View;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.base.util.LogUtil;

/**
 * Handles the zone-info load for ZoneEditMyInfoPresenter. The success payload is cast to
 * UserZoneInfo, so any other type throws ClassCastException.
 */
class ZoneEditMyInfoCallback extends BaseCallback {

  final ZoneEditMyInfoPresenter owner;

  ZoneEditMyInfoCallback(ZoneEditMyInfoPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(Object result) {
    onZoneInfoLoaded((UserZoneInfo) result);
  }

  public void onZoneInfoLoaded(UserZoneInfo info) {
    // The value is logged through string concatenation, so a null info logs "null" instead of
    // throwing.
    LogUtil.log("TAG", info + "");
    // A null result counts as empty, not as an error: the scroll view is hidden and the empty
    // state shown.
    if (info != null) {
      this.owner.getView().getRefreshScrollView().setVisibility(View.VISIBLE);
      this.owner.getView().getStatusLayout().hideLoading();
      this.owner.getView().getStatusLayout().hideEmpty();
      this.owner.getView().getStatusLayout().hideError();
      // The info is stored before bindZoneInfo and updateViews so both see it. The scroll view is
      // then emptied before contentView is re-added, because a ScrollView accepts only one direct
      // child.
      this.owner.userZoneInfo = info;
      this.owner.bindZoneInfo(info);

      this.owner.getView().getRefreshScrollView().getRefreshableView().removeAllViews();
      this.owner.getView().getRefreshScrollView().getRefreshableView().addView(this.owner.contentView);
      // Among this callback's paths, only this branch calls updateViews, which also ends a running
      // pull-to-refresh.
      this.owner.updateViews();
    } else {
      this.owner.getView().getRefreshScrollView().setVisibility(View.GONE);
      this.owner.getView().getStatusLayout().showEmpty();
    }
  }

  /**
   * The error code is ignored; content is hidden and the error state shown.
   */
  @Override
  public void onFailure(int code, String message) {
    LogUtil.log("TAG", message + "");
    this.owner.getView().getRefreshScrollView().setVisibility(View.GONE);
    this.owner.getView().getStatusLayout().showError();
  }
}
