package com.umeng.socialize.handler;

import android.os.Bundle;

class QZoneShareRunnable implements Runnable {
    final QZoneSsoHandler qzoneHandler;
    final Bundle bundle;
    QZoneShareRunnable(QZoneSsoHandler handler,Bundle bundle2){
        qzoneHandler=handler;
        bundle=bundle2;
    }

    @Override
    public void run() {
        // Skips sharing when the weakly held activity is gone or finishing; the share listener
        // then gets no callback.
        if (qzoneHandler.mWeakAct.get() == null || qzoneHandler.mWeakAct.get().isFinishing()) {
            return;
        }
        qzoneHandler.mTencent.shareToQzone(qzoneHandler.mWeakAct.get(),bundle,qzoneHandler.getmShareListener(qzoneHandler.mShareListener));
    }
}
