// Stand-in for the share SDK's RestAPI: the share server answers in process as Config.reply says, no network.
package com.umeng.socialize.net;

import android.content.Context;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.SocializeReseponse;

import java.util.Map;

public class RestAPI {
    /**
     * Always answers 200 whatever Config.reply holds, unlike the SDK's upload, which goes to the
     * server and can fail.
     */
    public static SocializeReseponse uploadPlatformToken(PlatformTokenUploadReq req) {
        return new SocializeReseponse(200, "token of " + req.params.get("to") + " user " + req.params.get("usid") + " stored");
    }

    public static SocializeReseponse doShare(Context context, ShareContent content, SHARE_MEDIA platform) {
        int reply = Config.reply;
        if (reply == Config.REPLY_NONE) {
            return null;
        }
        return reply == Config.REPLY_COMPLETE ? new SocializeReseponse(200, "shared to " + platform)
                : new SocializeReseponse(5027, "share to " + platform + " refused");
    }

    /** The profile of the signed-in user whose sign-in data is given. */
    public static UserInfoResponse getUserInfo(Context context, SHARE_MEDIA platform, Map<String, String> auth) {
        int reply = Config.reply;
        if (reply == Config.REPLY_NONE) {
            return null;
        }
        if (reply != Config.REPLY_COMPLETE) {
            return new UserInfoResponse(5027, "profile of " + platform + " refused");
        }
        UserInfoResponse response = new UserInfoResponse(200, "ok");
        response.mInfo.putAll(auth);
        response.mInfo.put("screen_name", platform.toString().toLowerCase() + "_" + auth.get("uid").substring(0, 6));
        return response;
    }
}
