/*
 * Dagger Factory that builds a ForgotPasswordPresenter with its no-argument constructor, then
 * fills its injected fields through the supplied MembersInjector. Each get() call returns a new
 * instance.
 */
package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> membersInjector;

  @Override
  public ForgotPasswordPresenter get() {
    return createPresenter();
  }

  public ForgotPasswordPresenterFactory(MembersInjector<ForgotPasswordPresenter> membersInjector) {
    // assert runs only when assertions are enabled, so it is not a guaranteed null check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ForgotPasswordPresenter createPresenter() {
    ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ForgotPasswordPresenter> create(MembersInjector<ForgotPasswordPresenter> membersInjector) {
    return new ForgotPasswordPresenterFactory(membersInjector);
  }
}
