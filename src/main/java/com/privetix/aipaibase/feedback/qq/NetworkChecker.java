/*
 * The network is checked first, so offline returns that message whatever the account id.
 */
package com.privetix.aipaibase.feedback.qq;

import android.app.Activity;
import android.text.TextUtils;

import com.privetix.base.util.net.NetworkUtil;

/** Why a QQ connection cannot be made now; empty when it can. */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    public static String checkConnection(Activity activity, String accountId) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return "网络不可用";
        }
        // Both null and empty ids count as not logged in.
        return TextUtils.isEmpty(accountId) ? "未登录" : "";
    }
}
