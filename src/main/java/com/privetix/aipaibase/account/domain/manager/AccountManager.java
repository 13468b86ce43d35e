/*
 * Keeps the current user in userInfo, which only LoginEvent from the bus sets or clears, and
 * exposes the three managers it was built with. A "success" event stores the event's user and
 * passes it to the user manager; a "logout" event clears it, the user manager and the remembered
 * login. Any other status changes nothing. isLogin and getBid read the same field, so they always
 * agree.
 */
package com.privetix.aipaibase.account.domain.manager;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.account.domain.manager.impl.LoginManager;
import com.privetix.bus.BusHelper;

/**
 * The account of this app: who is logged in, kept up to date from the login events.
 */
public class AccountManager {

    private final LoginService loginManager;
    private final RelationManager relationManager;
    private final UserManager userManager;
    private UserBasicInfo userInfo;

    public AccountManager(LoginService loginManager, RelationManager relationManager, UserManager userManager) {
        this.loginManager = loginManager;
        this.relationManager = relationManager;
        this.userManager = userManager;
        // Without this registration onEvent never runs and isLogin stays false.
        BusHelper.register(this);
    }

    public void onEvent(LoginManager.LoginEvent event) {
        if ("success".equals(event.getStatus())) {
            userInfo = event.getUserInfo();
            userManager.setBasicInfo(userInfo);
        } else if ("logout".equals(event.getStatus())) {
            userInfo = null;
            userManager.clearUserInfo();
            // After this, autoLogin has no remembered login to use.
            loginManager.clearLoginCache();
        }
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    /** The logged-in user's bid; empty when logged out. */
    public String getBid() {
        return userInfo == null ? "" : userInfo.getBid();
    }

    public UserBasicInfo getUserInfo() {
        return userInfo;
    }

    public LoginService getLoginManager() {
        return loginManager;
    }

    public RelationManager getRelationManager() {
        return relationManager;
    }

    public UserManager getUserManager() {
        return userManager;
    }
}
