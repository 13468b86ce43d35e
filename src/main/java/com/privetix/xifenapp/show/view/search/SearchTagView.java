/*
 * Contract for the hot-words panel: a presenter switches between the loading, empty and tag states
 * and supplies the tags to show.
 */
package com.privetix.xifenapp.show.view.search;

import com.privetix.designpattern.clean.view.BaseView;

import java.util.List;

/**
 * The hot search words panel.
 */
public interface SearchTagView extends BaseView {
    void setLoadingVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void setTagsVisible(boolean visible);

    void showTags(List<String> tags);
}
