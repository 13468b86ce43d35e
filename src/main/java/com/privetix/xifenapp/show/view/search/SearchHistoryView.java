/*
 * Contract for the history panel: a presenter switches between the list and the empty state and
 * fills the list.
 */
package com.privetix.xifenapp.show.view.search;

import com.privetix.designpattern.clean.view.BaseView;

import java.util.List;

/**
 * The search history panel.
 */
public interface SearchHistoryView extends BaseView {
    void setListVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void showHistory(List<String> words);
}
