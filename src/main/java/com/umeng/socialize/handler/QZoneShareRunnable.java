/*
 * Shares the given Bundle to QZone on the handler's activity, using the listener from
 * getmShareListener. It returns without any call or callback when the weakly held activity is gone
 * or finishing.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

class QZoneShareRunnable implements Runnable {
    final QZoneSsoHandler qzoneHandler;
    final Bundle bundle;
    QZoneShareRunnable(QZoneSsoHandler handler,Bundle bundle){
        qzoneHandler=handler;
        this.bundle=bundle;
    }

    @Override
    public void run() {
        if (qzoneHandler.mWeakAct.get() == null || qzoneHandler.mWeakAct.get().isFinishing()) {
            return;
        }
        qzoneHandler.mTencent.shareToQzone(qzoneHandler.mWeakAct.get(),bundle,qzoneHandler.getmShareListener(qzoneHandler.mShareListener));
    }
}
