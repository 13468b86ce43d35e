/*
 * Passes taps on the keyboard's more button to whatever MoreButtonListener the keyboard holds at
 * that moment, so setBtnMoreClickListener must run before the first tap.
 */
package com.privetix.aipaibase.video.ui;

import android.view.View;

class MoreButtonClickListener implements View.OnClickListener{
  final PrivetixEmotionsKeyBoardPlayerNew keyBoard;

  MoreButtonClickListener(PrivetixEmotionsKeyBoardPlayerNew keyBoard) {
    this.keyBoard = keyBoard;
  }

  @Override
  public void onClick(View v) {
    keyBoard.moreClickListener.moreOnClick(v);
  }
}
