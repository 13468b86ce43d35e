package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.domain.app.version.AppVersionInfo;
import com.privetix.xifenapp.show.fragment.setting.SettingFragment;
import com.privetix.xifenapp.show.presenter.SettingPresenterFactory;
import com.privetix.xifenapp.show.presenter.SettingPresenterMembersInjector;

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
  public void inject(SettingFragment fragment) {
    fragment.presenter = SettingPresenterFactory.create(SettingPresenterMembersInjector.create(
        MembersInjectors.<BasePresenter<ISettingFragmentView, Object>>noOp(), () -> activity,
        () -> new AppVersionInfo(activity))).get();
  }
}
