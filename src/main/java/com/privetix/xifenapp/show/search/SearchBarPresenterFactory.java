/*
 * Builds SearchBarPresenter instances for Dagger. Each get call makes a new presenter, which
 * registers itself on the bus in its constructor, then has the members injector fill its injected
 * fields. create wraps a given injector in a new factory; the injector's non-null check is an
 * assert, so it only runs when assertions are enabled.
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchBarPresenterFactory implements Factory<SearchBarPresenter> {
  private final MembersInjector<SearchBarPresenter> searchBarPresenterMembersInjector;

  public SearchBarPresenterFactory(MembersInjector<SearchBarPresenter> searchBarPresenterMembersInjector) {
    assert searchBarPresenterMembersInjector != null;
    this.searchBarPresenterMembersInjector = searchBarPresenterMembersInjector;
  }

  @Override
  public SearchBarPresenter get() {
    return newInstance();
  }

  public SearchBarPresenter newInstance() {
    SearchBarPresenter instance = new SearchBarPresenter();
    searchBarPresenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchBarPresenter> create(
      MembersInjector<SearchBarPresenter> searchBarPresenterMembersInjector) {
    return new SearchBarPresenterFactory(searchBarPresenterMembersInjector);
  }
}
