/*
 * Fills a ZoneEditPwdPresenter: the BasePresenter injector for ZoneEditPwdView and Bundle sets the
 * inherited fields, then activity is read from the provider and stored on the instance.
 * ZoneEditPwdPresenter_Factory applies an injector of this type to each presenter right after its
 * no-arg constructor runs.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;
import android.os.Bundle;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.xifenapp.show.view.profile.ZoneEditPwdView;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects a ZoneEditPwdPresenter. Base presenter members are set first, then the activity field.
 */
public final class ZoneEditPwdPresenterMembersInjector implements MembersInjector<ZoneEditPwdPresenter> {
  /**
   * Shared by every injectMembers call on this object.
   */
  private final MembersInjector<BasePresenter<ZoneEditPwdView, Bundle>>
      superMembersInjector;

  /**
   * Queried on every injectMembers call, not once at construction.
   */
  private final Provider<Activity> activityProvider;

  public ZoneEditPwdPresenterMembersInjector(
      MembersInjector<BasePresenter<ZoneEditPwdView, Bundle>>
          superMembersInjector,
      Provider<Activity> activityProvider) {
    // These null checks are asserts, so they only run when assertions are enabled.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(ZoneEditPwdPresenter instance) {
    // A null instance throws before either the base injector or the provider is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in before the subclass field, so the subclass value is written last.
    superMembersInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
  }

  /**
   * Static builder taking the same two dependencies as the constructor.
   */
  public static MembersInjector<ZoneEditPwdPresenter> create(
      MembersInjector<BasePresenter<ZoneEditPwdView, Bundle>>
          superMembersInjector,
      Provider<Activity> activityProvider) {
    return new ZoneEditPwdPresenterMembersInjector(superMembersInjector, activityProvider);
  }
}
