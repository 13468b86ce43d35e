/*
 * Contract for the video results tab, parallel to the user tab: state toggles, list setup with
 * adapter, layout manager and scroll listener, the load-more footer and result count, and binding
 * of each SearchResultVideoEntity.
 */
package com.privetix.xifenapp.show.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;

/**
 * The video tab of the search results.
 */
public interface VideoSearchView extends BaseView {
    void setLoadingVisible(boolean visible);

    void setFailureVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    int getItemLayoutRes();

    RecyclerView getRecyclerView();

    View getLoadMoreView();

    void showLoadingMore(boolean visible);

    void showNoMoreData(boolean visible);

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
            RecyclerView.OnScrollListener scrollListener);

    void setResultCount(int count);

    /**
     * Called by VideoTopScrollListener whenever the top-of-list state changes.
     */
    void setListAtTop(boolean top);

    /**
     * Unlike the user tab's bindItem, this receives no position.
     */
    void bindItemView(ItemViewHolder holder, SearchResultVideoEntity entity);
}
