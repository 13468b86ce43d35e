/*
 * The activity component builds it with noOp for the base injector, the account manager,
 * preferences and toaster from the AppComponent singleton, and the activity. LoginPresenterFactory
 * then runs it on each new presenter. It writes the presenter's fields directly, so those fields
 * must stay reachable from this package.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.base.clean.show.presenter.Presenter;
import com.privetix.xifenapp.show.view.LoginView;
import com.chalk.kit.ui.toast.Toaster;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a LoginPresenter's injected fields. The Presenter base members go in first, then the
 * account manager, preferences, toaster and activity.
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Injector for the Presenter base class, typed with LoginView and Object; it runs on the same
   * instance before the login fields are set.
   */
  private final MembersInjector<Presenter<LoginView, Object>> membersInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<PreferenceStore> preferencesProvider;
  private final Provider<Toaster> toasterProvider;
  private final Provider<Activity> activityProvider;
  
  /**
   * The asserts check for null only when assertions are enabled; otherwise a null argument is
   * stored and fails at the first injection.
   */
  public LoginPresenterMembersInjector(
		  MembersInjector<Presenter<LoginView, Object>> membersInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;  assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;  assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  assert toasterProvider != null;
    this.toasterProvider = toasterProvider;  assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Delegates to injectFields, so the same work can also be called by that name.
   */
  @Override public void injectMembers(LoginPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(LoginPresenter instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, so the subclass fields below are set after it. Each
    // provider's get() result is stored as returned, once per injection.
    this.membersInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.toaster = toasterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * Static factory that takes the constructor's arguments; the activity component calls this
   * rather than the constructor.
   */
  public static MembersInjector<LoginPresenter> create(
      MembersInjector<Presenter<LoginView, Object>> membersInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider) {
    return new LoginPresenterMembersInjector(
        membersInjector,
        accountManagerProvider,
        preferencesProvider,
        toasterProvider,
        activityProvider);
  }
}
