/*
 * Dagger MembersInjector for MyZoneFragment. It lets the BaseFragment injector fill the inherited
 * fields, then sets the presenter field from its provider. create() builds an injector from the
 * same two dependencies.
 */
package com.privetix.xifenapp.show.fragment.zone;

import android.os.Bundle;

import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.show.profile.MyZonePresenter;
import com.privetix.xifenapp.show.view.profile.MyZoneView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyZoneFragmentMembersInjector implements MembersInjector<MyZoneFragment> {
  private final MembersInjector<BaseFragment<MyZoneView, Bundle>> parentInjector;
  private final Provider<MyZonePresenter> presenterProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is stored
   * and shows up later as a NullPointerException inside injectMembers.
   */
  public MyZoneFragmentMembersInjector(
      MembersInjector<BaseFragment<MyZoneView, Bundle>> parentInjector,
      Provider<MyZonePresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyZoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before the subclass field. The presenter is requested from the
    // provider again on each call.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyZoneFragment> create(
      MembersInjector<BaseFragment<MyZoneView, Bundle>> parentInjector,
      Provider<MyZonePresenter> presenterProvider) {
    return new MyZoneFragmentMembersInjector(parentInjector, presenterProvider);
  }
}
