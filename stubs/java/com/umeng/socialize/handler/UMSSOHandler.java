// Stand-in for the share SDK's UMSSOHandler: base of the platform handlers.
package com.umeng.socialize.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public abstract class UMSSOHandler {
    WeakReference<Activity> mWeakAct = new WeakReference<>(null);
    Context mContext;
    Dialog mProgressDialog;

    public void onCreate(Activity activity) {
        mWeakAct = new WeakReference<>(activity);
        mContext = activity.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    abstract SHARE_MEDIA getPlatform();

    public abstract void authorize(UMAuthListener listener);

    public abstract void deleteAuth(UMAuthListener listener);

    /** Without a profile of its own, a platform answers with its sign-in data. */
    public void getPlatformInfo(UMAuthListener listener) {
        authorize(listener);
    }

    public abstract void share(ShareContent content, UMShareListener listener);
}
