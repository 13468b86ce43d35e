package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory for VerifyPresenter.
 */
public final class VerifyPresenterFactory implements Factory<VerifyPresenter> {
  private final MembersInjector<VerifyPresenter> membersInjector;

  @Override
  public VerifyPresenter get() {
    return createPresenter();
  }

  public VerifyPresenterFactory(MembersInjector<VerifyPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new presenter and injects its fields before returning it, so callers never
   * get one without its services.
   */
  public VerifyPresenter createPresenter() {
    VerifyPresenter presenter = new VerifyPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<VerifyPresenter> create(MembersInjector<VerifyPresenter> membersInjector) {
    return new VerifyPresenterFactory(membersInjector);
  }
}
