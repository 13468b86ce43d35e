/*
 * Handles the left button of a dialog by sending an unfollow request for the presenter's bid
 * through the account's relation manager. On success it resets the fans text and clears the follow
 * flag in the user zone info. The right button does nothing.
 */
package com.privetix.xifenapp.show.profile;

import com.privetix.base.clean.domain.callback.BaseCallback;
import com.privetix.base.tools.dialog.listener.DialogClickListener;

class UnfollowDialogListener implements DialogClickListener{

    private final MyZonePresenter presenter;

    UnfollowDialogListener(MyZonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClickLeft() {
        presenter.accountManager.getRelationManager().unfollow(presenter.activity, presenter.bid, new BaseCallback() {
            @Override
            public void onSuccess(Object data) {
                showUnfollowed((Boolean) data);
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    void showUnfollowed(Boolean data) {
        presenter.mView.setFansText("粉Ta");
        presenter.userZoneInfo.setIsFans(false);
    }

    @Override
    public void onClickRight() {

    }
}
