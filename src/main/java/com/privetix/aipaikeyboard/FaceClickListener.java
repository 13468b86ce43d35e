/*
 * Click handler for the face button. It sets faceClicked before calling c(-1), so the keyboard's
 * e() override can see the flag and skip its reset.
 */
package com.privetix.aipaikeyboard;

import android.view.View;

class FaceClickListener implements View.OnClickListener {
    final PrivetixEmoticonsKeyBoard board;

    FaceClickListener(PrivetixEmoticonsKeyBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View view) {
        board.faceClicked = true;
        board.c(-1);
    }
}
