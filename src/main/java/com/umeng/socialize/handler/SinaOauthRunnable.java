/*
 * Opens the Sina OauthDialog on the handler's activity, with a SinaOauthListener so that completed
 * auth data is saved before the caller hears of it. Since it shows a dialog, this Runnable must
 * run on the UI thread.
 */
package com.umeng.socialize.handler;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.view.OauthDialog;

class SinaOauthRunnable implements Runnable {
    final UmengSinaHandler sinaHandler;
    final UMAuthListener listener;
    SinaOauthRunnable(UmengSinaHandler handler,UMAuthListener listener){
        sinaHandler=handler;
        this.listener=listener;
    }

    @Override
    public void run() {
        OauthDialog dialog = new OauthDialog(sinaHandler.mWeakAct.get(), SHARE_MEDIA.SINA, new SinaOauthListener
                (sinaHandler,listener));
        // Sets the wait URL before show(), so it is in place while the dialog loads.
        dialog.setWaitUrl("sina2/main?uid");
        dialog.show();
    }
}
