package com.privetix.xifenapp.inject.component;

import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    void inject(LoginFragment fragment);

    void inject(MyZoneFragment fragment);

    ViewPagerTemplatePresenter getViewPagerTemplatePresenter();
}
