/*
 * Hosts the search results for a keyword read from the fragment arguments: the keyword fills the
 * edit box and is handed to a video page and a user page, which a ViewPager shows in that order
 * under a TabLayout. The injected SearchBarPresenter drives the bar through the SearchBarView
 * methods here, which only set text, register listeners and toggle the loading, hint and tip
 * views. The same page list feeds the adapter and the page-change listener, so both see the same
 * fragment instances.
 */
package com.privetix.xifenapp.show.fragment.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.ui.pulltorefresh.extras.headerScrollView.HeaderScrollView;
import com.privetix.xifenapp.R;
import com.privetix.xifenapp.inject.component.ActivityComponent;
import com.privetix.xifenapp.show.search.SearchBarListener;
import com.privetix.xifenapp.show.search.SearchBarPresenter;
import com.privetix.xifenapp.show.view.search.SearchBarView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The result screen for the argument "pass_search_key": a search bar over the video and user
 * tabs. A keyword searched in the bar reloads both tabs in place.
 */
public class SearchResultFragment extends BaseSearchFragment<SearchBarView, Object> implements SearchBarView {
    /**
     * Filled by injection in onCreate, so it is null before then.
     */
    @Inject
    SearchBarPresenter presenter;
    HeaderScrollView scrollHeader;
    private EditText searchText;
    private View loadingView;
    private View hintView;
    private View tipView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must follow super.onCreate. The cast requires the activity's component to be
        // an ActivityComponent.
        super.onCreate(savedInstanceState);
        ((ActivityComponent) getActivityComponent()).inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected String getActionBarTitle() {
        return "搜索";
    }

    @Override
    public Presenter<SearchBarView, Object> getPresenter() {
        return presenter;
    }

    @Override
    protected void initView() {
        View view = getView();
        scrollHeader = (HeaderScrollView) view.findViewById(R.id.search_scroll_header);
        searchText = (EditText) view.findViewById(R.id.et_search_keyword);
        loadingView = view.findViewById(R.id.pb_search_loading);
        hintView = view.findViewById(R.id.tv_search_hint);
        tipView = view.findViewById(R.id.tv_search_tip);
        // One keyword seeds both the edit box and both pages, so all three start out matching.
        String keyword = getArguments().getString("pass_search_key");
        searchText.setText(keyword);
        VideoSearchResultFragment videoPage = new VideoSearchResultFragment();
        UserSearchResultFragment userPage = new UserSearchResultFragment();
        videoPage.setKeyword(keyword);
        userPage.setKeyword(keyword);
        // The order here fixes the positions: index 0 is the video page and index 1 is the user
        // page. getItem and getPageTitle both depend on this order.
        List<SubSearchResultFragment> pages = Arrays.asList(videoPage, userPage);
        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_search_result);
        // getItem returns the prebuilt instances instead of creating new ones, so the pager shows
        // exactly the fragments whose keywords were set above.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only position 0 gets the video title; every other position gets the user title.
                return position == 0 ? "视频" : "用户";
            }
        });
        pager.addOnPageChangeListener(new SearchPageChangeListener(this, pages));
        // The header starts out scrolling together with the video page, which is the page shown at
        // position 0.
        scrollHeader.setScrollableView(videoPage);
        ((TabLayout) view.findViewById(R.id.tl_search_result)).setupWithViewPager(pager);
        // The presenter gets its view here, after every widget it may touch has been looked up.
        presenter.setView(this);
    }

    @Override
    protected void present() {
        presenter.present();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class tears down.
        presenter.destroy();
    }

    @Override
    public String getSearchText() {
        return searchText.getText().toString();
    }

    @Override
    public void setSearchText(String text) {
        searchText.setText(text);
        // text must not be null, because its length places the cursor. For example, "abc" puts the
        // cursor at 3, after the last character.
        searchText.setSelection(text.length());
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        // Replaces any earlier editor-action listener.
        searchText.setOnEditorActionListener(listener);
    }

    @Override
    public void setSearchBarListener(SearchBarListener listener) {
        // Adds a watcher rather than replacing one, so each call registers one more listener on
        // the edit box.
        searchText.addTextChangedListener(listener);
    }

    @Override
    public void showHint(boolean visible) {
        hintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTip(boolean visible) {
        tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
