/*
 * Receives the zone-info result for MyZonePresenter and writes straight into that presenter's
 * package-visible fields. It stores the info, asks the view to show it and sets the fans button's
 * visibility from isSelf. For another user's zone it then starts a second, nested query for the
 * follow status of presenter.bid and updates the button text once that query returns. The nested
 * callback reads presenter.userZoneInfo when it completes, so it uses whatever info is stored at
 * that moment.
 */
package com.privetix.xifenapp.show.profile;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.xifenapp.app.AppComponentManager;

import java.util.Arrays;
import java.util.Map;

/**
 * Loads zone info into MyZonePresenter. For another user's zone, it then asks for the follow
 * status of presenter.bid.
 */
class MyZoneInfoCallback extends BaseCallback {

    final MyZonePresenter presenter;

    MyZoneInfoCallback(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The payload is cast to UserZoneInfo, so any other type throws ClassCastException here.
        handleZoneInfo((UserZoneInfo) data);
    }

    void handleZoneInfo(UserZoneInfo userZoneInfo) {

        // A null result keeps the previous info and view, and shows no error.
        if (userZoneInfo != null) {
            presenter.userZoneInfo = userZoneInfo;

            //成功加载粉丝数量等信息
            presenter.mView.showZoneInfo(presenter.userZoneInfo);
            //如果是自己添加其他信息，其他用户添加粉丝状态
            if (presenter.isSelf) {
                presenter.mView.setFansButtonVisible(false);
            } else {
                presenter.mView.setFansButtonVisible(true);
                //添加关注信息
                AppComponentManager.getComponent().getAccountManager().getRelationManager()
                        .queryFansStatus(Arrays.asList(presenter.bid), new BaseCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // Unchecked cast: the payload is taken to be a map from bid to
                                // follow flag.
                                handleFansStatus((Map<String, Boolean>) data);
                            }

                            void handleFansStatus(Map<String, Boolean> data) {
                                // A missing entry for bid passes null to setIsFans.
                                Boolean isFans = data.get(presenter.bid);
                                // The button text is read back from userZoneInfo, not taken from
                                // isFans directly.
                                presenter.userZoneInfo.setIsFans(isFans);
                                // Example: a map holding true for bid gives "已粉", and one holding
                                // false gives "粉Ta".
                                presenter.mView.getFansButton().setText(
                                        presenter.userZoneInfo.isFans() ? "已粉" : "粉Ta");
                            }

                            @Override
                            public void onFailure(int code, String message) {

                            }
                        });
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Only a zone-info failure shows a toast and the load-error state. A failed follow-status
        // query is silent.
        AppComponentManager.getComponent().getToaster().showToast(presenter.activity, "请求失败");
        presenter.mView.showLoadError();
    }
}
