/*
 * Applies one page of a video search to VideoSearchPresenter's shared fields: videos, totalCount,
 * page, loading, endReached and refreshPending. onStart sets loading. Success appends the page, or
 * replaces the list when clearFirst is set, and advances page. An error shows the failure view
 * only when nothing is listed. An empty page either shows the empty state or marks the end of
 * paging. onFinish runs a refresh queued during this request, or otherwise posts
 * SearchBarReadyEvent.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.bus.BusHelper;
import com.privetix.xifenapp.data.search.SearchCallbacks;
import com.privetix.xifenapp.data.search.entity.SearchResultVideoEntity;
import com.privetix.xifenapp.data.search.event.SearchBarReadyEvent;

import java.util.List;

class VideoSearchCallback implements SearchCallbacks.VideoSearchListener {
	final VideoSearchPresenter presenter;
	/**
	 * When true, a successful result replaces the list instead of appending to it.
	 */
	final boolean clearFirst;

	VideoSearchCallback(VideoSearchPresenter presenter, boolean clearFirst) {
		this.presenter = presenter;
		this.clearFirst = clearFirst;
	}

	@Override
	public void onSuccess(List<SearchResultVideoEntity> videos, int total) {
		this.presenter.mView.setLoadingVisible(false);
		this.presenter.mView.setFailureVisible(false);
		this.presenter.mView.setEmptyVisible(false);
		if (this.clearFirst) {
			// Cleared only on success, so a failed refresh keeps the old results in view.
			this.presenter.videos.clear();
		}
		this.presenter.videos.addAll(videos);
		// The count is never lower than the number of items held; for example, 30 loaded with a
		// reported total of 0 shows 30.
		this.presenter.totalCount = Math.max(this.presenter.videos.size(), total);
		this.presenter.mView.setResultCount(this.presenter.totalCount);
		this.presenter.wrapperAdapter.notifyDataSetChanged();
		// Only success advances page; an error or an empty page leaves it unchanged.
		this.presenter.page++;
		this.presenter.loading = false;
	}

	@Override
	public void onStart() {
		this.presenter.loading = true;
	}

	@Override
	public void onError() {
		// All states are reset first and failure is shown only for an empty list, so a failed
		// later page keeps the loaded results visible.
		this.presenter.mView.setFailureVisible(false);
		this.presenter.mView.setEmptyVisible(false);
		this.presenter.mView.setLoadingVisible(false);
		if (this.presenter.videos.isEmpty()) {
			this.presenter.mView.setFailureVisible(true);
		}

		this.presenter.loading = false;
	}

	@Override
	public void onEmpty() {
		this.presenter.mView.setLoadingVisible(false);
		if (this.presenter.videos.isEmpty()) {
			this.presenter.mView.setEmptyVisible(true);
			// Paging restarts from page 1 when the very first page comes back empty.
			this.presenter.page = 1;
		} else {
			// An empty page after existing results means paging is over; VideoLoadMoreListener
			// stops loading once this is set.
			this.presenter.endReached = true;
			this.presenter.mView.showLoadingMore(false);
			this.presenter.mView.showNoMoreData(true);
		}

		this.presenter.loading = false;
	}

	@Override
	public void onFinish() {
		if (this.presenter.refreshPending) {
			// Cleared before refresh() so the queued refresh runs only once; the ready event is
			// skipped here and left to that refresh's own finish.
			this.presenter.refreshPending = false;
			this.presenter.refresh();
			return;
		}
		BusHelper.post(new SearchBarReadyEvent());
	}
}
