/*
 * Contract for the user results tab: a presenter toggles the loading, error and empty states,
 * installs the adapter, layout manager and scroll listener, drives the load-more footer, and binds
 * each SearchResultUserEntity to its holder.
 */
package com.privetix.xifenapp.show.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.list.adapter.holder.ItemViewHolder;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;

/**
 * The user tab of the search results.
 */
public interface UserSearchView extends BaseView {
    void showLoading(boolean visible);

    void showError(boolean visible);

    void showEmpty(boolean visible);

    int getItemLayoutId();

    RecyclerView getListView();

    View getLoadMoreView();

    void showLoadingMore(boolean visible);

    void showNoMoreData(boolean visible);

    void setupRecyclerView(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager,
            RecyclerView.OnScrollListener scrollListener);

    void setResultCount(int count);

    /**
     * Fed by UserTopScrollListener with the current top-of-list flag.
     */
    void setListAtTop(boolean top);

    void bindItem(ItemViewHolder holder, SearchResultUserEntity entity, int position);
}
