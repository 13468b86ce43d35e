/*
 * Click handler for the follow row. A selected follow button stands for an existing follow, so a
 * logged-in user gets the unfollow dialog. An unselected button makes a logged-in user start a
 * follow request. A logged-out user is sent to the login page in both cases, and nothing changes
 * in the adapter.
 */
package com.privetix.aipaibase.video.show.action;

import android.view.View;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.show.viewholder.FollowViewHolder;

class FollowClickListener implements View.OnClickListener {
    final VideoDetailAdapter adapter;
    final FollowViewHolder holder;
    final int position;

    FollowClickListener(VideoDetailAdapter adapter, FollowViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The button's selected state is the only signal used to choose between the unfollow and
        // follow paths.
        if (holder.followButton.isSelected()) {
            if (adapter.accountManager.isLogin()) {
                adapter.showUnfollowDialog(adapter.videoInfo.bid, position);
            } else {
                //go login page
                AppComponent.getInstance()
                        .getNavigator()
                        .startLogin(adapter.activity);
            }
        } else {
            if (adapter.accountManager.isLogin()) {
                // The flag is set before the request starts, so repeat taps send nothing until the
                // adapter's markFollowed resets it.
                if (!adapter.followPending) {
                    adapter.followPending = true;
                    adapter.follow(adapter.videoInfo.bid, position);
                }
            } else {
                //go login page
                AppComponent.getInstance()
                        .getNavigator()
                        .startLogin(adapter.activity);
            }
        }
    }
}
