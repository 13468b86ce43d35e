/*
 * Wires up the search box. Pressing the keyboard's search action runs the inherited search with
 * the current keyword, and text changes go to a SearchTextWatcher.
 */
package com.privetix.xifenapp.show.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privetix.xifenapp.show.view.search.SearchEntryView;

import javax.inject.Inject;

public class SearchInputPresenter extends BasePresenter<SearchEntryView, Object> {
	@Inject
	public SearchInputPresenter() {
	}

	@Override
	public void present() {
		// initView runs before any listener is attached.
		mView.initView();
		mView.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));
		mView.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	final boolean handleEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			this.search(mView.getContext(), mView.getKeyword());
			// Returning true consumes the search action; other actions return false so their
			// default handling still runs.
			return true;
		}
		return false;
	}
}
