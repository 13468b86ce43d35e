/*
 * Sets the accountApi and toaster fields of a RelationManagerImpl from Dagger providers, taking a
 * value from each provider on every injectMembers call. RelationManagerFactory calls it once for
 * each new instance. A null instance throws NullPointerException instead of being skipped.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RelationManagerMembersInjector implements MembersInjector<RelationManagerImpl> {
  private final Provider<AccountRepository> accountApiProvider;
  private final Provider<Toaster> toasterProvider;

  public RelationManagerMembersInjector(Provider<AccountRepository> accountApiProvider, Provider<Toaster> toasterProvider) {
    // Asserts run only when assertions are enabled, so otherwise a null provider is found only at
    // injection time.
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public void injectMembers(RelationManagerImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountApi = accountApiProvider.get();
    instance.toaster = toasterProvider.get();
  }

  public static MembersInjector<RelationManagerImpl> create(Provider<AccountRepository> accountApiProvider, Provider<Toaster> toasterProvider) {
      return new RelationManagerMembersInjector(accountApiProvider, toasterProvider);
  }
}
