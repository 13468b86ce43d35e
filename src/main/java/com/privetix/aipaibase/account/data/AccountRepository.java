/*
 * Builds each account request from module "user", a func name and its fields, sends it to APPS_URL
 * through HttpUtil, and turns the answer into Rx values. The chain runs request, which makes one
 * HTTP call per subscription with handler as the bridge, then parse into a BaseResult of String,
 * then checked, which throws an ApiException on a non-zero code, then flag or a Boolean map.
 * Public methods either return the cold Observable, so nothing is sent until someone subscribes,
 * or subscribe at once and report to a ResultCallback. No state is kept between calls.
 */
package com.privetix.aipaibase.account.data;

import com.chalk.kit.http.RequestParams;
import com.chalk.suit.net.http.response.model.BaseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetix.base.clean.domain.callback.CallbackSubscriber;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.clean.domain.callback.SubscriptionHandle;
import com.privetix.base.tools.download.util.HashUtil;
import com.privetix.base.util.http.HttpUtil;
import com.privetix.designpattern.clean.domain.exception.ApiException;
import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

import java.lang.reflect.Type;

import rx.Observable;
import rx.Subscriber;

/**
 * The account API of the app's server. Requests run through HttpUtil; answers arrive on the main
 * thread. The session is the cookie the login answer sets.
 */
public class AccountRepository {

    static final String APPS_URL = "https://m.videosite.example/mobile/apps/apps.php";
    /**
     * The TypeToken keeps the String type argument at run time, so Gson fills data as a String; a
     * plain class literal would lose it.
     */
    private static final Type RESULT_TYPE = new TypeToken<BaseResult<String>>() { }.getType();

    /** The raw answer of a login url. */
    public Observable<String> login(String url) {
        // No params and no parse, so the body reaches the subscriber exactly as the server sent
        // it.
        return request(url, null);
    }

    public Observable<Boolean> setFollow(boolean follow, String bid) {
        RequestParams params = userParams(follow ? "follow" : "unfollow");
        params.put("bid", bid);
        // checked either returns the result or throws, so code 0 maps to true and any other code
        // becomes an ApiException on onError; false is never emitted.
        return result(params).map(result -> checked(result) != null);
    }

    /** Whether the logged-in user follows bid. */
    public Observable<Boolean> queryRelation(String bid) {
        RequestParams params = userParams("relation");
        params.put("bid", bid);
        // Data "1" gives true; any other data, null included, gives false.
        return flag(params);
    }

    /** The user's public zone as JSON in the result's data. */
    public SubscriptionHandle loadUserZone(String bid, ResultCallback<BaseResult<String>> subscriber) {
        RequestParams params = userParams("zone");
        params.put("bid", bid);
        // The code is not checked here: a non-zero code still reaches onSuccess, and
        // ZoneInteractor tests it. The handle wraps the subscription so the caller can drop it.
        return new SubscriptionHandle(result(params).subscribe(new CallbackSubscriber<>(subscriber)));
    }

    /** Changes the logged-in user's password (MD5 hashes); the result's code tells the outcome. */
    public Observable<BaseResult<String>> updatePassword(String newPwd, String confirmPwd, String oldPwd) {
        // The three values are sent as given; unlike register and resetPassword, no hashing
        // happens here.
        RequestParams params = userParams("changePassword");
        params.put("password", newPwd);
        params.put("confirm", confirmPwd);
        params.put("old", oldPwd);
        return result(params);
    }

    /** Renames the logged-in user; the server decodes the URL-encoded name. */
    public Observable<Boolean> updateNickname(String nickname) {
        RequestParams params = userParams("updateNickname");
        params.put("nickname", nickname);
        return result(params).map(result -> checked(result) != null);
    }

    /** Uploads the logged-in user's avatar; the result's data holds its url under "normal". */
    public Observable<BaseResult<String>> uploadAvatar(byte[] picture) {
        // The bytes go under the field name "avatar" with the user params; the answer is parsed
        // but not checked, so the caller reads the code.
        return Observable.<String>create(subscriber -> HttpUtil.upload(APPS_URL, userParams("avatar"), "avatar", picture,
                handler(subscriber))).map(AccountRepository::parse);
    }

    public Observable<Boolean> checkPhoneRegistered(String phone) {
        RequestParams params = userParams("checkPhone");
        params.put("phone", phone);
        return flag(params);
    }

    /** Has the server send a code for the purpose ("signup", "getpasswd") to the phone. */
    public Observable<Boolean> requestVerifyCode(String phone, String type) {
        RequestParams params = userParams("sendCode");
        params.put("phone", phone);
        params.put("type", type);
        return result(params).map(result -> checked(result) != null);
    }

    /** True when the code is the one sent to the phone. */
    public void verifyCode(String phone, String code, ResultCallback<Boolean> callback) {
        RequestParams params = userParams("verifyCode");
        params.put("phone", phone);
        params.put("code", code);
        // Subscribing here sends the request now; true, false or the error from checked or the
        // network reaches the callback through CallbackSubscriber.
        flag(params).subscribe(new CallbackSubscriber<>(callback));
    }

    /** Creates the user of a verified phone; the password travels as its MD5 hash. */
    public void register(String account, String nickname, String pwd, int gender, ResultCallback<Boolean> callback) {
        RequestParams params = userParams("register");
        params.put("account", account);
        params.put("nickname", nickname);
        // Lower-casing gives the server one form of the hash whatever case HashUtil returns.
        params.put("password", HashUtil.hash(pwd).toLowerCase());
        params.put("gender", String.valueOf(gender));
        flag(params).subscribe(new CallbackSubscriber<>(callback));
    }

    /** Sets a new password for a phone verified with a "getpasswd" code. */
    public void resetPassword(String phone, String newPwd, ResultCallback<Boolean> callback) {
        RequestParams params = userParams("resetPassword");
        params.put("phone", phone);
        params.put("password", HashUtil.hash(newPwd).toLowerCase());
        flag(params).subscribe(new CallbackSubscriber<>(callback));
    }

    private static Observable<Boolean> flag(RequestParams params) {
        // For example {"code":0,"data":"1"} gives true, {"code":0,"data":"0"} gives false, and
        // {"code":5} throws inside map, which RxJava passes to onError.
        return result(params).map(result -> "1".equals(checked(result).data));
    }

    private static RequestParams userParams(String func) {
        RequestParams params = HttpUtil.newParams();
        params.put("module", "user");
        params.put("func", func);
        return params;
    }

    private static BaseResult<String> checked(BaseResult<String> result) {
        // A null result, which Gson returns for an empty body, fails here with a
        // NullPointerException that also ends in onError.
        if (result.code != 0) {
            throw new ApiException(result.message, result, result.code);
        }
        return result;
    }

    private static Observable<BaseResult<String>> result(RequestParams params) {
        return request(APPS_URL, params).map(AccountRepository::parse);
    }

    private static BaseResult<String> parse(String body) {
        return new Gson().fromJson(body, RESULT_TYPE);
    }

    private static Observable<String> request(String url, RequestParams params) {
        // Observable.create makes the call lazy and repeatable: each subscription sends a fresh
        // request, and login passes null params.
        return Observable.create(subscriber -> HttpUtil.get(url, params, handler(subscriber)));
    }

    private static HttpResponseHandler handler(Subscriber<? super String> subscriber) {
        return new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Exactly one value, then completion, so each request yields one body downstream.
                subscriber.onNext(response);
                subscriber.onCompleted();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // The status code and the server's text travel in the ApiException beside a fixed
                // user-facing message.
                subscriber.onError(new ApiException("网络错误", errorMsg, statusCode));
            }
        };
    }
}
