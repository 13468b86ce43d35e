/*
 * Handles the outcome of a follow request for the zone presenter: on success it updates the fans
 * text, marks the user zone info as followed, and asks the presenter to show a hint dialog.
 */
package com.privetix.xifenapp.show.profile;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.xifenapp.R;

class FollowCallback extends BaseCallback {

    private final MyZonePresenter presenter;

    FollowCallback(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        showFollowed((Boolean) data);
    }

    /**
     * The passed value is not read; a success alone drives the update, and a failure leaves view
     * and flag unchanged.
     */
    void showFollowed(Boolean data) {
        presenter.mView.setFansText("已粉");
        presenter.userZoneInfo.setIsFans(true);
        presenter.showHintDialog("关注成功", R.string.click_my_zone_chat, "10020000022");
    }

    @Override
    public void onFailure(int code, String message) {

    }
}
