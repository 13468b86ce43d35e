/*
 * Builds a new UserManagerImpl on every get, using the no-argument constructor, then lets the
 * members injector fill its fields; it never caches an instance. AppComponent calls get once.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UserManagerFactory implements Factory<UserManagerImpl> {
  private final MembersInjector<UserManagerImpl> membersInjector;

  @Override
  public UserManagerImpl get() {
    return createInstance();
  }

  public UserManagerFactory(MembersInjector<UserManagerImpl> membersInjector) {
    // The assert only runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public UserManagerImpl createInstance() {
    UserManagerImpl instance = new UserManagerImpl();
    // Injection comes before the return, or the fields would still be null at first use.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UserManagerImpl> create(MembersInjector<UserManagerImpl> membersInjector) {
    return new UserManagerFactory(membersInjector);
  }
}
