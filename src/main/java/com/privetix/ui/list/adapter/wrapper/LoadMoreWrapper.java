/*
 * Positions below the inner count go straight to the inner adapter, and the one position equal to
 * that count is the footer, as isFooter decides; without a load-more view no footer position
 * exists. The constructor ties the wrapper to one list by adding a scroll listener to it.
 */
package com.privetix.ui.list.adapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.ui.list.adapter.CommonAdapter;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;

/**
 * Shows the inner adapter's rows followed by one full-width load-more footer. The listener hears
 * when the footer is bound and, on every scroll, how many items are left below the last visible
 * one.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Kept clear of the 0 that CommonAdapter returns by default, so the footer is never mistaken
     * for a row type.
     */
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;

    public interface OnLoadMoreListener {
        void onLoadMoreShown();

        void onRemainingItems(int itemsLeft);
    }

    private final CommonAdapter<T> inner;
    private View loadMoreView;
    /**
     * May be set after construction; the scroll listener reads it on each scroll and does nothing
     * while it is null.
     */
    private OnLoadMoreListener listener;

    public LoadMoreWrapper(CommonAdapter<T> inner, RecyclerView list) {
        this.inner = inner;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so grids are counted too; other
                // layout managers get no remaining-count calls.
                if (listener != null && manager instanceof LinearLayoutManager) {
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    // E.g. with 20 rows and row 15 last visible, 4 are left; when the footer at
                    // position 20 is visible, the -1 is clamped to 0.
                    listener.onRemainingItems(Math.max(0, inner.getItemCount() - 1 - last));
                }
            }
        });
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    private boolean isFooter(int position) {
        return loadMoreView != null && position == inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_LOAD_MORE : inner.getItemViewType(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LOAD_MORE ? new ItemViewHolder(loadMoreView)
                : inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        } else if (listener != null) {
            // Runs on every bind of the footer, not once per load.
            listener.onLoadMoreShown();
        }
    }

    @Override
    public int getItemCount() {
        // Setting or clearing the load-more view changes the count by one, which the list learns
        // only after a notify call.
        return inner.getItemCount() + (loadMoreView == null ? 0 : 1);
    }

    /** In a grid the footer takes the whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid manager set before the wrapper is attached gets the lookup, which gives
        // every other row one span.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
