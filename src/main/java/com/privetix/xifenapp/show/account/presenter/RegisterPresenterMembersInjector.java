/*
 * Fills a RegisterPresenter's injected fields. It first runs the BasePresenter injector for the
 * base-class members, then assigns each of the presenter's own fields from its provider.
 * RegisterPresenterFactory calls it right after construction, so the repository, toaster, activity
 * and account manager are usable only after injectMembers returns.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.RegisterView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RegisterPresenterMembersInjector implements MembersInjector<RegisterPresenter> {
  /**
   * Injector for the BasePresenter superclass; it runs before this class's own fields are set.
   */
  private final MembersInjector<BasePresenter<RegisterView, Object>> membersInjector;
  private final Provider<AccountRepository> accountServiceProvider;
  private final Provider<Toaster> toasterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AccountManager> accountManagerProvider;

  @Override
  public void injectMembers(RegisterPresenter instance) {
    injectFields(instance);
  }

  public RegisterPresenterMembersInjector(
      MembersInjector<BasePresenter<RegisterView, Object>> membersInjector,
      Provider<AccountRepository> accountServiceProvider,
      Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These asserts fire only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException when injectFields calls get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public void injectFields(RegisterPresenter instance) {
    // Rejects a null instance up front with a clear message instead of failing midway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first; an exception from any later provider leaves the
    // remaining fields unset.
    membersInjector.injectMembers(instance);
    // Each provider is queried once per injection; whether it returns a shared or a new object
    // depends on how that provider is bound.
    instance.accountService = accountServiceProvider.get();
    instance.toaster = toasterProvider.get();
    instance.activity = activityProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static MembersInjector<RegisterPresenter> create(
      MembersInjector<BasePresenter<RegisterView, Object>> membersInjector,
      Provider<AccountRepository> accountServiceProvider,
      Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RegisterPresenterMembersInjector(
        membersInjector,
        accountServiceProvider,
        toasterProvider,
        activityProvider,
        accountManagerProvider);
  }
}
