/*
 * Contract for the result screen's search bar: a presenter reads and sets the query, hooks the
 * editor action and a SearchBarListener, and toggles the hint, loader and tip.
 */
package com.privetix.xifenapp.show.view.search;

import android.widget.TextView;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.xifenapp.show.search.SearchBarListener;

/**
 * The search bar of the result screen.
 */
public interface SearchBarView extends BaseView {
    String getSearchText();

    void setSearchText(String text);

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);

    /**
     * Installs the text watcher that keeps showHint in step with the text.
     */
    void setSearchBarListener(SearchBarListener listener);

    /** The "search again" hint shown while the text is being edited. */
    void showHint(boolean visible);

    void showLoading(boolean visible);

    /** The "searching" tip. */
    void showTip(boolean visible);
}
