/*
 * Dagger factory that builds a SearchTagPresenter with its constructor and then runs the members
 * injector on it. Each get() returns a new, field-injected instance.
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchTagPresenterFactory implements
		Factory<SearchTagPresenter> {
	private final MembersInjector<SearchTagPresenter> membersInjector;

	public SearchTagPresenterFactory(MembersInjector<SearchTagPresenter> membersInjector) {
		// The assert only runs when JVM assertions are enabled, so otherwise a null injector fails
		// later.
		assert membersInjector != null;

		this.membersInjector = membersInjector;
	}

	@Override
	public SearchTagPresenter get() {
		return newInstance();
	}

	public SearchTagPresenter newInstance() {
		SearchTagPresenter instance = new SearchTagPresenter();
		// The constructor already ran initColumnCount before any field injection happens.
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<SearchTagPresenter> create(
			MembersInjector<SearchTagPresenter> membersInjector) {
		return new SearchTagPresenterFactory(membersInjector);
	}
}
