/*
 * Publishes the given Bundle to QZone on the handler's activity. It returns without any call or
 * callback when the weakly held activity is gone or finishing. The SDK listener comes from
 * getmShareListener applied to mShareListener.
 */
package com.umeng.socialize.handler;

import android.os.Bundle;

class QZonePublishRunnable implements Runnable {
    final QZoneSsoHandler qzoneHandler;
    final Bundle bundle;
    QZonePublishRunnable(QZoneSsoHandler handler,Bundle bundle){
        qzoneHandler=handler;
        this.bundle=bundle;
    }

    @Override
    public void run() {
        if (qzoneHandler.mWeakAct.get() == null || qzoneHandler.mWeakAct.get().isFinishing()) {
            return;
        }
        qzoneHandler.mTencent.publishToQzone(qzoneHandler.mWeakAct.get(),bundle,qzoneHandler.getmShareListener(qzoneHandler.mShareListener));
    }
}
