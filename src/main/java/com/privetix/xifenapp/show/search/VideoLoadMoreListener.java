/*
 * Decides when the video result list loads another page. A short list of 1 to 5 videos loads on
 * every remaining-items callback, a longer list only when 5 or fewer items are left, and neither
 * loads once endReached is set. onLoadMoreShown switches the footer between its loading and
 * no-more-data states.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.base.util.LogUtil;
import com.privetix.ui.list.adapter.wrapper.LoadMoreWrapper;

class VideoLoadMoreListener implements LoadMoreWrapper.OnLoadMoreListener {
	final VideoSearchPresenter presenter;

	VideoLoadMoreListener(VideoSearchPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoadMoreShown() {
		// With no videos yet, the footer is left as it is.
		if (!this.presenter.videos.isEmpty()) {
			if (this.presenter.endReached) {
				this.presenter.mView.showNoMoreData(true);
				this.presenter.mView.showLoadingMore(false);
			} else {
				this.presenter.mView.showLoadingMore(true);
				this.presenter.mView.showNoMoreData(false);
			}
		}

	}

	@Override
	public void onRemainingItems(int leftItemsCount) {
		// For example, with 3 videos this loads whatever leftItemsCount is; with 20 videos and 8
		// left it does nothing.
		if (!this.presenter.videos.isEmpty()
				&& this.presenter.videos.size() <= 5) {
			if (!this.presenter.endReached) {
				this.presenter.loadVideos(false);
			}
		} else if (leftItemsCount <= 5) {
			LogUtil.log();
			// Rechecked because an empty list also falls into this branch.
			if (!this.presenter.videos.isEmpty() && !this.presenter.endReached) {
				this.presenter.loadVideos(false);
			}
		}

	}
}
