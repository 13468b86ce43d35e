/*
 * Fills a UserManagerImpl's accountApi and toaster fields, asking each provider anew on every
 * injection. AppComponent passes lambdas that return one shared AccountRepository and Toaster, so
 * every injected instance gets the same objects.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserManagerMembersInjector implements MembersInjector<UserManagerImpl> {
  private final Provider<AccountRepository> accountApiProvider;
  private final Provider<Toaster> toasterProvider;

  public UserManagerMembersInjector(Provider<AccountRepository> accountApiProvider, Provider<Toaster> toasterProvider) {
    // Asserts only run when enabled; otherwise a null provider shows up only when injectMembers
    // calls it.
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public void injectMembers(UserManagerImpl instance) {
    // A null instance fails fast with a message naming the cause, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountApi = accountApiProvider.get();
    instance.toaster = toasterProvider.get();
  }

  public static MembersInjector<UserManagerImpl> create(Provider<AccountRepository> accountApiProvider, Provider<Toaster> toasterProvider) {
      return new UserManagerMembersInjector(accountApiProvider, toasterProvider);
  }
}
