/*
 * Constructs SearchHistoryPresenter with its no-arg constructor and passes it through the members
 * injector before handing it out, for both get() and direct newInstance() calls.
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory: get() always builds a new SearchHistoryPresenter and injects it, so no instance is
 * shared between calls.
 */
public final class SearchHistoryPresenterFactory implements
		Factory<SearchHistoryPresenter> {
	private final MembersInjector<SearchHistoryPresenter> membersInjector;

	public SearchHistoryPresenterFactory(MembersInjector<SearchHistoryPresenter> membersInjector) {
		// Enforced only with assertions enabled; without them a null injector fails later inside
		// newInstance().
		assert membersInjector != null;

		this.membersInjector = membersInjector;
	}

	@Override
	public SearchHistoryPresenter get() {
		// Delegates, so get() and newInstance() always share one construct-then-inject path.
		return newInstance();
	}

	public SearchHistoryPresenter newInstance() {
		SearchHistoryPresenter instance = new SearchHistoryPresenter();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<SearchHistoryPresenter> create(
			MembersInjector<SearchHistoryPresenter> membersInjector) {
		return new SearchHistoryPresenterFactory(membersInjector);
	}
}
