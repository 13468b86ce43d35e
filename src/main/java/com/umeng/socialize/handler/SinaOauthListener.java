/*
 * Wraps the caller's auth listener for the Sina OAuth dialog and passes platform, action and data
 * through unchanged. A null listener is allowed and every callback checks it. Completion still
 * commits the data to sinaHandler.sinaPreferences, which must be non-null by then.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class SinaOauthListener implements UMAuthListener {
    private UMAuthListener listener;
    final UmengSinaHandler sinaHandler;
    SinaOauthListener(UmengSinaHandler handler,UMAuthListener listener){
        sinaHandler=handler;
        this.listener=listener;
    }
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        if (this.listener != null){
            this.listener.onCancel(platform, action);
        }
    }
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map data) {
        // store the auth data before notifying the listener
        sinaHandler.sinaPreferences.setAuthData(data).commit();
        // The commit above runs even when there is no listener, so a dialog opened without a
        // callback still saves the tokens.
        if (this.listener != null){
            this.listener.onComplete(platform, action, data);
        }
    }
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        if (this.listener != null){
            this.listener.onError(platform, action, t);
        }
    }
}
