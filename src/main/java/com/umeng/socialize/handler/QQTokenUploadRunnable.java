/*
 * Sends the QQ tokens from an auth Bundle to the server as a platform token request with target
 * "qq". The upload call runs inline on whatever thread runs this Runnable, and its response is
 * only logged.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.umeng.socialize.net.PlatformTokenUploadReq;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.utils.Log;

class QQTokenUploadRunnable implements Runnable {
   final UMQQSsoHandler qqHandler;
   final Bundle bundle;
    QQTokenUploadRunnable(UMQQSsoHandler handler,Bundle bundle){
        qqHandler=handler;
        this.bundle=bundle;
    }

    @Override
    public void run() {
        // There are three silent exits, taken when the handler has no context, the bundle is null
        // or the handler has no config; none of them notifies anyone.
        if (qqHandler.getContext() == null) {
            return;
        }
        if (bundle == null) {
            return;
        }
        if(qqHandler.config==null){
            return;
        }

        PlatformTokenUploadReq platformTokenUploadReq = new PlatformTokenUploadReq(qqHandler.getContext());
        platformTokenUploadReq.addStringParams("to", "qq");
        // Bundle key uid becomes request param usid, and the three token keys keep their names; a
        // missing key gives a null value.
        platformTokenUploadReq.addStringParams("usid", bundle.getString("uid"));
        platformTokenUploadReq.addStringParams("access_token", bundle.getString("access_token"));
        platformTokenUploadReq.addStringParams("refresh_token", bundle.getString("refresh_token"));
        platformTokenUploadReq.addStringParams("expires_in", bundle.getString("expires_in"));

        Log.e("upload token resp = " +
                RestAPI.uploadPlatformToken(platformTokenUploadReq));
    }
}
