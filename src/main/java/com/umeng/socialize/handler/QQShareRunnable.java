/*
 * Calls mTencent.shareToQQ with the handler's stored params and share listener, skipping the call
 * when the weakly held activity is gone or finishing.
 */
package com.umeng.socialize.handler;

class QQShareRunnable implements Runnable {
  final UMQQSsoHandler qqHandler;
    QQShareRunnable(UMQQSsoHandler handler){
        qqHandler=handler;
    }

    @Override
    public void run() {
        if (qqHandler.mWeakAct.get() == null || qqHandler.mWeakAct.get().isFinishing()) {
            return;
        }
        qqHandler.mTencent.shareToQQ(qqHandler.mWeakAct.get(), qqHandler.mParams, qqHandler.mShareListener);
    }
}
