/*
 * Sets MyZonePresenter's injectable fields for dagger. The base presenter's injector runs first,
 * then activity and accountManager are taken from their providers and assigned directly to the
 * package-visible fields. Because the providers are queried on every call, whether two presenters
 * share an Activity or an AccountManager depends on how those providers are scoped, not on this
 * class.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.profile.MyZoneView;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills MyZonePresenter's activity and accountManager after the base presenter members. The
 * providers are asked again on every injection.
 */
public final class MyZonePresenterMembersInjector implements MembersInjector<MyZonePresenter> {
  /**
   * Handles whatever members BasePresenter itself declares for injection.
   */
  private final MembersInjector<BasePresenter<MyZoneView, Bundle>>
      superMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public MyZonePresenterMembersInjector(
      MembersInjector<BasePresenter<MyZoneView, Bundle>>
          superMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Asserts only run when enabled. With them off, a null provider fails later, inside
    // injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(MyZonePresenter instance) {
    // A null instance is rejected with an explicit message before any injector or provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members first, then the subclass fields.
    superMembersInjector.injectMembers(instance);
    // These direct field writes need activity and accountManager to stay non-private and in this
    // package.
    instance.activity = activityProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<MyZonePresenter> create(
      MembersInjector<BasePresenter<MyZoneView, Bundle>>
          superMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new MyZonePresenterMembersInjector(superMembersInjector, activityProvider, accountManagerProvider);
  }
}
