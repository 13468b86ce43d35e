/*
 * Fills the injectable fields of a SearchEntryFragment. The BaseSearchFragment injector runs
 * first, then a SearchInputPresenter from the provider is stored in the fragment's presenter
 * field. The static create method builds the injector. The checks that both arguments are non-null
 * are asserts, so they run only when assertions are enabled.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.xifenapp.show.search.SearchInputPresenter;
import com.privetix.xifenapp.show.view.search.SearchEntryView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchEntryFragmentMembersInjector implements MembersInjector<SearchEntryFragment> {
    private final MembersInjector<BaseSearchFragment<SearchEntryView, Object>> membersInjector;

    private final Provider<SearchInputPresenter> presenterProvider;

    public SearchEntryFragmentMembersInjector(
            MembersInjector<BaseSearchFragment<SearchEntryView, Object>> membersInjector,
            Provider<SearchInputPresenter> presenterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SearchEntryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited fields are filled before this class's own presenter field is written.
        membersInjector.injectMembers(instance);
        // Each injection makes a new get() call, so whether fragments share a presenter depends on
        // the provider.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SearchEntryFragment> create(
            MembersInjector<BaseSearchFragment<SearchEntryView, Object>> membersInjector,
            Provider<SearchInputPresenter> presenterProvider) {
        return new SearchEntryFragmentMembersInjector(membersInjector, presenterProvider);
    }
}
