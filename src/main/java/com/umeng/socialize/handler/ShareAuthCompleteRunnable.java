/*
 * Runs the share that was held back: when it runs, it reads the handler, content and listener off
 * the ShareAuthListener and calls doShare with them.
 */
package com.umeng.socialize.handler;

/**
 * Shares once the sign-in that the share waited for has completed.
 */
class ShareAuthCompleteRunnable implements Runnable {
    final ShareAuthListener wrapper;

    ShareAuthCompleteRunnable(ShareAuthListener authListener) {
        wrapper = authListener;
    }

    @Override
    public void run() {
        wrapper.shareHandler.doShare(wrapper.content, wrapper.listener);
    }
}
