/*
 * Dagger factory for LoginManager. Each get call builds a new instance with the no-arg constructor
 * and then fills its injected fields through the members injector, so those fields are set only
 * after construction.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LoginManagerFactory implements Factory<LoginManager> {
  private final MembersInjector<LoginManager> membersInjector;

  @Override
  public LoginManager get() {
    return createInstance();
  }

  public LoginManagerFactory(MembersInjector<LoginManager> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public LoginManager createInstance() {
    com.privetix.aipaibase.account.domain.manager.impl.LoginManager instance = new LoginManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginManager> create(MembersInjector<LoginManager> membersInjector) {
    return new LoginManagerFactory(membersInjector);
  }
}
