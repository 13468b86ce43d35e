// Stand-in for the share SDK's Config; here it also says how the stand-in platform apps and share server answer.
package com.umeng.socialize;

import android.content.Context;

import java.util.UUID;

public class Config {
    public static final int REPLY_COMPLETE = 0;
    public static final int REPLY_CANCEL = 1;
    public static final int REPLY_ERROR = 2;
    /** The share server sends no response; platform apps take it as an error. */
    public static final int REPLY_NONE = 3;

    /** The answer the platform apps and the share server give to the next sign-in, share or profile request. */
    public static volatile int reply = REPLY_COMPLETE;

    /** The id of this device's account on a platform, the same on every sign-in. */
    public static String accountId(Context context, String platform) {
        return UUID.nameUUIDFromBytes((platform + ":" + context.getPackageName()).getBytes())
                .toString().replace("-", "").toUpperCase();
    }
}
