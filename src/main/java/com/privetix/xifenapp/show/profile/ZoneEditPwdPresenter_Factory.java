/*
 * Hands out ZoneEditPwdPresenter objects to Dagger. Every get() constructs a fresh presenter and
 * passes it through the members injector before returning it, so no unfilled presenter escapes.
 */
package com.privetix.xifenapp.show.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates ZoneEditPwdPresenter with its no-arg constructor, then injects its fields. The instance
 * is only usable after get() returns.
 */
public final class ZoneEditPwdPresenter_Factory implements Factory<ZoneEditPwdPresenter> {
  private final MembersInjector<ZoneEditPwdPresenter> membersInjector;

  public ZoneEditPwdPresenter_Factory(MembersInjector<ZoneEditPwdPresenter> membersInjector) {
    // Enforced only when assertions run; without them a null injector first fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ZoneEditPwdPresenter get() {
    ZoneEditPwdPresenter instance = new ZoneEditPwdPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ZoneEditPwdPresenter> create(MembersInjector<ZoneEditPwdPresenter> membersInjector) {
    return new ZoneEditPwdPresenter_Factory(membersInjector);
  }
}
