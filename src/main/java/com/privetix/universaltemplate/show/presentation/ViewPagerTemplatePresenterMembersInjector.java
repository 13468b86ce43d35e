/*
 * Sets a ViewPagerTemplatePresenter's activity field from an activity provider; the factory runs
 * it on every presenter it builds.
 */
package com.privetix.universaltemplate.show.presentation;

import android.app.Activity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewPagerTemplatePresenterMembersInjector implements MembersInjector<ViewPagerTemplatePresenter> {
  private final Provider<Activity> activityProvider;

  public ViewPagerTemplatePresenterMembersInjector(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(ViewPagerTemplatePresenter instance) {
    // A null target throws before the provider is asked, so no activity is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each presenter gets whatever activity the
    // provider returns at that moment.
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<ViewPagerTemplatePresenter> create(Provider<Activity> activityProvider) {
    return new ViewPagerTemplatePresenterMembersInjector(activityProvider);
  }
}
