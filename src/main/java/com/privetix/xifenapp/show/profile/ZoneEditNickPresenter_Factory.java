/*
 * Supplies ZoneEditNickPresenter objects through Dagger's Factory interface. Each get() constructs
 * a new presenter and runs the stored members injector on it before returning, so a caller never
 * receives a presenter with unfilled fields.
 */
package com.privetix.xifenapp.show.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates ZoneEditNickPresenter with its no-arg constructor, then injects its fields. The instance
 * is only usable after get() returns.
 */
public final class ZoneEditNickPresenter_Factory implements Factory<ZoneEditNickPresenter> {
  private final MembersInjector<ZoneEditNickPresenter> membersInjector;

  public ZoneEditNickPresenter_Factory(MembersInjector<ZoneEditNickPresenter> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector surfaces as a
    // NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ZoneEditNickPresenter get() {
    ZoneEditNickPresenter instance = new ZoneEditNickPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ZoneEditNickPresenter> create(MembersInjector<ZoneEditNickPresenter> membersInjector) {
    return new ZoneEditNickPresenter_Factory(membersInjector);
  }
}
