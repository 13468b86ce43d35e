/*
 * Contract for the search entry box: a presenter sets it up, hooks the editor action and a text
 * watcher, reads the keyword and toggles the clear button.
 */
package com.privetix.xifenapp.show.view.search;

import android.text.TextWatcher;
import android.widget.TextView;

import com.privetix.designpattern.clean.view.BaseView;

/**
 * The search entry box.
 */
public interface SearchEntryView extends BaseView {
    void initView();

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);

    void addTextChangedListener(TextWatcher watcher);

    String getKeyword();

    void setClearVisible(boolean visible);
}
