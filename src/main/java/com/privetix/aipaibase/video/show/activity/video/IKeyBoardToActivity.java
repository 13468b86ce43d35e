/*
 * Implemented by VideoDetailActivity: a switch stops the list from scrolling, and a reset clears
 * the reply target.
 */
package com.privetix.aipaibase.video.show.activity.video;

/**
 * What the comment keyboard tells its activity.
 */
public interface IKeyBoardToActivity {
  void onKeyBoardSwitch();

  void onKeyBoardReset();
}
