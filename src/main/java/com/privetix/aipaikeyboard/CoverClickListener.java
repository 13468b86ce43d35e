/*
 * Click handler for the cover view: passes "reset" to b_2.a, then runs the keyboard's d()
 * override, which hides the cover again.
 */
package com.privetix.aipaikeyboard;

import android.view.View;

class CoverClickListener implements View.OnClickListener {
    final PrivetixEmoticonsKeyBoard board;

    CoverClickListener(PrivetixEmoticonsKeyBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        sj.keyboard.utils.b_2.a("reset");
        board.d();
    }
}
