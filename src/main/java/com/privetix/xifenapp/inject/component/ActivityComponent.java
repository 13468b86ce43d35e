package com.privetix.xifenapp.inject.component;

import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    ViewPagerTemplatePresenter getViewPagerTemplatePresenter();
}
