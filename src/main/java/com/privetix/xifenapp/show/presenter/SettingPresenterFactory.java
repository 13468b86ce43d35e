/*
 * Dagger factory for SettingPresenter. Each get() builds a new instance with the no-arg
 * constructor, then fills its fields through the supplied MembersInjector. create is a static
 * wrapper around the constructor.
 */
package com.privetix.xifenapp.show.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;

    @Override
    public SettingPresenter get() {
        SettingPresenter instance = new SettingPresenter();
        // Fields are filled before the instance is returned, so callers never receive a presenter
        // without activity and appVersionInfo set.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public SettingPresenterFactory(MembersInjector<SettingPresenter> membersInjector) {
        // The assert runs only when assertions are enabled. Otherwise a null injector surfaces as
        // an exception in get().
        assert membersInjector != null;

        this.membersInjector = membersInjector;
    }

    public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
        return new SettingPresenterFactory(membersInjector);
    }
}
