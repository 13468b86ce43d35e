/*
 * Contract for changing and reading follow state; follow and unfollow report a Boolean, and
 * queryFansStatus answers many bids in one map.
 */
package com.privetix.aipaibase.account.domain.manager;

import android.content.Context;

import com.privetix.base.clean.domain.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Follows and unfollows users for the logged-in user.
 */
public interface RelationManager {

    void follow(Context context, String bid, ResultCallback<Boolean> subscriber);

    void unfollow(Context context, String bid, ResultCallback<Boolean> subscriber);

    /** For each bid, whether the logged-in user is its fan. */
    void queryFansStatus(List<String> bids, ResultCallback<Map<String, Boolean>> subscriber);
}
