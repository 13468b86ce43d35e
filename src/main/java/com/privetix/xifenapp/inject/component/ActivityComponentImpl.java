package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterFactory;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterMembersInjector;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentFactory;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragmentMembersInjector;
import com.privetix.xifenapp.show.profile.ZonePresenterFactory;
import com.privetix.xifenapp.show.profile.ZonePresenterMembersInjector;

import dagger.internal.InstanceFactory;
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
  public void inject(LoginFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    fragment.presenter = SignupFragmentFactory.create(SignupFragmentMembersInjector.create(
        MembersInjectors.noOp(), app::getAccountManager, app::getPreferences, app::getToaster,
        () -> activity)).get();
  }

  @Override
  public void inject(MyZoneFragment fragment) {
    MyZoneFragmentMembersInjector.create(MembersInjectors.noOp(), ZonePresenterFactory.create(
        ZonePresenterMembersInjector.create(MembersInjectors.noOp(), () -> activity,
            AppComponent.getInstance()::getAccountManager))).injectMembers(fragment);
  }

  @Override
  public ViewPagerTemplatePresenter getViewPagerTemplatePresenter() {
    return ViewPagerTemplatePresenterFactory.create(
        ViewPagerTemplatePresenterMembersInjector.create(InstanceFactory.<Activity>create(activity))).get();
  }
}
