/*
 * Handles the hot-word fetch started by SearchTagPresenter.loadHotSearch. Success caches the raw
 * JSON under the key present() reads and then shows the tags. Error and empty hide the loading
 * state and show the empty state.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.xifenapp.data.search.SearchCallbacks;

import java.util.List;

class TagLoadCallback implements SearchCallbacks.SearchWordCallbackListener {
	final SearchTagPresenter presenter;

	TagLoadCallback(SearchTagPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String tagJson, List<String> tags) {
		// Stored before display, so the next present() can show these tags at once.
		presenter.preferences.putData("recommend_search_tag", tagJson);
		presenter.mView.setEmptyVisible(false);
		presenter.mView.setLoadingVisible(false);

		this.presenter.showTags(tags);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onError() {
		presenter.mView.setLoadingVisible(false);
		presenter.mView.setEmptyVisible(true);
	}

	@Override
	public void onEmpty() {
		presenter.mView.setEmptyVisible(true);
		presenter.mView.setLoadingVisible(false);
	}
}
