/*
 * Drives pull-to-refresh on the video detail list. Pulling down clears the list and reloads
 * detail, extra, direct data and comments. If the base info has not loaded yet, it calls loadInfo
 * instead. Pulling up asks only for more comments.
 */
package com.privetix.aipaibase.video.show.activity.video;

import android.support.v7.widget.RecyclerView;

import com.privetix.ui.pulltorefresh.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final VideoDetailActivity activity;

    RefreshListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        // Removing the list from itself empties it before any reload begins.
        activity.videoItems.removeAll(activity.videoItems);
        // Without loaded info there is no videoInfo id to request with, so only loadInfo runs.
        if (!activity.infoLoaded) {
            activity.loadInfo();
            return;
        }
        activity.presenter.loadVideoDetail(activity.videoInfo.id);
        activity.presenter.loadVideoExtra(activity.videoInfo.id);
        activity.presenter.loadVideoDirect(activity.videoInfo.id);
        // Pull-down passes true here, while pull-up passes false for the same comments call.
        activity.presenter.loadComments(activity.videoInfo.id, true);
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<RecyclerView> refreshView) {
        activity.presenter.loadComments(activity.videoInfo.id, false);
    }
}
