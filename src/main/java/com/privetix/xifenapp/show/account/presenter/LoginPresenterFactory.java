/*
 * The activity component uses it to build the login screen's presenter. get() and newInstance() do
 * the same work, so callers may use either.
 */
package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory: every get() builds a fresh LoginPresenter with the no-arg constructor and runs
 * the members injector on it before returning it.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  /**
   * With assertions off, a null injector is accepted here and fails only at the first get().
   */
  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public LoginPresenter newInstance() {
	LoginPresenter instance = new LoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector) {    return new LoginPresenterFactory(membersInjector);  }
}
