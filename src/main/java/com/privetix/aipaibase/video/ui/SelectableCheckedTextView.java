/*
 * A CheckedTextView that passes every touch to a TextSelectHelper for text selection while keeping
 * its normal touch handling, and forwards a selection listener to that helper.
 */
package com.privetix.aipaibase.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckedTextView;

/**
 * <pre>
 * 支持文字选中的CheckedTextView
 * </pre>
 */
public class SelectableCheckedTextView extends CheckedTextView {

  private TextSelectHelper selectionHelper = new TextSelectHelper(this);

  public SelectableCheckedTextView(Context context) {
    super(context);
  }

  public SelectableCheckedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectableCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Field initializers run only after the CheckedTextView constructor returns, so a touch that
    // arrives earlier finds no helper; in that case one is made here.
    if (selectionHelper == null) {
      selectionHelper = new TextSelectHelper(this);
    }
    selectionHelper.handleTouchEvent(event);
    // Whatever the helper does, the return value comes from CheckedTextView alone.
    return super.onTouchEvent(event);
  }

  public void setOnTextSelectedListener(TextSelectHelper.OnTextSelectedListener onTextSelectedListener) {
    this.selectionHelper.setOnTextSelectedListener(onTextSelectedListener);
  }

}
