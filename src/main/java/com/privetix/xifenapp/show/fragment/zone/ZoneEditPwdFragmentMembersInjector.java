/*
 * Dagger MembersInjector for ZoneEditPwdFragment. It lets the BaseFragment injector populate the
 * inherited fields, then sets the presenter field that ZoneEditPwdHandler later reads. create() is
 * the factory over the same two dependencies.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Bundle;

import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.show.profile.ZoneEditPwdPresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditPwdView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZoneEditPwdFragmentMembersInjector implements MembersInjector<ZoneEditPwdFragment> {
  private final MembersInjector<BaseFragment<ZoneEditPwdView, Bundle>> parentInjector;
  private final Provider<ZoneEditPwdPresenter> presenterProvider;

  /**
   * The asserts are effective only with assertions enabled. A null passed otherwise is stored and
   * throws when injectMembers uses it.
   */
  public ZoneEditPwdFragmentMembersInjector(
      MembersInjector<BaseFragment<ZoneEditPwdView, Bundle>> parentInjector,
      Provider<ZoneEditPwdPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ZoneEditPwdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injection runs first, then the presenter is taken from the provider on each
    // injection.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ZoneEditPwdFragment> create(
      MembersInjector<BaseFragment<ZoneEditPwdView, Bundle>> parentInjector,
      Provider<ZoneEditPwdPresenter> presenterProvider) {
    return new ZoneEditPwdFragmentMembersInjector(parentInjector, presenterProvider);
  }
}
