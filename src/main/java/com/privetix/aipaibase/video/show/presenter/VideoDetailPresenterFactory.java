/*
 * Supplies VideoDetailPresenter for injection. get builds a new presenter with the no-argument
 * constructor, then fills its injected fields through the members injector, so each call returns a
 * separate instance. create is the static way to build this factory.
 */
package com.privetix.aipaibase.video.show.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({"unchecked"})
public final class VideoDetailPresenterFactory implements Factory<VideoDetailPresenter> {
    private final MembersInjector<VideoDetailPresenter> presenterMembersInjector;

    public VideoDetailPresenterFactory(MembersInjector<VideoDetailPresenter> presenterMembersInjector) {
        // This check only runs when Java assertions are enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
    }

    @Override
    public VideoDetailPresenter get() {
        // The constructor runs before injection, so it cannot use activity or accountManager.
        VideoDetailPresenter instance = new VideoDetailPresenter();
        presenterMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<VideoDetailPresenter> create(MembersInjector<VideoDetailPresenter> presenterMembersInjector) {
        return new VideoDetailPresenterFactory(presenterMembersInjector);
    }
}
