/*
 * Dagger Factory that creates a RegisterPresenter with its no-argument constructor and immediately
 * fills its injected fields. Every get() returns a new, injected instance.
 */
package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  @Override
  public RegisterPresenter get() {
    return createPresenter();
  }

  public RegisterPresenterFactory(MembersInjector<RegisterPresenter> membersInjector) {
    // Active only when assertions are enabled, so it is not a guaranteed null check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RegisterPresenter createPresenter() {
    RegisterPresenter presenter = new RegisterPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> membersInjector) {
    return new RegisterPresenterFactory(membersInjector);
  }
}
