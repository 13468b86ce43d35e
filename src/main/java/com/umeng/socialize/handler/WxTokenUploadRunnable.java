/*
 * Sends WeChat tokens from a map as a platform token request with target "wxsession", and logs the
 * response. Nothing is sent when the handler has no context.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.net.PlatformTokenUploadReq;
import com.umeng.socialize.net.RestAPI;
import com.umeng.socialize.utils.Log;

import java.util.Map;

class WxTokenUploadRunnable implements Runnable {
  final UMWXHandler wxHandler;
  final  Map params;
    WxTokenUploadRunnable(UMWXHandler handler,Map map){
        wxHandler=handler;
        params=map;
    }

    @Override
    public void run() {
        if (wxHandler.getContext() != null) {
            PlatformTokenUploadReq platformTokenUploadReq = new PlatformTokenUploadReq(wxHandler.getContext());
            platformTokenUploadReq.addStringParams("to", "wxsession");
            // Each value is cast to String, so uid, access_token, refresh_token and expires_in
            // must hold strings or be absent; an absent key gives a null param. The map itself
            // must be non-null.
            platformTokenUploadReq.addStringParams("usid", (String) params.get("uid"));
            platformTokenUploadReq.addStringParams("access_token", (String) params.get("access_token"));
            platformTokenUploadReq.addStringParams("refresh_token", (String) params.get("refresh_token"));
            platformTokenUploadReq.addStringParams("expires_in", (String) params.get("expires_in"));
            Log.e("upload token resp = " + RestAPI.uploadPlatformToken
                    (platformTokenUploadReq));
        }
    }
}
