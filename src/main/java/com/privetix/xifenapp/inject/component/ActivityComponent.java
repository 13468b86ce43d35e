package com.privetix.xifenapp.inject.component;

import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditMyInfoFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditNickFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditPwdFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    void inject(LoginFragment fragment);

    void inject(MyZoneFragment fragment);

    void inject(ZoneEditMyInfoFragment fragment);

    void inject(ZoneEditNickFragment fragment);

    void inject(ZoneEditPwdFragment fragment);

    ViewPagerTemplatePresenter getViewPagerTemplatePresenter();
}
