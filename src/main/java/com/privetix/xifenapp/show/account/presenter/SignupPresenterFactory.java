/*
 * Builds SignupPresenter instances for Dagger. Each get() constructs a fresh presenter with its
 * no-argument constructor and runs the given members injector on it before returning it, so no
 * instance is kept here.
 */
package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory for SignupPresenter.
 */
public final class SignupPresenterFactory implements Factory<SignupPresenter> {
  private final MembersInjector<SignupPresenter> membersInjector;

  @Override
  public SignupPresenter get() {
    return createPresenter();
  }

  public SignupPresenterFactory(MembersInjector<SignupPresenter> membersInjector) {
    // The assert runs only with assertions enabled; otherwise a null injector is stored and fails
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new presenter and injects its fields before returning it, so callers never
   * get one without its services.
   */
  public SignupPresenter createPresenter() {
    SignupPresenter presenter = new SignupPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SignupPresenter> create(MembersInjector<SignupPresenter> membersInjector) {
    return new SignupPresenterFactory(membersInjector);
  }
}
