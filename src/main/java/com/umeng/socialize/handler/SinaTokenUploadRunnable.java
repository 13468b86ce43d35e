/*
 * Sends Sina tokens from an auth Bundle as a platform token request with target "sina". Bundle key
 * uid becomes param usid, and access_token, refresh_token and expires_in keep their names. The
 * response from RestAPI.uploadPlatformToken is discarded. Unlike the QQ upload it has no guards,
 * so the bundle must be non-null, and a missing key gives a null param.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.umeng.socialize.net.PlatformTokenUploadReq;
import com.umeng.socialize.net.RestAPI;

class SinaTokenUploadRunnable implements Runnable{

    final UmengSinaHandler sinaHandler;
    final Bundle bundle;
    SinaTokenUploadRunnable(UmengSinaHandler handler,Bundle bundle){
        sinaHandler=handler;
        this.bundle=bundle;
    }
    @Override
    public void run() {
        PlatformTokenUploadReq platformTokenUploadReq = new PlatformTokenUploadReq(sinaHandler.getContext());
        platformTokenUploadReq.addStringParams("to", "sina");
        platformTokenUploadReq.addStringParams("usid", bundle.getString("uid"));
        platformTokenUploadReq.addStringParams("access_token", bundle.getString("access_token"));
        platformTokenUploadReq.addStringParams("refresh_token", bundle.getString("refresh_token"));
        platformTokenUploadReq.addStringParams("expires_in", bundle.getString("expires_in"));
        RestAPI.uploadPlatformToken(platformTokenUploadReq);

    }
}
