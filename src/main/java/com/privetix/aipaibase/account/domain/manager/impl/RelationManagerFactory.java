/*
 * Dagger factory for RelationManagerImpl. Each get call builds a new instance, whose constructor
 * already creates an empty RelationInfo, and then lets the members injector set accountApi and
 * toaster.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RelationManagerFactory implements Factory<RelationManagerImpl> {
  private final MembersInjector<RelationManagerImpl> membersInjector;

  @Override
  public RelationManagerImpl get() {
    return createInstance();
  }

  public RelationManagerFactory(MembersInjector<RelationManagerImpl> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public RelationManagerImpl createInstance() {
    RelationManagerImpl instance = new RelationManagerImpl();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RelationManagerImpl> create(MembersInjector<RelationManagerImpl> membersInjector) {
    return new RelationManagerFactory(membersInjector);
  }
}
