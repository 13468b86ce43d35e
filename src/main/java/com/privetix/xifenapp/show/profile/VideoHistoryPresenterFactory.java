/*
 * Builds VideoHistoryPresenter instances. get and createPresenter each make a new presenter with
 * the no-argument constructor and run the members injector on it, so the injected fields are set
 * before the instance is returned. create is a static shortcut for the constructor.
 */
package com.privetix.xifenapp.show.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoHistoryPresenterFactory implements Factory<VideoHistoryPresenter> {
  private final MembersInjector<VideoHistoryPresenter> membersInjector;

  public VideoHistoryPresenterFactory(MembersInjector<VideoHistoryPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoHistoryPresenter get() {
    return createPresenter();
  }

  public VideoHistoryPresenter createPresenter() {
    final VideoHistoryPresenter videoHistoryPresenter = new VideoHistoryPresenter();
    membersInjector.injectMembers(videoHistoryPresenter);
    return videoHistoryPresenter;
  }

  public static Factory<VideoHistoryPresenter> create(
      MembersInjector<VideoHistoryPresenter> membersInjector) {
    return new VideoHistoryPresenterFactory(membersInjector);
  }
}
