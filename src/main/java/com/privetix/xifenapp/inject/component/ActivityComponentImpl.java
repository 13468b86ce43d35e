/*
 * Builds each screen's presenter by hand by chaining the factories and members injectors. A
 * members injector gets providers for its dependencies, and a factory creates the presenter and
 * runs that injector on it. The screen's own injector or a direct field assignment then places the
 * result. App-wide objects come from the AppComponent singleton through method references, so each
 * is fetched only when a provider is asked. The activity is captured once at construction and
 * shared by every presenter this component builds. MembersInjectors.noOp() is passed for every
 * base-class injector, so the base-class step sets nothing.
 */
package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.app.AppComponent;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;
import com.privetix.aipaibase.video.show.activity.video.VideoDetailMembersInjector;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenterFactory;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenterMembersInjector;
import com.privetix.base.tools.common.ToolsHelper;
import com.chalk.kit.ui.helper.UiHelper;
import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterFactory;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterMembersInjector;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.domain.app.version.AppVersionInfo;
import com.privetix.xifenapp.show.account.presenter.ForgotPasswordPresenterFactory;
import com.privetix.xifenapp.show.account.presenter.ForgotPasswordPresenterMembersInjector;
import com.privetix.xifenapp.show.account.presenter.RegisterPresenterFactory;
import com.privetix.xifenapp.show.account.presenter.RegisterPresenterMembersInjector;
import com.privetix.xifenapp.show.account.presenter.LoginPresenterFactory;
import com.privetix.xifenapp.show.account.presenter.LoginPresenterMembersInjector;
import com.privetix.xifenapp.show.account.presenter.SignupStepPresenterFactory;
import com.privetix.xifenapp.show.account.presenter.SignupPresenterFactory;
import com.privetix.xifenapp.show.account.presenter.SignupPresenterMembersInjector;
import com.privetix.xifenapp.show.fragment.account.CompleteRegisterFragment;
import com.privetix.xifenapp.show.fragment.account.ForgotPasswordFragment;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.setting.SettingFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditMyInfoFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditMyInfoFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditNickFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditNickFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditPwdFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditPwdFragmentMembersInjector;
import com.privetix.xifenapp.show.profile.ZoneEditPwdPresenter_Factory;
import com.privetix.xifenapp.show.profile.ZoneEditNickPresenter_Factory;
import com.privetix.xifenapp.show.profile.ZoneEditNickPresenter_MembersInjector;
import com.privetix.xifenapp.show.profile.ZoneEditPwdPresenterMembersInjector;
import com.privetix.xifenapp.show.profile.MyZonePresenterFactory;
import com.privetix.xifenapp.show.profile.MyZonePresenterMembersInjector;
import com.privetix.xifenapp.show.profile.ZoneEditMyInfoPresenter_Factory;
import com.privetix.xifenapp.show.profile.ZoneEditMyInfoPresenter_MembersInjector;
import com.privetix.xifenapp.show.fragment.account.SignupStepFragment;
import com.privetix.xifenapp.show.fragment.account.VerifyPhoneFragment;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.search.SearchEntryFragment;
import com.privetix.xifenapp.show.fragment.search.SearchEntryFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.search.UserSearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.UserSearchResultFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.search.VideoSearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.VideoSearchResultFragmentMembersInjector;
import com.privetix.xifenapp.show.search.SearchBarPresenterFactory;
import com.privetix.xifenapp.show.search.SearchHistoryPresenterFactory;
import com.privetix.xifenapp.show.search.SearchInputPresenterFactory;
import com.privetix.xifenapp.show.search.VideoSearchPresenterFactory;
import com.privetix.xifenapp.show.search.SearchTagPresenterFactory;
import com.privetix.xifenapp.show.search.UserSearchPresenterFactory;
import com.privetix.xifenapp.show.presenter.SettingPresenterFactory;
import com.privetix.xifenapp.show.presenter.SettingPresenterMembersInjector;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenterFactory;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenterMembersInjector;

import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

/**
 * The activity component, written by hand in the style of the generated factories and injectors it
 * calls.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Held for this component's lifetime and given to every presenter through () -> activity
   * providers.
   */
  private final Activity activity;

  public ActivityComponentImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void inject(LoginFragment fragment) {
    // Read once per call; each app:: reference then calls that accessor on it whenever the
    // injector asks.
    AppComponent app = AppComponent.getInstance();
    // The factory's get() builds and injects the presenter, and the result is assigned straight to
    // the fragment field; no fragment injector runs.
    fragment.presenter = LoginPresenterFactory.create(LoginPresenterMembersInjector.create(
        MembersInjectors.noOp(), app::getAccountManager, app::getPreferences, app::getToaster,
        () -> activity)).get();
  }

  @Override
  public void inject(MyZoneFragment fragment) {
    // The presenter factory is passed to the fragment's injector as the presenter provider, rather
    // than a built presenter being assigned.
    MyZoneFragmentMembersInjector.create(MembersInjectors.noOp(), MyZonePresenterFactory.create(
        MyZonePresenterMembersInjector.create(MembersInjectors.noOp(), () -> activity,
            AppComponent.getInstance()::getAccountManager))).injectMembers(fragment);
  }

  @Override
  public void inject(ZoneEditMyInfoFragment fragment) {
    // Same pattern, but the fragment injector also gets the account manager, while the presenter
    // only gets the activity.
    ZoneEditMyInfoFragmentMembersInjector.create(MembersInjectors.noOp(), ZoneEditMyInfoPresenter_Factory.create(
        ZoneEditMyInfoPresenter_MembersInjector.create(MembersInjectors.noOp(), () -> activity)),
        AppComponent.getInstance()::getAccountManager).injectMembers(fragment);
  }

  @Override
  public void inject(ZoneEditNickFragment fragment) {
    // The nickname editor's presenter needs only the activity.
    ZoneEditNickFragmentMembersInjector.create(MembersInjectors.noOp(), ZoneEditNickPresenter_Factory.create(
        ZoneEditNickPresenter_MembersInjector.create(MembersInjectors.noOp(), () -> activity))).injectMembers(fragment);
  }

  @Override
  public void inject(ZoneEditPwdFragment fragment) {
    // The password editor follows the same pattern as the nickname editor.
    ZoneEditPwdFragmentMembersInjector.create(MembersInjectors.noOp(), ZoneEditPwdPresenter_Factory.create(
        ZoneEditPwdPresenterMembersInjector.create(MembersInjectors.noOp(), () -> activity))).injectMembers(fragment);
  }

  @Override
  public void inject(SignupStepFragment fragment) {
    // This presenter has no dependencies: only the no-op base injection runs on it.
    fragment.presenter = SignupStepPresenterFactory.create(MembersInjectors.noOp()).get();
  }

  @Override
  public void inject(VerifyPhoneFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    // AccountRepository::new creates a new repository on every get(), so each presenter owns its
    // own instance rather than sharing one.
    fragment.presenter = SignupPresenterFactory.create(SignupPresenterMembersInjector.create(
        MembersInjectors.noOp(), AccountRepository::new, app::getToaster, () -> activity, app::getNavigator)).get();
  }

  @Override
  public void inject(CompleteRegisterFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    // Register completion takes the account manager where the phone check takes the navigator.
    fragment.presenter = RegisterPresenterFactory.create(RegisterPresenterMembersInjector.create(
        MembersInjectors.noOp(), AccountRepository::new, app::getToaster, () -> activity, app::getAccountManager)).get();
  }

  @Override
  public void inject(ForgotPasswordFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    // Same dependencies as the phone-check presenter: a new repository, the toaster, the activity
    // and the navigator.
    fragment.presenter = ForgotPasswordPresenterFactory.create(ForgotPasswordPresenterMembersInjector.create(
        MembersInjectors.noOp(), AccountRepository::new, app::getToaster, () -> activity, app::getNavigator)).get();
  }

  @Override
  public ViewPagerTemplatePresenter getViewPagerTemplatePresenter() {
    // InstanceFactory wraps the held activity as a provider that always returns that same object;
    // every call still builds a new presenter.
    return ViewPagerTemplatePresenterFactory.create(
        ViewPagerTemplatePresenterMembersInjector.create(InstanceFactory.<Activity>create(activity))).get();
  }

  @Override
  public void inject(VideoHistoryFragment fragment) {
    // TemplateManager::getInstance supplies the template manager singleton through a static method
    // reference.
    VideoHistoryFragmentMembersInjector.create(MembersInjectors.noOp(),
        VideoHistoryPresenterFactory.create(VideoHistoryPresenterMembersInjector.create(
            MembersInjectors.noOp(), () -> activity, TemplateManager::getInstance)))
        .injectMembers(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    // The version-info provider builds a new AppVersionInfo bound to this activity each time it is
    // asked.
    fragment.presenter = SettingPresenterFactory.create(SettingPresenterMembersInjector.create(
        MembersInjectors.<BasePresenter<ISettingFragmentView, Object>>noOp(), () -> activity,
        () -> new AppVersionInfo(activity))).get();
  }

  @Override
  public void inject(VideoDetailActivity instance) {
    AppComponent app = AppComponent.getInstance();
    // Unlike the others, this fills an activity. Its presenter factory goes in as a provider next
    // to the app-wide account, dialog and image-loader accessors, and UiHelper::new and
    // ToolsHelper::new construct a new helper on each get().
    VideoDetailMembersInjector.create(MembersInjectors.noOp(), app::getAccountManager,
        VideoDetailPresenterFactory.create(VideoDetailPresenterMembersInjector.create(app::getAccountManager,
            () -> activity)),
        app::getDialogManager, app::getImageLoader, UiHelper::new, ToolsHelper::new).injectMembers(instance);
  }

  @Override
  public void inject(SearchEntryFragment fragment) {
    // The input presenter goes in through the fragment injector.
    SearchEntryFragmentMembersInjector.create(MembersInjectors.noOp(),
        SearchInputPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
    // The tag and history panel presenters are built here and handed over only after injectMembers
    // has returned.
    fragment.setPanelPresenters(SearchTagPresenterFactory.create(MembersInjectors.noOp()).get(),
        SearchHistoryPresenterFactory.create(MembersInjectors.noOp()).get());
  }

  @Override
  public void inject(SearchResultFragment fragment) {
    // Only the search bar presenter is injected into the result container.
    SearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        SearchBarPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
  }

  @Override
  public void inject(VideoSearchResultFragment fragment) {
    // Video results need only their presenter.
    VideoSearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        VideoSearchPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
  }

  @Override
  public void inject(UserSearchResultFragment fragment) {
    // The lambda looks up the account manager from the singleton each time the provider is asked,
    // like the app:: references elsewhere.
    UserSearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        UserSearchPresenterFactory.create(MembersInjectors.noOp()),
        () -> AppComponent.getInstance().getAccountManager()).injectMembers(fragment);
  }
}
