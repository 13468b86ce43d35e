/*
 * Shows stored search history, switching between the list and the empty state. It reloads on every
 * resume, so keywords added by a search elsewhere appear on return.
 */
package com.privetix.xifenapp.show.search;

import com.privetix.xifenapp.show.fragment.helper.SearchItemHelper;
import com.privetix.xifenapp.show.view.search.SearchHistoryView;

import java.util.List;

import javax.inject.Inject;

public class SearchHistoryPresenter extends BasePresenter<SearchHistoryView, Object> {
	@Inject
	public SearchHistoryPresenter() {
	}

	@Override
	public void resume() {
		super.resume();
		present();
	}

	@Override
	public void present() {
		List<String> words = SearchItemHelper.getHistory();
		// A null list and an empty list are treated alike as no history.
		if (words == null || words.isEmpty()) {
			mView.setListVisible(false);
			mView.setEmptyVisible(true);
		} else {
			mView.showHistory(words);
			mView.setListVisible(true);
			mView.setEmptyVisible(false);
		}
	}

	public void clearHistory() {
		SearchItemHelper.clearHistory();
		// The view is switched without re-reading history, since the store was just cleared.
		mView.setListVisible(false);
		mView.setEmptyVisible(true);
	}
}
