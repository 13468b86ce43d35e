package com.privetix.aipaibase.account.domain.manager;

import android.content.Context;

import com.privetix.aipaibase.account.domain.entity.UserBasicInfo;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.clean.domain.callback.SubscriptionHandle;
import com.chalk.suit.net.http.response.model.BaseResult;

public interface UserManager {

    void setBasicInfo(UserBasicInfo info);

    void clearUserInfo();

    SubscriptionHandle queryRelation(Context context, String bid, ResultCallback<Boolean> subscriber);

    SubscriptionHandle loadUserZone(String bid, ResultCallback<BaseResult<String>> subscriber);

    SubscriptionHandle updatePassword(String newPwd, String confirmPwd, String oldPwd, ResultCallback<BaseResult<String>> subscriber);
}
