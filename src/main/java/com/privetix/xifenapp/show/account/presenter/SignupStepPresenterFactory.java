/*
 * Dagger factory that builds a SignupStepPresenter with its constructor and then runs the members
 * injector on it. Each get() returns a new, field-injected instance rather than a shared one.
 */
package com.privetix.xifenapp.show.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SignupStepPresenterFactory implements Factory<SignupStepPresenter> {
  private final MembersInjector<SignupStepPresenter> membersInjector;

  /**
   * The assert only runs when JVM assertions are enabled, so otherwise a null injector fails later
   * in newInstance.
   */
  public SignupStepPresenterFactory(MembersInjector<SignupStepPresenter> membersInjector){  assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SignupStepPresenter get() {
    return newInstance();
  }

  public SignupStepPresenter newInstance() {
	  SignupStepPresenter instance = new SignupStepPresenter();
    // Injection happens after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignupStepPresenter> create(MembersInjector<SignupStepPresenter> membersInjector){
	  return new SignupStepPresenterFactory(membersInjector);
  }
}
