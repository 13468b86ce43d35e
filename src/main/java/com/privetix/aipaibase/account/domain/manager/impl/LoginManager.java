/*
 * Signs the user in three ways and announces each outcome as a LoginEvent on the bus. Account
 * login and third-party login both produce a login url, which submitLogin sends through
 * AccountRepository. A parsed user then triggers a success event, the url and platform are saved
 * in preferences, and the cookies are synced to the web domain. Third-party login first deletes
 * the old authorization and then verifies again through the listener classes, which call back into
 * this manager. autoLogin replays the saved url and falls back to the session cookies if that
 * fails.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.aipaibase.account.data.AccountRepository;
import com.privetix.aipaibase.account.domain.entity.LoginAutoInfo;
import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.aipaibase.account.domain.manager.LoginService;
import com.privetix.aipaibase.util.ValidateUtil;
import com.privetix.base.app.AppContainer;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.util.LogUtil;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.bus.BusHelper;
import com.privetix.designpattern.clean.domain.exception.ApiException;
import com.chalk.kit.http.RequestParams;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class LoginManager implements LoginService {

    @Inject @Named
    PreferenceStore preferences;

    @Inject
    AccountRepository accountApi;

    @Inject
    public LoginManager() {
    }

    @Override
    public void loginByAccount(String account, String password, ResultCallback<UserBasicInfo> subscriber) {
        String platform = getAccountType(account);
        String url = buildLoginUrl(account, password);
        submitLogin(url, platform, subscriber);
        // The account is stored whether or not the login succeeds. UserManagerImpl.saveLoginUrl
        // reads it back to rebuild the url after a password change.
        preferences.put("sp_login_account", account);
    }

    @Override
    public void loginByThirdParty(Activity activity, LoginThirdType type, ResultCallback<UserBasicInfo> subscriber) {
        // LoginAutoListener turns the granted tokens into a callback url and then takes the same
        // submitLogin path as account login.
        startThirdPartyAuth(activity, type, new LoginAutoListener(this, type, subscriber));
    }

    @Override
    public void autoLogin() {
        String loginUrl = preferences.getString("sp_login_url", "");
        String platform = preferences.getString("sp_platform", "");

        // Both the url and the platform must be present. If either is empty, for example after
        // clearLoginCache, nothing is sent and no event is posted.
        if (TextUtils.isEmpty(loginUrl) || TextUtils.isEmpty(platform)) {
            return;
        }

        submitLogin(loginUrl, platform, new AutoLoginSubscriber(this));
    }

    @Override
    public void logout() {
        // This only broadcasts a logout event with an empty platform and bid. The saved url and
        // platform stay until clearLoginCache is called.
        BusHelper.post(new LoginEvent("", "logout", ""));
    }

    @Override
    public void clearLoginCache() {
        clearSavedLogin();
    }

    private void clearSavedLogin() {
        preferences.put("sp_login_url", "");
        preferences.put("sp_platform", "");
    }

    /**
     * Static, and also used by UserManagerImpl to rebuild the url with a new password.
     */
    public static String buildLoginUrl(String account, String password) {

        RequestParams params = HttpUtil.newParams();
        params.put("account", account);
        params.put("password", password);
        params.put("module", "login");
        params.put("encode", "1");
        params.put("nodeal", "1");
        return HttpUtil.buildUrl("https://m.videosite.example/mobile/apps/apps.php", params);
    }

    /**
     * The openId is sent twice, as uid and as openid. The platform is one of the names from
     * toPlatformName.
     */
    String buildAppCallbackUrl(String platform, String accessToken, String openId) {
        RequestParams params = HttpUtil.newParams();
        params.put("module", platform);
        params.put("uid", openId);
        params.put("access_token", accessToken);
        params.put("openid", openId);
        params.put("func", "appCallback");
        return HttpUtil.buildUrl("https://m.videosite.example/mobile/apps/apps.php", params);
    }

    /**
     * The response is parsed first, so an ApiException from parseUserInfo skips the success step
     * and reaches doOnError. The success event, the saved url and the cookie sync all happen
     * before the subscriber's onSuccess, and a fail event is posted before its onFailure. The url
     * is saved only after success, so autoLogin never replays a url that failed.
     */
    void submitLogin(String loginUrl, final String platform, ResultCallback<UserBasicInfo> subscriber) {
        accountApi.login(loginUrl)
                .map(this::parseUserInfo)
                .doOnNext(userInfo -> notifyLoginSuccess(loginUrl, platform, userInfo))
                .doOnError(throwable -> onLoginError(platform, throwable))
                .subscribe(new CallbackSubscriber(subscriber));
    }


    private void notifyLoginSuccess(String url, String platform, UserBasicInfo basicInfo) {
        onLoginSuccess(url, platform, basicInfo);
    }


    private void onLoginError(String platform, Throwable e) {
        notifyLoginFailure(platform);
    }

    // Rebuilds the login state from the cookies left by the last session
    void loadLoginFromCookies() {
        LogUtil.trace();

        String bid = "";
        String nickname = "";
        String flower = "";
        char vip = '\0';
        // Every cookie is scanned. If a name appears more than once, the last one wins.
        List<Cookie> cookieList = HttpUtil.getCookies();

        for (Cookie cookie : cookieList) {
            LogUtil.log(cookie.name());

            String name = cookie.name().trim();
            if (name.equals("n")) {
                nickname = URLDecoder.decode(cookie.value());
            }


            if (name.equals("b")) {
                bid = cookie.value();
            }

            if (name.equals("wvp")) {
                String wvp = cookie.value();
                // vip keeps only the last character of the "wvp" value, so "x3" gives '3'. It
                // stays '\0' when that cookie is absent.
                vip = wvp.charAt(wvp.length() - 1);
            }

            if (name.equals("f")) {
                flower = cookie.value();
            }
        }

        // Success needs a non-empty nickname and bid; flower and vip may be missing. Both events
        // carry platform "pz", and a failure event still reports any bid that was found.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(bid)) {

            UserBasicInfo userBasicInfo = new UserBasicInfo();
            userBasicInfo.setBid(bid);
            userBasicInfo.setNickname(nickname);
            userBasicInfo.setFlower(flower);
            userBasicInfo.setVip(vip);

            LoginEvent event = new LoginEvent("pz", "success", bid);
            event.setUserInfo(userBasicInfo);
            BusHelper.post(event);
        } else {
            BusHelper.post(new LoginEvent("pz", "fail", bid));
        }
    }

    public static String getAccountType(String account) {
        return TextUtils.isEmpty(account) ? "account_pwd" :
                ValidateUtil.isEmail(account) ? "email" :
                        ValidateUtil.isPhone(account) ? "phone" : "pz";
    }

    /**
     * A missing "code" counts as -1, so any response without code 0 throws an ApiException
     * carrying the message, the raw text and the code. A null Gson result throws as well, and
     * status "-2" throws with code -2. Malformed JSON becomes an ApiException with code -1.
     */
    UserBasicInfo parseUserInfo(String result) {
        String user;
        try {
            JSONObject json = new JSONObject(result);
            int code = json.optInt("code", -1);
            String msg = json.optString("msg");
            if (code == 0) {
                user = json.optString("user");
            } else {
                throw new ApiException(msg, result, code);
            }

            // optString returns a nested object as its JSON text. For example,
            // {"code":0,"user":{"bid":"7"}} passes {"bid":"7"} to Gson.
            UserBasicInfo userBasicInfo = new com.google.gson.Gson().fromJson(user, UserBasicInfo.class);
            if (userBasicInfo == null) {
                throw new ApiException("登录失败", null, code);
            } else if ("-2".equals(userBasicInfo.getStatus())) {
                throw new ApiException("账户被冻结", null, -2);
            }

            return userBasicInfo;
        } catch (JSONException e) {
            e.printStackTrace();

            throw new ApiException("登录失败", e, -1);
        }
    }


    /**
     * Posts the event first, then saves the url and platform that autoLogin reads, then copies the
     * HTTP client's cookies into the web cookie store.
     */
    protected void onLoginSuccess(String url, String platform, UserBasicInfo userInfo) {

        LoginEvent event = new LoginEvent(platform, "success", userInfo.getBid());
        event.setUserInfo(userInfo);
        BusHelper.post(event);

        preferences.put("sp_login_url", url);
        preferences.put("sp_platform", platform);

        CookieSyncHelper.syncCookies(AppContainer.getInstance().getContext(), ".videosite.example",
                HttpUtil.getCookies());
    }

    protected void notifyLoginFailure(String platform) {
        BusHelper.post(new LoginEvent(platform, "fail", ""));
    }


    public enum LoginThirdType {
        WEIXIN, QQ, SINA
    }

    public void startThirdPartyAuth(Activity activity, LoginThirdType type, LoginCallback callback) {
        deleteThirdPartyAuth(activity, type, callback);
    }

    // Clears the previous authorization first, then verifies again
    private void deleteThirdPartyAuth(Activity activity, LoginThirdType type, LoginCallback callback) {
        UMShareAPI.get(activity.getApplication()).deleteOauth(activity, toShareMedia(type), new DeleteOauthListener(this, activity, type, callback));
    }


    /**
     * Called by DeleteOauthListener once the old authorization is gone. OauthLoginListener turns
     * the returned map into LoginAutoInfo for the callback.
     */
    void verifyThirdPartyAuth(Activity activity, LoginThirdType type, LoginCallback callback) {
        UMShareAPI.get(activity).doOauthVerify(activity, toShareMedia(type), new OauthLoginListener(this, type, callback));
    }

    private SHARE_MEDIA toShareMedia(LoginThirdType type) {
        SHARE_MEDIA media = null;
        if (type == LoginThirdType.QQ) {
            media = SHARE_MEDIA.QQ;
        } else if (type == LoginThirdType.SINA) {
            media = SHARE_MEDIA.SINA;
        } else if (type == LoginThirdType.WEIXIN) {
            media = SHARE_MEDIA.WEIXIN;
        }
        return media;
    }

    /**
     * These are the server-side names: SINA maps to "weibo" and WEIXIN to "wechat". A null type
     * gives an empty string, just as toShareMedia gives null.
     */
    String toPlatformName(LoginThirdType type) {
        String platform = "";
        if (type == LoginThirdType.QQ) {
            platform = "qq";
        } else if (type == LoginThirdType.SINA) {
            platform = "weibo";
        } else if (type == LoginThirdType.WEIXIN) {
            platform = "wechat";
        }
        return platform;
    }

    /**
     * onError carries no detail, so an authorization error, a cancel and a missing token all look
     * the same here.
     */
    public interface LoginCallback {
        void onSuccess(LoginAutoInfo info);

        void onError();
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing LoginManager. Here the
     * status is "success", "fail" or "logout", and userInfo is set only on success.
     */
    public class LoginEvent {

        private String bid;
        private String status;
        private String platform;
        private UserBasicInfo userInfo;

        public LoginEvent(String platform, String status, String bid) {
            this.bid = bid;
            this.status = status;
            this.platform = platform;
        }

        public String getStatus() {
            return status;
        }

        public String getBid() {
            return bid;
        }

        public UserBasicInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserBasicInfo userInfo) {
            this.userInfo = userInfo;
        }
    }
}
