/*
 * Only afterTextChanged does anything. It sets the send button from the current length, so
 * deleting the last character disables sending again.
 */
package com.privetix.aipaibase.video.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The send button is enabled only while the input holds text.
 */
class InputTextWatcher implements TextWatcher {
  final PrivetixEmotionsKeyBoardPlayerNew keyBoard;

  InputTextWatcher(PrivetixEmotionsKeyBoardPlayerNew keyBoard) {
    this.keyBoard = keyBoard;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    keyBoard.getBtnSend().setEnabled(s.length() > 0);
  }
}
