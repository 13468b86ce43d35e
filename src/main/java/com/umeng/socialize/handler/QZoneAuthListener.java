/*
 * Adapts Tencent SDK login callbacks for the QZone handler to its mAuthListener, reporting
 * SHARE_MEDIA.QQ with action 0. It holds no listener of its own, so mAuthListener is read at
 * callback time. On success it closes the progress dialog and stores the parsed Bundle in
 * qqPreferences. It then sets the openid and token from the JSON response, notifies the listener
 * with a map and uploads the data. Unlike the QQ listener, it never releases the handler.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.SocializeUtils;

import org.json.JSONObject;

class QZoneAuthListener implements IUiListener{
    final  QZoneSsoHandler qzoneHandler;
    QZoneAuthListener(QZoneSsoHandler handler){
        qzoneHandler=handler;
    }

    @Override
    public void onError(UiError error) {
        if (error != null) {
            Log.d("QZoneSsoHandler", "授权失败! ==> errorCode = "
                    + error.errorCode + ", errorMsg = " + error.errorMessage
                    + ", detail = " + error.errorDetail);
        }
        qzoneHandler.mAuthListener.onError(SHARE_MEDIA.QQ, 0, new Throwable("授权失败! ==> errorCode = "
                + error.errorCode + ", errorMsg = " + error.errorMessage
                + ", detail = " + error.errorDetail));
    }
    @Override
    public void onCancel() {
        qzoneHandler.mAuthListener.onCancel(SHARE_MEDIA.QQ, 0);
    }

    @Override
    public void onComplete(Object response) {
        SocializeUtils.safeCloseDialog(qzoneHandler.mProgressDialog);
        Bundle data = qzoneHandler.parseOauthData(response);
        // qqPreferences is used without a null check, so it must already be set on the handler
        // when login completes.
        qzoneHandler.qqPreferences.setAuthData(data).commit();//存储用户信息
        qzoneHandler.initOpenidAndToken((JSONObject) response);
        if(qzoneHandler.mAuthListener!=null){
            qzoneHandler.mAuthListener.onComplete(SHARE_MEDIA.QQ,0,SocializeUtils.bundleTomap(data));
        }
        qzoneHandler.uploadAuthData(data);
    }
}
