package com.privetix.aipaibase.account.domain.manager;

import android.content.Context;

import com.privetix.base.clean.domain.callback.ResultCallback;

/**
 * Follows and unfollows users for the logged-in user.
 */
public interface RelationManager {

    void follow(Context context, String bid, ResultCallback<Boolean> subscriber);

    void unfollow(Context context, String bid, ResultCallback<Boolean> subscriber);
}
