/*
 * Completes a SignupPresenter after it is constructed. The base presenter injector fills the
 * inherited members, then four providers supply the account repository, toaster, activity and
 * navigator fields. The injector is built once through create() and then applied to each new
 * presenter, which is what SignupPresenterFactory does with it. It writes the fields directly, so
 * they must be visible from this package.
 */
package com.privetix.xifenapp.show.account.presenter;

import android.app.Activity;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.domain.manager.IUTNavigator;
import com.privetix.xifenapp.show.view.VerifyView;
import com.chalk.kit.ui.toast.Toaster;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills SignupPresenter's injected fields, with one provider for each field.
 */
public final class SignupPresenterMembersInjector implements MembersInjector<SignupPresenter> {
  /**
   * Covers the members declared in BasePresenter<VerifyView, Object>; this class assigns only the
   * fields SignupPresenter adds.
   */
  private final MembersInjector<BasePresenter<VerifyView, Object>> membersInjector;
  private final Provider<AccountRepository> accountServiceProvider;
  private final Provider<Toaster> toasterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<IUTNavigator> navigatorProvider;

  @Override
  public void injectMembers(SignupPresenter instance) {
    injectFields(instance);
  }

  public SignupPresenterMembersInjector(
      MembersInjector<BasePresenter<VerifyView, Object>> membersInjector,
      Provider<AccountRepository> accountServiceProvider,
      Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<IUTNavigator> navigatorProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * A null instance is rejected up front. The base class members are injected first and the
   * subclass fields after them. Every injection calls get() on each provider, so the values come
   * from the provider on every call.
   */
  public void injectFields(SignupPresenter instance) {
    // The check comes before any injector or provider runs, so a null instance leaves every
    // provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Providers run in field order: repository, toaster, activity, navigator. If one throws, the
    // fields after it stay unassigned.
    instance.accountService = accountServiceProvider.get();
    instance.toaster = toasterProvider.get();
    instance.activity = activityProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static entry point; it only wraps the five arguments in a new injector, under the same null
   * asserts.
   */
  public static MembersInjector<SignupPresenter> create(
      MembersInjector<BasePresenter<VerifyView, Object>> membersInjector,
      Provider<AccountRepository> accountServiceProvider,
      Provider<Toaster> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<IUTNavigator> navigatorProvider) {
    return new SignupPresenterMembersInjector(
        membersInjector,
        accountServiceProvider,
        toasterProvider,
        activityProvider,
        navigatorProvider);
  }
}
