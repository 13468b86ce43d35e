/*
 * Lists what one activity's object graph can provide. Each inject method fills the injected fields
 * of that screen, and getViewPagerTemplatePresenter hands out a newly built tab-pager presenter.
 * Each screen calls the inject overload for its own type, and Java picks the overload by the
 * static type passed in.
 */
package com.privetix.xifenapp.inject.component;

import com.privetix.aipaibase.video.show.activity.video.VideoDetailActivity;
import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.xifenapp.show.fragment.zone.MyZoneFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditMyInfoFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditNickFragment;
import com.privetix.xifenapp.show.fragment.zone.ZoneEditPwdFragment;
import com.privetix.xifenapp.show.fragment.account.CompleteRegisterFragment;
import com.privetix.xifenapp.show.fragment.account.ForgotPasswordFragment;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.account.SignupStepFragment;
import com.privetix.xifenapp.show.fragment.account.VerifyPhoneFragment;
import com.privetix.xifenapp.show.fragment.zone.VideoHistoryFragment;
import com.privetix.xifenapp.show.fragment.setting.SettingFragment;
import com.privetix.xifenapp.show.fragment.search.SearchEntryFragment;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.UserSearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.VideoSearchResultFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    /**
     * Account screens: login, signup step, phone check, register completion and password reset
     * each get their presenter here.
     */
    void inject(LoginFragment fragment);

    /**
     * Zone screens: the user space and its info, nickname and password editors.
     */
    void inject(MyZoneFragment fragment);

    void inject(ZoneEditMyInfoFragment fragment);

    void inject(ZoneEditNickFragment fragment);

    void inject(ZoneEditPwdFragment fragment);

    void inject(SignupStepFragment fragment);

    void inject(VerifyPhoneFragment fragment);

    void inject(CompleteRegisterFragment fragment);

    void inject(ForgotPasswordFragment fragment);

    /**
     * Not an inject method: it returns a new presenter for the caller to keep.
     */
    ViewPagerTemplatePresenter getViewPagerTemplatePresenter();

    /**
     * Watch history, also reached from the zone.
     */
    void inject(VideoHistoryFragment fragment);

    /**
     * Settings, whose presenter also gets version info for the update check.
     */
    void inject(SettingFragment fragment);

    /**
     * The only activity in the list; the rest are fragments.
     */
    void inject(VideoDetailActivity activity);

    /**
     * Search screens: the entry page, the result container and its video and user result tabs.
     */
    void inject(SearchEntryFragment fragment);

    void inject(SearchResultFragment fragment);

    void inject(VideoSearchResultFragment fragment);

    void inject(UserSearchResultFragment fragment);
}
