/*
 * Fills the injected fields of a VideoHistoryPresenter. It first runs the injector for the
 * BasePresenter part, then sets activity and templateManager from their providers. The constructor
 * and the static create take these three collaborators, and the asserts check them only when Java
 * assertions are enabled at runtime.
 */
package com.privetix.xifenapp.show.profile;

import android.app.Activity;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.manager.TemplateManager;
import com.privetix.xifenapp.show.view.profile.VideoHistoryView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoHistoryPresenterMembersInjector implements MembersInjector<VideoHistoryPresenter> {
  private final MembersInjector<BasePresenter<VideoHistoryView, Object>>
      superMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<TemplateManager> templateProvider;

  public VideoHistoryPresenterMembersInjector(
      MembersInjector<BasePresenter<VideoHistoryView, Object>> superMembersInjector,
      Provider<Activity> activityProvider,
      Provider<TemplateManager> templateProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert templateProvider != null;
    this.templateProvider = templateProvider;
  }

  @Override
  public void injectMembers(VideoHistoryPresenter instance) {
    // A null target is rejected up front with a NullPointerException instead of failing partway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this class's own fields, with each provider asked
    // for a value on every call.
    superMembersInjector.injectMembers(instance);
    instance.activity = activityProvider.get();
    instance.templateManager = templateProvider.get();
  }

  public static MembersInjector<VideoHistoryPresenter> create(
      MembersInjector<BasePresenter<VideoHistoryView, Object>> superMembersInjector,
      Provider<Activity> activityProvider,
      Provider<TemplateManager> templateProvider) {
    return new VideoHistoryPresenterMembersInjector(superMembersInjector, activityProvider, templateProvider);
  }
}
