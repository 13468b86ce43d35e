/*
 * Turns the user manager's raw zone result into a UserZoneInfo: it forwards the bid, then on
 * success tests the code and parses data with Gson. Transport errors pass through unchanged.
 */
package com.privetix.aipaibase.account.domain.manager;

import com.chalk.suit.net.http.response.model.BaseResult;
import com.google.gson.Gson;
import com.privetix.aipaibase.account.domain.entity.UserZoneInfo;
import com.privetix.base.clean.domain.callback.ResultCallback;
import com.privetix.base.clean.domain.callback.SubscriptionHandle;

/**
 * Loads users' zones through the user manager.
 */
public class ZoneInteractor {

    private final UserManager userManager;

    public ZoneInteractor(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * The zone of bid (isSelf: the logged-in user's own); an answer with a non-zero code is a
     * failure.
     */
    public SubscriptionHandle getZoneInfo(String bid, boolean isSelf, ResultCallback<UserZoneInfo> callback) {
        return userManager.loadUserZone(bid, new ResultCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> result) {
                // The raw result arrives with any code, so here a server-side refusal becomes
                // onFailure with the server's own code and message.
                if (result.code != 0) {
                    callback.onFailure(result.code, result.message);
                } else {
                    // Gson maps data's keys onto UserZoneInfo's fields by name; a null data gives
                    // a null UserZoneInfo.
                    callback.onSuccess(new Gson().fromJson(result.data, UserZoneInfo.class));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                callback.onFailure(code, message);
            }
        });
    }
}
