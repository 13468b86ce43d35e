/*
 * Fetches Sina user info after login by calling getPlatformInfo on the wrapper's handler with the
 * wrapper's listener.
 */
package com.umeng.socialize.handler;

class SinaUserInfoRunnable implements Runnable {
   final SinaAuthListener wrapper;
    SinaUserInfoRunnable(SinaAuthListener authListener){
        wrapper=authListener;
    }

    @Override
    public void run() {
        wrapper.sinaHandler.getPlatformInfo(wrapper.listener);
    }
}
