/*
 * Builds a VideoSearchPresenter through its no-arg constructor, then injects its members, whether
 * it is reached through get() or through newInstance().
 */
package com.privetix.xifenapp.show.search;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Dagger factory: get() always builds a new VideoSearchPresenter and injects it, so no instance is
 * shared between calls.
 */
public final class VideoSearchPresenterFactory implements
		Factory<VideoSearchPresenter> {
	private final MembersInjector<VideoSearchPresenter> membersInjector;

	public VideoSearchPresenterFactory(
			MembersInjector<VideoSearchPresenter> membersInjector) {
		// Only enforced when assertions run; otherwise a null injector shows up as a
		// NullPointerException on the first newInstance().
		assert membersInjector != null;

		this.membersInjector = membersInjector;
	}

	@Override
	public VideoSearchPresenter get() {
		// get() adds nothing of its own, so both entry points inject identically.
		return newInstance();
	}

	public VideoSearchPresenter newInstance() {
		VideoSearchPresenter instance = new VideoSearchPresenter();
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<VideoSearchPresenter> create(
			MembersInjector<VideoSearchPresenter> membersInjector) {
		return new VideoSearchPresenterFactory(membersInjector);
	}
}
