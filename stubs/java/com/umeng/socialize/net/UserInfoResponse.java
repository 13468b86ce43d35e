// Stand-in for the share SDK's UserInfoResponse: a profile answer of the share server.
package com.umeng.socialize.net;

import com.umeng.socialize.net.base.SocializeReseponse;

import java.util.HashMap;

public class UserInfoResponse extends SocializeReseponse {
    public final HashMap<String, String> mInfo = new HashMap<>();

    public UserInfoResponse(int stCode, String msg) {
        super(stCode, msg);
    }
}
