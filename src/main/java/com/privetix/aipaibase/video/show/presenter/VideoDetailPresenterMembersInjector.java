/*
 * Fills VideoDetailPresenter's injected activity and accountManager fields from their providers.
 * injectMembers hands off to injectFields, which rejects a null presenter with
 * NullPointerException. Each call asks both providers for a value again. The presenter's
 * constructor has already run, so these fields are only usable after injection.
 */
package com.privetix.aipaibase.video.show.presenter;

import android.app.Activity;

import com.privetix.aipaibase.account.domain.manager.AccountManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDetailPresenterMembersInjector implements MembersInjector<VideoDetailPresenter> {
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<Activity> activityProvider;

    public VideoDetailPresenterMembersInjector(
            Provider<AccountManager> accountManagerProvider,
            Provider<Activity> activityProvider) {
        // These asserts only check the providers when assertions are enabled; otherwise a null
        // provider fails later, in injectFields.
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public void injectMembers(VideoDetailPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(VideoDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get call happens per injection, so the instance returned depends on how the
        // provider is scoped.
        instance.accountManager = accountManagerProvider.get();
        instance.activity = activityProvider.get();
    }

    public static MembersInjector<VideoDetailPresenter> create(
            Provider<AccountManager> accountManagerProvider,
            Provider<Activity> activityProvider) {
        return new VideoDetailPresenterMembersInjector(
                accountManagerProvider, activityProvider);
    }
}
