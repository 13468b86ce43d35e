/*
 * Connects a confirmation dialog to the adapter: pressing the left button asks VideoDetailAdapter
 * to unfollow the stored user at the stored position, while the right button does nothing here.
 */
package com.privetix.aipaibase.video.show.action;

import com.privetix.base.tools.dialog.listener.DialogClickListener;

class FansDialogListener implements DialogClickListener {

    final VideoDetailAdapter controller;
    final String userId;
    final int position;


    FansDialogListener(VideoDetailAdapter controller, String userId, int position) {
        this.controller = controller;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClickLeft() {
        this.controller.unfollow(this.userId, this.position);
    }

    @Override
    public void onClickRight() {

    }
}
