/*
 * Supplies ZoneEditMyInfoPresenter to the dagger graph without caching: each get() yields a fresh
 * presenter whose activity is set by the members injector.
 */
package com.privetix.xifenapp.show.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates ZoneEditMyInfoPresenter with its no-arg constructor, then injects its fields. The
 * instance is only usable after get() returns.
 */
public final class ZoneEditMyInfoPresenter_Factory implements Factory<ZoneEditMyInfoPresenter> {
  private final MembersInjector<ZoneEditMyInfoPresenter> membersInjector;

  public ZoneEditMyInfoPresenter_Factory(MembersInjector<ZoneEditMyInfoPresenter> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails at the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ZoneEditMyInfoPresenter get() {
    ZoneEditMyInfoPresenter instance = new ZoneEditMyInfoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory with the same argument as the constructor.
   */
  public static Factory<ZoneEditMyInfoPresenter> create(MembersInjector<ZoneEditMyInfoPresenter> membersInjector) {
    return new ZoneEditMyInfoPresenter_Factory(membersInjector);
  }
}
