/*
 * Dagger MembersInjector for ZoneEditNickFragment. It delegates the inherited BaseFragment fields
 * to the parent injector, then assigns the presenter from its provider. create() is the factory
 * taking the same two dependencies.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Bundle;

import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.show.profile.ZoneEditNickPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditNickView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneEditNickFragmentMembersInjector implements MembersInjector<ZoneEditNickFragment> {
  private final MembersInjector<BaseFragment<ZoneEditNickView, Bundle>> parentInjector;
  private final Provider<ZoneEditNickPresenter> presenterProvider;

  /**
   * The asserts guard against null only when assertions are enabled. Otherwise a null dependency
   * is kept and fails on first use in injectMembers.
   */
  public ZoneEditNickFragmentMembersInjector(
      MembersInjector<BaseFragment<ZoneEditNickView, Bundle>> parentInjector,
      Provider<ZoneEditNickPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ZoneEditNickFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class injection happens before the subclass field is set. The presenter provider is
    // called once per injected instance.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ZoneEditNickFragment> create(
      MembersInjector<BaseFragment<ZoneEditNickView, Bundle>> parentInjector,
      Provider<ZoneEditNickPresenter> presenterProvider) {
    return new ZoneEditNickFragmentMembersInjector(parentInjector, presenterProvider);
  }
}
