/*
 * Injects a UserSearchResultFragment. The SubSearchResultFragment injector fills the inherited
 * fields first, then the fragment's presenter and accountManager are set from their providers.
 * UnfollowDialogListener reads the fragment's accountManager to send unfollow requests, so it must
 * be injected before such a dialog is clicked.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.xifenapp.show.search.UserSearchPresenter;
import com.privetix.xifenapp.show.view.search.UserSearchView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserSearchResultFragmentMembersInjector implements MembersInjector<UserSearchResultFragment> {
    private final MembersInjector<SubSearchResultFragment<UserSearchView, Object>> membersInjector;

    private final Provider<UserSearchPresenter> presenterProvider;

    private final Provider<AccountManager> accountManagerProvider;

    /**
     * All three arguments are checked only by assert, so with assertions off a null provider fails
     * later, during injection.
     */
    public UserSearchResultFragmentMembersInjector(
            MembersInjector<SubSearchResultFragment<UserSearchView, Object>> membersInjector,
            Provider<UserSearchPresenter> presenterProvider,
            Provider<AccountManager> accountManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public void injectMembers(UserSearchResultFragment instance) {
        // A null fragment is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        // The presenter is set before the account manager, and each get() may return a new object
        // depending on the provider.
        instance.accountManager = accountManagerProvider.get();
    }

    public static MembersInjector<UserSearchResultFragment> create(
            MembersInjector<SubSearchResultFragment<UserSearchView, Object>> membersInjector,
            Provider<UserSearchPresenter> presenterProvider,
            Provider<AccountManager> accountManagerProvider) {
        return new UserSearchResultFragmentMembersInjector(
                membersInjector, presenterProvider, accountManagerProvider);
    }
}
