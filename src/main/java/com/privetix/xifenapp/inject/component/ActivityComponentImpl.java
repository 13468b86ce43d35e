package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterFactory;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterMembersInjector;

import dagger.internal.InstanceFactory;

/**
 * The activity component, written by hand in the style of the generated factories and injectors it
 * calls.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  private final Activity activity;

  public ActivityComponentImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public ViewPagerTemplatePresenter getViewPagerTemplatePresenter() {
    return ViewPagerTemplatePresenterFactory.create(
        ViewPagerTemplatePresenterMembersInjector.create(InstanceFactory.<Activity>create(activity))).get();
  }
}
