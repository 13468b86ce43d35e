/*
 * Builds UserSearchPresenter instances for Dagger. Each get call makes a new presenter, which
 * registers on the bus through its base class constructor, and has the members injector set its
 * injected fields before returning it. create wraps a given injector in a new factory; the
 * injector's non-null check is an assert, so it only runs when assertions are enabled.
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserSearchPresenterFactory
        implements Factory<UserSearchPresenter> {
    private final MembersInjector<UserSearchPresenter> userSearchPresenterMembersInjector;

    public UserSearchPresenterFactory(
            MembersInjector<UserSearchPresenter> userSearchPresenterMembersInjector) {
        assert userSearchPresenterMembersInjector != null;
        this.userSearchPresenterMembersInjector = userSearchPresenterMembersInjector;
    }

    @Override
    public UserSearchPresenter get() {
        return newInstance();
    }

    public UserSearchPresenter newInstance() {
        UserSearchPresenter instance = new UserSearchPresenter();
        userSearchPresenterMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserSearchPresenter> create(
            MembersInjector<UserSearchPresenter> userSearchPresenterMembersInjector) {
        return new UserSearchPresenterFactory(userSearchPresenterMembersInjector);
    }
}
