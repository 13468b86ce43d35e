// Stand-in for the share SDK's QQPreferences: the stored QQ sign-in.
package com.umeng.socialize.handler;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.utils.SocializeUtils;

public class QQPreferences extends AuthPreferences {
    public QQPreferences(Context context, String name) {
        super(context, name);
    }

    public QQPreferences setAuthData(Bundle data) {
        put(SocializeUtils.bundleTomap(data));
        return this;
    }
}
