/*
 * Dagger MembersInjector for VideoHistoryFragment. It runs the BaseFragment injector for the
 * inherited fields first, then assigns the presenter field from its provider. create() is the
 * factory taking the same two dependencies.
 */
package com.privetix.xifenapp.show.fragment.zone;

import com.privetix.universaltemplate.show.fragment.BaseFragment;
import com.privetix.xifenapp.show.profile.VideoHistoryPresenter;
import com.privetix.xifenapp.show.view.profile.VideoHistoryView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoHistoryFragmentMembersInjector implements MembersInjector<VideoHistoryFragment> {
  private final MembersInjector<BaseFragment<VideoHistoryView, Object>> parentInjector;
  private final Provider<VideoHistoryPresenter> presenterProvider;

  /**
   * The null checks are asserts, so they act only with assertions enabled. Otherwise a missing
   * dependency fails later, when injectMembers calls it.
   */
  public VideoHistoryFragmentMembersInjector(
      MembersInjector<BaseFragment<VideoHistoryView, Object>> parentInjector,
      Provider<VideoHistoryPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VideoHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited state is filled before the subclass field. The provider is asked for a
    // presenter each time an instance is injected.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<VideoHistoryFragment> create(
      MembersInjector<BaseFragment<VideoHistoryView, Object>> parentInjector,
      Provider<VideoHistoryPresenter> presenterProvider) {
    return new VideoHistoryFragmentMembersInjector(parentInjector, presenterProvider);
  }
}
