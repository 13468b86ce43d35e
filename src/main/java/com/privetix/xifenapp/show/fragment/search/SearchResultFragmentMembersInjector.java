/*
 * Injects a SearchResultFragment in two steps. The BaseSearchFragment injector fills the inherited
 * fields, then a SearchBarPresenter from the provider is stored in the fragment's presenter field.
 * Instances come from create or the constructor, and the non-null checks on both arguments are
 * asserts that run only when assertions are enabled.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.xifenapp.show.search.SearchBarPresenter;
import com.privetix.xifenapp.show.view.search.SearchBarView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchResultFragmentMembersInjector implements MembersInjector<SearchResultFragment> {
    private final MembersInjector<BaseSearchFragment<SearchBarView, Object>> membersInjector;

    private final Provider<SearchBarPresenter> presenterProvider;

    public SearchResultFragmentMembersInjector(
            MembersInjector<BaseSearchFragment<SearchBarView, Object>> membersInjector,
            Provider<SearchBarPresenter> presenterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchResultFragment instance) {
        // A null fragment fails at once with a NullPointerException, before either dependency is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SearchResultFragment> create(
            MembersInjector<BaseSearchFragment<SearchBarView, Object>> membersInjector,
            Provider<SearchBarPresenter> presenterProvider) {
        return new SearchResultFragmentMembersInjector(membersInjector, presenterProvider);
    }
}
