package com.privetix.aipaibase.video.show.action;

import com.privetix.base.tools.dialog.listener.DialogClickListener;

/**
 * Unfollow confirmation. The left button unfollows the user at the given list position, and the
 * right button does nothing.
 */
class FansDialogListener implements DialogClickListener {

    final VideoDetailAdapter controller;
    final String nickname;
    final int position;


    FansDialogListener(VideoDetailAdapter controller, String nickname, int position) {
        this.controller = controller;
        this.nickname = nickname;
        this.position = position;
    }

    @Override
    public void onClickLeft() {
        this.controller.unfollow(this.nickname, this.position);
    }

    @Override
    public void onClickRight() {

    }
}
