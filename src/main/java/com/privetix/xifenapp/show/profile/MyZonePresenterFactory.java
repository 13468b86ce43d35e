/*
 * Supplies MyZonePresenter to the dagger graph without scoping. Two get() calls give two distinct
 * presenters, and each is filled separately by the members injector.
 */
package com.privetix.xifenapp.show.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() builds a new MyZonePresenter and fills its injected fields before handing it out.
 */
public final class MyZonePresenterFactory implements Factory<MyZonePresenter> {
  private final MembersInjector<MyZonePresenter> membersInjector;

  public MyZonePresenterFactory(MembersInjector<MyZonePresenter> membersInjector) {
    // The assert only runs when assertions are enabled; otherwise a null injector fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyZonePresenter get() {
    return createPresenter();
  }

  public MyZonePresenter createPresenter() {
    final MyZonePresenter myZonePresenter = new MyZonePresenter();
    // Injection runs before return, so callers never see a presenter without activity or
    // accountManager set.
    membersInjector.injectMembers(myZonePresenter);
    return myZonePresenter;
  }

  public static Factory<MyZonePresenter> create(MembersInjector<MyZonePresenter> membersInjector) {
    return new MyZonePresenterFactory(membersInjector);
  }
}
