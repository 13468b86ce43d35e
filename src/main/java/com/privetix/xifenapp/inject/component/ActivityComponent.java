package com.privetix.xifenapp.inject.component;

import com.privetix.universaltemplate.show.presentation.ViewPagerTemplatePresenter;
import com.privetix.xifenapp.show.fragment.account.LoginFragment;
import com.privetix.xifenapp.show.fragment.search.SearchEntryFragment;
import com.privetix.xifenapp.show.fragment.search.SearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.UserSearchResultFragment;
import com.privetix.xifenapp.show.fragment.search.VideoSearchResultFragment;

/**
 * Injects the screens of one activity.
 */
public interface ActivityComponent {

    void inject(SearchEntryFragment fragment);

    void inject(SearchResultFragment fragment);

    void inject(VideoSearchResultFragment fragment);

    void inject(UserSearchResultFragment fragment);

    ViewPagerTemplatePresenter getViewPagerTemplatePresenter();

    void inject(LoginFragment fragment);
}
