/*
 * Holds the keyword and the shared widgets for one tab of search results. Subclasses supply the
 * scrollable list, and that list must be a RecyclerView. A lazily inflated load-more footer is
 * switched between its loading and no-more states. A back-to-top button scrolls the list to
 * position 0 and is hidden while setListAtTop reports the top.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.ptrSrollHeaderView.scroll.ScrollableView;
import com.privetix.xifenapp.R;

/**
 * A tab of the search results: a list searched for keyword, with a load-more footer and a
 * back-to-top button shown while the list is scrolled down.
 */
public abstract class SubSearchResultFragment<V extends BaseView, D> extends BaseSearchFragment<V, D>
        implements ScrollableView {
    protected String keyword;
    private View loadMoreView;
    private View backToTop;

    @Override
    protected boolean isSubFragment() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        backToTop = view.findViewById(R.id.tv_back_top);
        // The cast assumes getScrollableView returns a RecyclerView; any other view throws
        // ClassCastException on click.
        backToTop.setOnClickListener(v -> ((RecyclerView) getScrollableView()).scrollToPosition(0));
        // backToTop is bound before the base class runs, so setListAtTop already has a view during
        // anything the base class triggers.
        super.onViewCreated(view, savedInstanceState);
    }

    /** Only stored; the keyword reaches the presenter in present(). */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    protected int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public View getLoadMoreView() {
        // Inflated only once and then reused. The throwaway FrameLayout supplies layout params
        // without attaching the footer to it.
        if (loadMoreView == null) {
            loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.search_load_more,
                    new FrameLayout(getContext()), false);
        }
        return loadMoreView;
    }

    public void showLoadingMore(boolean visible) {
        getLoadMoreView().findViewById(R.id.ll_load_more).setVisibility(toVisibility(visible));
    }

    public void showNoMoreData(boolean visible) {
        getLoadMoreView().findViewById(R.id.tv_no_more).setVisibility(toVisibility(visible));
    }

    public void setListAtTop(boolean top) {
        // Visibility is inverted: at the top the button is gone, and further down it is visible.
        backToTop.setVisibility(toVisibility(!top));
    }
}
