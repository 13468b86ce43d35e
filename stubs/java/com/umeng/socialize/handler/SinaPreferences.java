// Stand-in for the share SDK's SinaPreferences: the stored Weibo sign-in.
package com.umeng.socialize.handler;

import android.content.Context;

import java.util.Map;

public class SinaPreferences extends AuthPreferences {
    public SinaPreferences(Context context, String name) {
        super(context, name);
    }

    public SinaPreferences setAuthData(Map<String, ?> data) {
        put(data);
        return this;
    }
}
