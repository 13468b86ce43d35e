package com.privetix.ui.ptrSrollHeaderView.scroll;

import android.view.View;

/**
 * A page whose inner scrolling view a header scroll view follows.
 */
public interface ScrollableView {

    View getScrollableView();
}
