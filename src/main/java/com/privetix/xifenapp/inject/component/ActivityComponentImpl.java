package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailMembersInjector;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenterFactory;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenterMembersInjector;
import com.privetix.base.tools.common.ToolsHelper;
import com.chalk.kit.ui.helper.UiHelper;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.domain.app.version.AppVersionInfo;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentFactory;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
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
  public void inject(LoginFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    fragment.presenter = SignupFragmentFactory.create(SignupFragmentMembersInjector.create(
        MembersInjectors.noOp(), app::getAccountManager, app::getPreferences, app::getToaster,
        () -> activity)).get();
  }

  @Override
  public void inject(SettingFragment fragment) {
    fragment.presenter = SettingPresenterFactory.create(SettingPresenterMembersInjector.create(
        MembersInjectors.<BasePresenter<ISettingFragmentView, Object>>noOp(), () -> activity,
        () -> new AppVersionInfo(activity))).get();
  }

  @Override
  public void inject(VideoDetailActivity instance) {
    AppComponent app = AppComponent.getInstance();
    VideoDetailMembersInjector.create(MembersInjectors.noOp(), app::getAccountManager,
        VideoDetailPresenterFactory.create(VideoDetailPresenterMembersInjector.create(app::getAccountManager,
            () -> activity)),
        app::getDialogManager, app::getImageLoader, UiHelper::new, ToolsHelper::new).injectMembers(instance);
  }
}
