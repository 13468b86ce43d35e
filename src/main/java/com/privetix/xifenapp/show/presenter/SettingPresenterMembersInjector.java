/*
 * Dagger members injector for SettingPresenter. injectMembers first runs the BasePresenter
 * injector, then sets activity and appVersionInfo from their providers. The providers are asked
 * again on every call, so whether instances are shared depends on how they are scoped.
 */
package com.privetix.xifenapp.show.presenter;

import android.app.Activity;

import com.privetix.base.clean.show.presenter.BasePresenter;
import com.privetix.universaltemplate.show.view.ISettingFragmentView;
import com.privetix.xifenapp.domain.app.version.AppVersionInfo;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
    /**
     * Injects the fields declared on BasePresenter, which this class does not set itself.
     */
    private final MembersInjector<BasePresenter<ISettingFragmentView, Object>> superInjector;
    private final Provider<Activity> activityProvider;
    private final Provider<AppVersionInfo> versionInfoProvider;

    @Override
    public void injectMembers(SettingPresenter instance) {
        this.injectFields(instance);
    }

    /**
     * The null checks are asserts, so they apply only when assertions are enabled. A null provider
     * otherwise fails later in injectFields.
     */
    public SettingPresenterMembersInjector(MembersInjector<BasePresenter<ISettingFragmentView, Object>> superInjector,
                                           Provider<Activity> activityProvider,
                                           Provider<AppVersionInfo> versionInfoProvider) {
        assert superInjector != null;

        this.superInjector = superInjector;

        assert activityProvider != null;

        this.activityProvider = activityProvider;

        assert versionInfoProvider != null;

        this.versionInfoProvider = versionInfoProvider;
    }

    public void injectFields(SettingPresenter instance) {
        // An explicit check gives a clear message even when asserts are off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are injected before the subclass fields.
            this.superInjector.injectMembers(instance);
            // Assigning activity directly works because it is package-private and this class is in
            // the same package.
            instance.activity = this.activityProvider.get();
            instance.appVersionInfo = this.versionInfoProvider.get();
        }
    }

    public static MembersInjector<SettingPresenter> create(MembersInjector<BasePresenter<ISettingFragmentView, Object>> superInjector,
                                                           Provider<Activity> activityProvider,
                                                           Provider<AppVersionInfo> versionInfoProvider) {
        // Static wrapper that lets generated components build the injector without calling the
        // constructor.
        return new SettingPresenterMembersInjector(superInjector, activityProvider, versionInfoProvider);
    }
}
