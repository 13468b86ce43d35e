/*
 * Keeps the clear button of SearchInputPresenter's view in step with the entry text, re-evaluated
 * after every edit.
 */
package com.privetix.xifenapp.show.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the entry box's clear button while it holds text.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchInputPresenter presenter;

    SearchTextWatcher(SearchInputPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length above 0 shows the button; clearing the box to length 0 hides it.
        presenter.mView.setClearVisible(s.length() > 0);
    }
}
