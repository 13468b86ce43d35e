/*
 * Keeps a search result fragment's scroll header bound to the page the ViewPager selects;
 * scrolling and state changes are ignored.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.support.v4.view.ViewPager;

import com.privetix.ui.ptrSrollHeaderView.scroll.ScrollableView;

import java.util.List;

    class SearchPageChangeListener implements ViewPager.OnPageChangeListener {

        final SearchResultFragment fragment;
        final List pages;

        SearchPageChangeListener(SearchResultFragment fragment, List pages) {
            this.fragment = fragment;
            this.pages = pages;
        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override public void onPageSelected(int position) {
            // The selected index is used directly, so pages must be in pager order and each
            // element must be a ScrollableView.
            fragment.scrollHeader.setScrollableView((ScrollableView) pages.get(position));
        }

        @Override public void onPageScrollStateChanged(int state) {

        }
    }
