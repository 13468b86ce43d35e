/*
 * Fills a LoginManager's package-private accountApi and preferences fields from Dagger providers,
 * asking each provider once per injectMembers call. LoginManagerFactory calls this right after
 * construction, and both fields stay null until it runs.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.base.clean.data.cache.PreferenceStore;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LoginManagerMembersInjector implements MembersInjector<LoginManager> {
  private final Provider<AccountRepository> accountApiProvider;
  private final Provider<PreferenceStore> preferencesProvider;

  public LoginManagerMembersInjector(Provider<AccountRepository> accountApiProvider, Provider<PreferenceStore> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up as a NullPointerException on the first injection.
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LoginManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountApi = accountApiProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<LoginManager> create(Provider<AccountRepository> accountApiProvider, Provider<PreferenceStore> preferencesProvider) {
      return new LoginManagerMembersInjector(accountApiProvider, preferencesProvider);
  }
}
