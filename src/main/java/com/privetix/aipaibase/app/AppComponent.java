package com.privetix.aipaibase.app;

import android.content.Context;

import com.chalk.kit.ui.toast.Toaster;
import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.account.domain.manager.AccountManager;
import com.privetix.aipaibase.account.domain.manager.ZoneInteractor;
import com.privetix.aipaibase.account.domain.manager.impl.LoginManagerFactory;
import com.privetix.aipaibase.account.domain.manager.impl.LoginManagerMembersInjector;
import com.privetix.aipaibase.account.domain.manager.impl.RelationManagerFactory;
import com.privetix.aipaibase.account.domain.manager.impl.RelationManagerMembersInjector;
import com.privetix.aipaibase.account.domain.manager.impl.UserManagerFactory;
import com.privetix.aipaibase.account.domain.manager.impl.UserManagerMembersInjector;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.base.tools.dialog.factory.DialogFactory;
import com.privetix.base.tools.imageloader.core.ImageLoaderFactory;
import com.privetix.universaltemplate.domain.manager.IUTNavigator;

/**
 * The app's one object graph, built once by the application. AppContainer, AppServices and
 * AppComponentManager hand out this same instance.
 */
public class AppComponent {

    private static AppComponent instance;

    private final Context context;
    private final IUTNavigator navigator;
    private final Toaster toaster = new Toaster();
    private final DialogFactory dialogManager = new DialogFactory();
    private final ImageLoaderFactory imageLoader = new ImageLoaderFactory();
    private final PreferenceStore preferences;
    private final AccountManager accountManager;
    private final ZoneInteractor zoneInteractor;

    private AppComponent(Context context, IUTNavigator navigator) {
        this.context = context.getApplicationContext();
        this.navigator = navigator;
        this.preferences = new PreferenceStore(this.context);
        AccountRepository accountRepository = new AccountRepository();
        this.accountManager = new AccountManager(
                LoginManagerFactory.create(LoginManagerMembersInjector.create(() -> accountRepository, () -> preferences)).get(),
                RelationManagerFactory.create(RelationManagerMembersInjector.create(() -> accountRepository, () -> toaster)).get(),
                UserManagerFactory.create(UserManagerMembersInjector.create(() -> accountRepository, () -> toaster)).get());
        this.zoneInteractor = new ZoneInteractor(accountManager.getUserManager());
    }

    public static void init(Context context, IUTNavigator navigator) {
        instance = new AppComponent(context, navigator);
    }

    public static AppComponent getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public IUTNavigator getNavigator() {
        return navigator;
    }

    public Toaster getToaster() {
        return toaster;
    }

    public DialogFactory getDialogManager() {
        return dialogManager;
    }

    public ImageLoaderFactory getImageLoader() {
        return imageLoader;
    }

    public PreferenceStore getPreferences() {
        return preferences;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public ZoneInteractor getZoneInteractor() {
        return zoneInteractor;
    }
}
