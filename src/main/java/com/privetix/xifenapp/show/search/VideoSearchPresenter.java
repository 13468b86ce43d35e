/*
 * Shows video search results in a two-column grid. present wires the row adapter into a
 * LoadMoreWrapper with load-more and scroll listeners, then starts the first load. New keywords
 * reach refresh through the base class's bus handler. Every request goes through loadVideos, which
 * skips while the shared loading flag is set and hands the result to a VideoSearchCallback built
 * with the reload choice.
 */
package com.privetix.xifenapp.show.search;

import android.support.v7.widget.GridLayoutManager;

import com.privetix.base.util.LogUtil;
import com.privetix.ui.list.adapter.wrapper.LoadMoreWrapper;
import com.privetix.xifenapp.data.search.SearchApi;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;
import com.privetix.xifenapp.show.view.search.VideoSearchView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoSearchPresenter extends SearchListPresenter<VideoSearchView, Object> {
    /**
     * The adapter is given this same list, so it has to be changed in place (clear, add) for the
     * grid to show updates.
     */
    List<SearchResultVideoEntity> videos = new ArrayList<>();

    @Inject
    public VideoSearchPresenter() {
    }

    @Override
    public void present() {
        // setupGrid must run before loadVideos, because clearResults and the request path rely on
        // the wrapperAdapter it creates.
        setupGrid();
        mView.setLoadingVisible(true);
        mView.setFailureVisible(false);
        mView.setEmptyVisible(false);
        loadVideos(false);
    }

    // =========================================================
    // For requesting results
    // =========================================================
    void loadVideos(boolean reload) {
        // A call made while a request runs is dropped, not queued; only refresh records a pending
        // reload.
        if (loading) {
            return;
        }
        LogUtil.log(keyword);
        SearchApi.searchVideos(keyword, page, new VideoSearchCallback(this, reload));
    }

    // =========================================================
    // For Adapter
    // =========================================================
    private void setupGrid() {
        adapter = new VideoResultAdapter(this, mView.getContext(), mView.getItemLayoutRes(), videos);
        wrapperAdapter = new LoadMoreWrapper<>(adapter, mView.getRecyclerView());
        wrapperAdapter.setLoadMoreView(mView.getLoadMoreView());
        mView.showLoadingMore(false);
        mView.showNoMoreData(false);
        wrapperAdapter.setOnLoadMoreListener(new VideoLoadMoreListener(this));
        scrollListener = new VideoTopScrollListener(this);
        // Two cells per row.
        layoutManager = new GridLayoutManager(mView.getContext(), 2);
        mView.setupRecyclerView(wrapperAdapter, layoutManager, scrollListener);
    }

    public void refreshEmptyState() {
        // The loading view shows only when the grid is empty, so reloading does not cover videos
        // already shown.
        mView.setLoadingVisible(videos.size() == 0);
        loadVideos(false);
    }

    // =========================================================
    // For refreshing search results
    // =========================================================
    @Override
    public void refresh() {
        // A refresh during a load only sets refreshPending, so it can be run after that load
        // finishes instead of overlapping it.
        if (loading) {
            refreshPending = true;
            return;
        }
        // Restarting at page 1 with endReached cleared and reload true asks for the first page
        // again, to replace the current videos.
        page = 1;
        endReached = false;
        loadVideos(true);
    }

    @Override
    public void clearResults() {
        videos.clear();
        wrapperAdapter.notifyDataSetChanged();
    }
}
