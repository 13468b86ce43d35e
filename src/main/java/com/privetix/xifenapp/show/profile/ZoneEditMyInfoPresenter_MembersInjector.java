/*
 * Fills ZoneEditMyInfoPresenter's fields for dagger: first BasePresenter's injectable members
 * through the supertype injector, then the package-visible activity field from its provider.
 * ZoneEditMyInfoPresenter_Factory runs this right after construction.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditMyInfoView;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the supertype fields first, then activity. Every injectMembers call asks
 * activityProvider again.
 */
public final class ZoneEditMyInfoPresenter_MembersInjector implements MembersInjector<ZoneEditMyInfoPresenter> {
  private final MembersInjector<BasePresenter<ZoneEditMyInfoView, Object>> supertypeInjector;
  private final Provider<Activity> activityProvider;

  public ZoneEditMyInfoPresenter_MembersInjector(MembersInjector<BasePresenter<ZoneEditMyInfoView, Object>> supertypeInjector, Provider<Activity> activityProvider) {
    // These asserts run only with assertions enabled. Otherwise a null dependency passes until
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(ZoneEditMyInfoPresenter instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which needs activity to stay non-private and in this package; present
    // later inflates the rows view with it.
    instance.activity = activityProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ZoneEditMyInfoPresenter> create(MembersInjector<BasePresenter<ZoneEditMyInfoView, Object>> supertypeInjector, Provider<Activity> activityProvider) {
    return new ZoneEditMyInfoPresenter_MembersInjector(supertypeInjector, activityProvider);
  }
}
