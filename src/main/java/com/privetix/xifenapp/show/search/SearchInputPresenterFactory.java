/*
 * Dagger factory that builds a SearchInputPresenter with its constructor and then runs the members
 * injector on it. Each get() returns a new, field-injected instance.
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchInputPresenterFactory implements
		Factory<SearchInputPresenter> {
	private final MembersInjector<SearchInputPresenter> membersInjector;

	public SearchInputPresenterFactory(MembersInjector<SearchInputPresenter> membersInjector) {
		// The assert only runs when JVM assertions are enabled, so otherwise a null injector fails
		// later in newInstance.
		assert membersInjector != null;

		this.membersInjector = membersInjector;
	}

	@Override
	public SearchInputPresenter get() {
		return newInstance();
	}

	public SearchInputPresenter newInstance() {
		SearchInputPresenter instance = new SearchInputPresenter();
		// Injection happens after construction, so injected fields are unset inside the
		// constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<SearchInputPresenter> create(
			MembersInjector<SearchInputPresenter> membersInjector) {
		return new SearchInputPresenterFactory(membersInjector);
	}
}
