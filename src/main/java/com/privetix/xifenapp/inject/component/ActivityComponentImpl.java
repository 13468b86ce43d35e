package com.privetix.xifenapp.inject.component;

import android.app.Activity;

import com.privetix.aipaibase.app.AppComponent;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterFactory;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenterMembersInjector;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentFactory;
import com.privetix.xifenapp.show.account.presenter.SignupFragmentMembersInjector;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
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
import com.privetix.xifenapp.show.search.SearchResultPresenterFactory;
import com.privetix.xifenapp.show.search.SearchTagPresenterFactory;
import com.privetix.xifenapp.show.search.UserSearchPresenterFactory;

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
  public void inject(SearchEntryFragment fragment) {
    SearchEntryFragmentMembersInjector.create(MembersInjectors.noOp(),
        SearchInputPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
    fragment.setPanelPresenters(SearchTagPresenterFactory.create(MembersInjectors.noOp()).get(),
        SearchHistoryPresenterFactory.create(MembersInjectors.noOp()).get());
  }

  @Override
  public void inject(SearchResultFragment fragment) {
    SearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        SearchBarPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
  }

  @Override
  public void inject(VideoSearchResultFragment fragment) {
    VideoSearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        SearchResultPresenterFactory.create(MembersInjectors.noOp())).injectMembers(fragment);
  }

  @Override
  public void inject(UserSearchResultFragment fragment) {
    UserSearchResultFragmentMembersInjector.create(MembersInjectors.noOp(),
        UserSearchPresenterFactory.create(MembersInjectors.noOp()),
        () -> AppComponent.getInstance().getAccountManager()).injectMembers(fragment);
  }

  @Override
  public ViewPagerTemplatePresenter getViewPagerTemplatePresenter() {
    return ViewPagerTemplatePresenterFactory.create(
        ViewPagerTemplatePresenterMembersInjector.create(InstanceFactory.<Activity>create(activity))).get();
  }

  @Override
  public void inject(LoginFragment fragment) {
    AppComponent app = AppComponent.getInstance();
    fragment.presenter = SignupFragmentFactory.create(SignupFragmentMembersInjector.create(
        MembersInjectors.noOp(), app::getAccountManager, app::getPreferences, app::getToaster,
        () -> activity)).get();
  }
}
