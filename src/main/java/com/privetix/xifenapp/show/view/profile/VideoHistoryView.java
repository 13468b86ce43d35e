/*
 * Contract for the play-history screen: a presenter gets the list and state widgets, sets the menu
 * and edit-mode listener, and shows or hides the edit bar with its select-all and delete buttons.
 */
package com.privetix.xifenapp.show.view.profile;

import android.view.View;

import com.privetix.base.clean.show.view.StateView;
import com.privetix.designpattern.clean.view.BaseView;
import com.privetix.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;

/**
 * The play history screen: a grid of watched videos with an edit bar (select all, delete).
 */
public interface VideoHistoryView extends BaseView {

    /**
     * A pull-to-refresh wrapper around the grid.
     */
    PullToRefreshRecyclerView getRecyclerView();

    StateView getStateView();

    /** Shows the options menu of this resource; 0 shows none. */
    void setMenu(int menuRes);

    void setEditModeListener(VideoHistoryFragment.EditModeListener listener);

    View getSelectAllButton();

    View getDeleteButton();

    void setEditBarVisibility(int visibility);
}
