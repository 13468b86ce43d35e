/*
 * Fills a ZoneEditNickPresenter in two steps: the injector for its BasePresenter supertype runs on
 * the instance first, then the activity field is set from the provider.
 * ZoneEditNickPresenter_Factory runs an injector of this type on each presenter it builds, so a
 * presenter from that factory has both steps done before anyone uses it.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditNickView;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the BasePresenter fields first, then activity. Every injectMembers call asks
 * activityProvider again.
 */
public final class ZoneEditNickPresenter_MembersInjector implements MembersInjector<ZoneEditNickPresenter> {
  /**
   * Typed to BasePresenter with ZoneEditNickView and Bundle, so it sets only the fields the base
   * class declares.
   */
  private final MembersInjector<BasePresenter<ZoneEditNickView, Bundle>>
      supertypeInjector;
  private final Provider<Activity> activityProvider;

  public ZoneEditNickPresenter_MembersInjector(
      MembersInjector<BasePresenter<ZoneEditNickView, Bundle>>
          supertypeInjector, Provider<Activity> activityProvider) {
    // These asserts run only with assertions enabled. Otherwise a null dependency passes until
    // first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(ZoneEditNickPresenter instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base step, so the activity value is the last write made to the instance.
    instance.activity = activityProvider.get();
  }

  /**
   * Static builder taking the same two dependencies as the constructor.
   */
  public static MembersInjector<ZoneEditNickPresenter> create(
      MembersInjector<BasePresenter<ZoneEditNickView, Bundle>>
          supertypeInjector, Provider<Activity> activityProvider) {
    return new ZoneEditNickPresenter_MembersInjector(supertypeInjector, activityProvider);
  }
}
