/*
 * Detects a long press on a text view from raw touch events and hands the whole text to a
 * listener. The owner must forward its events to handleTouchEvent. DOWN records the position and
 * time, and UP checks both.
 */
package com.privetix.aipaibase.video.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Reports a text view's text on a long press that stays in place.
 */
public class TextSelectHelper {

  private final TextView textView;
  private OnTextSelectedListener onTextSelectedListener;
  private float downX;
  private float downY;
  private long downTime;

  public TextSelectHelper(TextView textView) {
    this.textView = textView;
  }

  public void handleTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downTime = event.getEventTime();
        break;
      case MotionEvent.ACTION_UP:
        int slop = ViewConfiguration.get(textView.getContext()).getScaledTouchSlop();
        // The finger must stay within the system touch slop on each axis. With a slop of 16
        // pixels, a move of 20 pixels along x cancels the report.
        boolean still = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
        // The listener fires only on release, once the press has lasted at least the long-press
        // timeout. With no listener set, nothing happens.
        if (still && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()
            && onTextSelectedListener != null) {
          onTextSelectedListener.onTextSelected(textView.getText());
        }
        break;
      default:
        break;
    }
  }

  public void setOnTextSelectedListener(OnTextSelectedListener onTextSelectedListener) {
    this.onTextSelectedListener = onTextSelectedListener;
  }

  public interface OnTextSelectedListener {
    void onTextSelected(CharSequence text);
  }
}
