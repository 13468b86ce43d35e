/*
 * Drives the search-again hint of SearchBarPresenter's view from the bar's text.
 */
package com.privetix.xifenapp.show.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the bar's text: an edit shows the hint that the search key searches again.
 */
public class SearchBarListener implements TextWatcher {
    final SearchBarPresenter presenter;

    SearchBarListener(SearchBarPresenter presenter) {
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
        // Example: typing one character gives length 1 and showHint(true); deleting back to length
        // 0 gives showHint(false).
        presenter.mView.showHint(s.length() > 0);
    }
}
