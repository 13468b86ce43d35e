// Stand-in for the share SDK's UMTencentSSOHandler: the QQ sign-in shared by the QQ and QZone handlers.
package com.umeng.socialize.handler;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import org.json.JSONObject;

import java.util.Iterator;

public abstract class UMTencentSSOHandler extends UMSSOHandler {
    /**
     * Built here without an app id; the SDK's handler gets its Tencent from Tencent.createInstance
     * with the configured QQ app id.
     */
    Tencent mTencent = new Tencent();
    QQPreferences qqPreferences;

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        qqPreferences = new QQPreferences(mContext, SHARE_MEDIA.QQ.toString());
    }

    /** The QQ app's sign-in answer as strings, with the openid also under "uid". */
    Bundle parseOauthData(Object response) {
        JSONObject json = (JSONObject) response;
        Bundle data = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.putString(key, json.optString(key));
        }
        data.putString("uid", json.optString("openid"));
        return data;
    }

    void initOpenidAndToken(JSONObject json) {
        mTencent.setOpenId(json.optString("openid"));
        mTencent.setAccessToken(json.optString("access_token"), json.optString("expires_in"));
    }

    abstract void uploadAuthData(Bundle data);

    Bundle shareParams(ShareContent content) {
        Bundle params = new Bundle();
        params.putString("title", content.mTitle);
        params.putString("summary", content.mText);
        params.putString("targetUrl", content.mTargetUrl);
        params.putString("imageUrl", content.mMedia == null ? null : content.mMedia.toUrl());
        return params;
    }

    @Override
    public void deleteAuth(UMAuthListener listener) {
        qqPreferences.delete();
        mTencent.logout(mContext);
        QueuedWork.runInMain(() -> listener.onComplete(getPlatform(), 1, null));
    }
}
