/*
 * Injects a VideoSearchResultFragment by running the SubSearchResultFragment injector on it, then
 * storing a VideoSearchPresenter from the provider in its presenter field. create wraps the
 * constructor, and both arguments are checked only by asserts.
 */
package com.privetix.xifenapp.show.fragment.search;

import com.privetix.xifenapp.show.search.VideoSearchPresenter;
import com.privetix.xifenapp.show.view.search.VideoSearchView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VideoSearchResultFragmentMembersInjector implements MembersInjector<VideoSearchResultFragment> {
    private final MembersInjector<SubSearchResultFragment<VideoSearchView, Object>> membersInjector;

    private final Provider<VideoSearchPresenter> presenterProvider;

    public VideoSearchResultFragmentMembersInjector(
            MembersInjector<SubSearchResultFragment<VideoSearchView, Object>> membersInjector,
            Provider<VideoSearchPresenter> presenterProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VideoSearchResultFragment instance) {
        // A null fragment throws a NullPointerException with a fixed message instead of reaching
        // the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        membersInjector.injectMembers(instance);
        // The field is package-visible on VideoSearchResultFragment, so this injector can assign
        // it directly after the base step.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<VideoSearchResultFragment> create(
            MembersInjector<SubSearchResultFragment<VideoSearchView, Object>> membersInjector,
            Provider<VideoSearchPresenter> presenterProvider) {
        return new VideoSearchResultFragmentMembersInjector(membersInjector, presenterProvider);
    }
}
