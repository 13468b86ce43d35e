/*
 * Builds ViewPagerTemplatePresenter objects for the object graph. Each get() makes a new presenter
 * with the no-arg constructor and fills its fields through the members injector given at creation,
 * so no two callers share a presenter.
 */
package com.privetix.universaltemplate.show.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ViewPagerTemplatePresenterFactory implements Factory<ViewPagerTemplatePresenter> {
  private final MembersInjector<ViewPagerTemplatePresenter> membersInjector;

  public ViewPagerTemplatePresenterFactory(MembersInjector<ViewPagerTemplatePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ViewPagerTemplatePresenter get() {
    ViewPagerTemplatePresenter instance = new ViewPagerTemplatePresenter();
    // Injection follows construction, so the activity field is unset until this call returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ViewPagerTemplatePresenter> create(MembersInjector<ViewPagerTemplatePresenter> membersInjector) {
    return new ViewPagerTemplatePresenterFactory(membersInjector);
  }
}
