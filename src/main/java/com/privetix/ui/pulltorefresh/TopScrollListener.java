/*
 * Subclasses implement onTop, which is called from the RecyclerView scroll callback; no state is
 * kept between calls.
 */
package com.privetix.ui.pulltorefresh;

import android.support.v7.widget.RecyclerView;

/**
 * Reports after each scroll whether the list is at its top.
 */
public abstract class TopScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Direction -1 means up, so no room above means the list is at its top.
        onTop(!recyclerView.canScrollVertically(-1));
    }

    public abstract void onTop(boolean top);
}
