/*
 * Contract for the zone page. It exposes the page's widgets so a presenter can wire clicks, tabs,
 * paging and pull-to-refresh, and push either the loaded user info or an error into the header.
 */
package com.privetix.xifenapp.show.view.profile;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;
import com.privetix.ui.pulltorefresh.extras.headerScrollView.HeaderScrollView;
import com.privetix.ui.widget.NoScrollViewPager;

/**
 * A user's zone page: header with the user's info, fans button, and the video pages under tabs.
 */
public interface MyZoneView extends BaseView {

    View getIdolView();

    View getFansView();

    View getChatView();

    View getFollowView();

    /**
     * A NoScrollViewPager, paired with getTabLayout for the video pages.
     */
    NoScrollViewPager getViewPager();

    TabLayout getTabLayout();

    PullToRefreshBase<HeaderScrollView> getRefreshLayout();

    /** Shows the info and ends a refresh. */
    void showZoneInfo(UserZoneInfo info);

    void setFansButtonVisible(boolean visible);

    TextView getFansButton();

    /**
     * Sets the label of the button returned by getFansButton.
     */
    void setFansText(String text);

    /** Shows the error state and ends a refresh. */
    void showLoadError();
}
