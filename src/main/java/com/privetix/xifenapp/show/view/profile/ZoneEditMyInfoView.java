/*
 * Contract exposing the pull-to-refresh scroll view and the StatusLayout, so a presenter can
 * refresh the info rows and switch between the loading, empty and error states.
 */
package com.privetix.xifenapp.show.view.profile;

import android.widget.ScrollView;

import com.privetix.base.clean.show.view.StatusLayout;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.pulltorefresh.PullToRefreshBase;

/**
 * The edit-my-info screen: the rows in a pull-to-refresh scroll view, over the loading, empty and
 * error states.
 */
public interface ZoneEditMyInfoView extends BaseView {

    PullToRefreshBase<ScrollView> getRefreshScrollView();

    StatusLayout getStatusLayout();
}
