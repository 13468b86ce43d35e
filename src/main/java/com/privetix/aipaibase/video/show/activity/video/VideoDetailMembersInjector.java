/*
 * Dagger members injector for VideoDetailActivity. It stores one parent injector and six
 * providers. Each injectMembers call first lets the parent injector fill the PresenterActivity
 * fields, then assigns the activity's own six fields from the providers. The activity fields are
 * written directly, so they must be visible to this package. Whether get() returns a shared or a
 * fresh object depends on how each provider is bound. create is a static factory that builds the
 * same injector as the constructor.
 */
package com.privetix.aipaibase.video.show.activity.video;

import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.video.show.activity.base.PresenterActivity;
import com.privetix.aipaibase.video.show.presenter.VideoDetailPresenter;
import com.privetix.base.tools.common.ToolsHelper;
import com.privetix.base.tools.dialog.factory.DialogFactory;
import com.privetix.base.tools.imageloader.core.ImageLoaderFactory;
import com.chalk.kit.ui.helper.UiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailMembersInjector implements MembersInjector<VideoDetailActivity> {
  private final MembersInjector<PresenterActivity<VideoDetailView>> parentInjector;
  private final Provider<AccountManager> accountManager;
  private final Provider<VideoDetailPresenter> presenter;
  private final Provider<DialogFactory> dialogFactory;
  private final Provider<ImageLoaderFactory> imageLoaderFactory;
  private final Provider<UiHelper> uiHelper;
  private final Provider<ToolsHelper> toolsHelper;

  public VideoDetailMembersInjector(
      MembersInjector<PresenterActivity<VideoDetailView>> parentInjector,
      Provider<AccountManager> accountManager,
      Provider<VideoDetailPresenter> presenter,
      Provider<DialogFactory> dialogFactory,
      Provider<ImageLoaderFactory> imageLoaderFactory,
      Provider<UiHelper> uiHelper,
      Provider<ToolsHelper> toolsHelper) {
    // These asserts are checked only when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later, when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert accountManager != null;
    this.accountManager = accountManager;
    assert presenter != null;
    this.presenter = presenter;
    assert dialogFactory != null;
    this.dialogFactory = dialogFactory;
    assert imageLoaderFactory != null;
    this.imageLoaderFactory = imageLoaderFactory;
    assert uiHelper != null;
    this.uiHelper = uiHelper;
    assert toolsHelper != null;
    this.toolsHelper = toolsHelper;
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    // Fails fast with a clear message instead of a less direct NullPointerException from the
    // parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so the superclass fields are set before the subclass fields.
    parentInjector.injectMembers(instance);
    instance.accountManager = accountManager.get();
    instance.presenter = presenter.get();
    instance.dialogFactory = dialogFactory.get();
    instance.imageLoaderFactory = imageLoaderFactory.get();
    instance.uiHelper = uiHelper.get();
    instance.toolsHelper = toolsHelper.get();
  }

  /**
   * Gives the same result as calling the constructor with these arguments in the same order.
   */
  public static MembersInjector<VideoDetailActivity> create(
      MembersInjector<PresenterActivity<VideoDetailView>> parentInjector,
      Provider<AccountManager> accountManager,
      Provider<VideoDetailPresenter> presenter,
      Provider<DialogFactory> dialogFactory,
      Provider<ImageLoaderFactory> imageLoaderFactory,
      Provider<UiHelper> uiHelper,
      Provider<ToolsHelper> toolsHelper) {
    return new VideoDetailMembersInjector(
        parentInjector,
        accountManager,
        presenter,
        dialogFactory,
        imageLoaderFactory,
        uiHelper,
        toolsHelper);
  }
}
