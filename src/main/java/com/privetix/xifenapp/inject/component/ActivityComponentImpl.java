package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragmentMembersInjector;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenterFactory;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenterMembersInjector;

import dagger.internal.MembersInjectors;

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
  public void inject(VideoHistoryFragment fragment) {
    VideoHistoryFragmentMembersInjector.create(MembersInjectors.noOp(),
        VideoHistoryPresenterFactory.create(VideoHistoryPresenterMembersInjector.create(
            MembersInjectors.noOp(), () -> activity, TemplateManager::getInstance)))
        .injectMembers(fragment);
  }
}
