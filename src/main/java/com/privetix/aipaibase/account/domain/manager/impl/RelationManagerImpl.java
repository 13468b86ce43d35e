/*
 * Follows and unfollows users and checks follow status for a batch of ids, all through
 * AccountRepository. Follow and unfollow first ask the global AccountManager whether anyone is
 * logged in. If not, the user is sent to FeedbackLauncher and the subscriber is never called. A
 * failed request shows a generic toast, and the error still reaches the CallbackSubscriber.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.account.domain.entity.RelationInfo;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.account.domain.manager.RelationManager;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.util.FeedbackLauncher;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.chalk.kit.ui.toast.Toaster;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class RelationManagerImpl implements RelationManager {

    @Inject
    AccountRepository accountApi;

    @Inject
    Toaster toaster;

    private RelationInfo relationInfo;

    @Inject
    public RelationManagerImpl() {
        relationInfo = new RelationInfo();
    }

    @Override
    public void follow(Context context, String bid, ResultCallback<Boolean> subscriber) {
        AccountManager accountManager = AppComponent.getInstance().getAccountManager();
        if (!accountManager.isLogin()) {
            FeedbackLauncher.launch(context);
            return;
        }

        // Following one's own bid is refused with a toast, again without calling the subscriber.
        // TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(bid, accountManager.getBid())) {
            toaster.showToast(context, "不能粉自己~");
            return;
        }

        accountApi.setFollow(true, bid)
                .doOnError(throwable -> showFollowError(context, throwable))
                .subscribe(new CallbackSubscriber(subscriber));

    }

    void showUnfollowError(Context context, Throwable throwable) {
        toaster.showToast(context, "操作失败");
    }

    @Override
    public void unfollow(Context context, String bid, ResultCallback<Boolean> subscriber) {
        AccountManager accountManager = AppComponent.getInstance().getAccountManager();
        if (!accountManager.isLogin()) {
            FeedbackLauncher.launch(context);
            return;
        }

        accountApi.setFollow(false, bid)
                .doOnError(throwable -> showUnfollowError(context, throwable))
                .subscribe(new CallbackSubscriber(subscriber));
    }

    void showFollowError(Context context, Throwable throwable) {
        toaster.showToast(context, "操作失败");
    }

    @Override
    public void queryFansStatus(List<String> bids, ResultCallback<Map<String, Boolean>> subscriber) {
        // concatMap runs the requests one at a time in list order and pairs each answer with its
        // bid, and toMap emits one map when all have finished. A repeated bid keeps the later
        // answer, and an empty list gives an empty map. Any failed request fails the whole batch,
        // so no partial map is delivered.
        Observable.from(bids)
                .concatMap(bid -> accountApi.queryRelation(bid).map(fans -> new AbstractMap.SimpleEntry<>(bid, fans)))
                .toMap(Map.Entry::getKey, Map.Entry::getValue)
                .subscribe(new CallbackSubscriber<>(subscriber));
    }
}
