// Stand-in for the share SDK's SocializeReseponse: a share server answer.
package com.umeng.socialize.net.base;

public class SocializeReseponse {
    public int mStCode;
    public String mMsg;

    public SocializeReseponse(int stCode, String msg) {
        mStCode = stCode;
        mMsg = msg;
    }

    public boolean isOk() {
        return mStCode == 200;
    }

    @Override
    public String toString() {
        return mStCode + " " + mMsg;
    }
}
