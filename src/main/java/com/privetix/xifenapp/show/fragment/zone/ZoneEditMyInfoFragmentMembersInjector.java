/*
 * Dagger MembersInjector for ZoneEditMyInfoFragment. It fills the BaseFragment fields through the
 * parent injector, then sets two subclass fields: the presenter and the account manager, each from
 * its own provider. create() builds the injector from these three dependencies.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.show.profile.ZoneEditMyInfoPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditMyInfoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneEditMyInfoFragmentMembersInjector implements MembersInjector<ZoneEditMyInfoFragment> {
  private final MembersInjector<BaseFragment<ZoneEditMyInfoView, Object>> parentInjector;
  private final Provider<ZoneEditMyInfoPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Each dependency is checked only by an assert, which does nothing unless assertions are
   * enabled. A null then surfaces as a NullPointerException in injectMembers.
   */
  public ZoneEditMyInfoFragmentMembersInjector(
      MembersInjector<BaseFragment<ZoneEditMyInfoView, Object>> parentInjector,
      Provider<ZoneEditMyInfoPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(ZoneEditMyInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is parent fields first, then presenter, then account manager. The two providers
    // are queried on every call, so each injected fragment gets whatever its provider returns at
    // that moment.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<ZoneEditMyInfoFragment> create(
      MembersInjector<BaseFragment<ZoneEditMyInfoView, Object>> parentInjector,
      Provider<ZoneEditMyInfoPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ZoneEditMyInfoFragmentMembersInjector(parentInjector, presenterProvider, accountManagerProvider);
  }
}
