/*
 * On a tap of the keyboard's face-sending button, sets the keyboard's faceClicked flag, calls its
 * c with -1, and switches the button to the icon that e() and onBackPressed show for that flag.
 */
package com.privetix.aipaibase.video.ui;

import android.view.View;

import com.privetix.aipaibase.R;

class FaceButtonClickListener implements View.OnClickListener{
  final PrivetixEmotionsKeyBoardPlayerNew keyBoard;

  FaceButtonClickListener(PrivetixEmotionsKeyBoardPlayerNew keyBoard) {
    this.keyBoard = keyBoard;
  }

  @Override
  public void onClick(View view) {
    keyBoard.faceClicked = true;
    keyBoard.c(-1);
    // The same icon that e() uses while faceClicked is true.
    keyBoard.faceSendingButton.setImageResource(R.drawable.ic_key_broad_j);
  }
}
