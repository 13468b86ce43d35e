/*
 * Declares the user-profile operations: caching the signed-in user's basic info, checking a follow
 * relation, loading a user zone, and changing password, nickname or avatar. Each asynchronous call
 * returns a SubscriptionHandle that the caller keeps while the result goes to the callback.
 */
package com.privetix.aipaibase.account.domain.manager;

import android.content.Context;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.base.clean.data.callback.RequestCallback;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.clean.domain.callback.SubscriptionHandle;
import com.chalk.suit.net.http.response.model.BaseResult;

public interface UserManager {

    void setBasicInfo(UserBasicInfo info);

    void clearUserInfo();

    SubscriptionHandle queryRelation(Context context, String bid, ResultCallback<Boolean> subscriber);

    SubscriptionHandle loadUserZone(String bid, ResultCallback<BaseResult<String>> subscriber);

    /**
     * The passwords come in the order new, confirmation, old.
     */
    SubscriptionHandle updatePassword(String newPwd, String confirmPwd, String oldPwd, ResultCallback<BaseResult<String>> subscriber);

    SubscriptionHandle updateNickname(Context context, String nickname, ResultCallback<Boolean> subscriber);

    /** Uploads the logged-in user's new avatar (JPEG bytes); the callback gets the BaseResult. */
    SubscriptionHandle uploadAvatar(byte[] picture, RequestCallback callback);
}
