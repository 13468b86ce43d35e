/*
 * Maps the user-search JSON response onto listener calls and forwards start and finish. With code
 * 0 and a non-empty data array, the parsed SearchResultUserEntity list and the total field go to
 * onSuccess. An empty array goes to onEmpty. A missing array, a parse exception or an HTTP failure
 * goes to onError.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.privetix.xifenapp.data.search.entity.SearchResultUserEntity;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class UserSearchCallback extends JsonResponseHandler {
    final SearchCallbacks.UserSearchListener callback;

    UserSearchCallback(SearchCallbacks.UserSearchListener callbackListener) {
        this.callback = callbackListener;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    /**
     * Forwarded so the listener can end its loading state whatever the outcome was.
     */
    @Override
    public void onFinish() {
        this.callback.onFinish();

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        boolean dataError = true;
        boolean dataEmpty = false;

        // optInt yields 0 for a missing or non-numeric code, so such a body is treated as a
        // success code.
        if (jsonObject.optInt("code") == 0) {
            // total is read before the data check and becomes 0 when the field is absent, for
            // example {"code":0,"data":[...]} reports total 0.
            int total = jsonObject.optInt("total");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                try {
                    // The array is re-serialized to text for Gson, with the element type taken
                    // from UserResultTypeToken.
                    List<SearchResultUserEntity> userEntities = new Gson().fromJson(jsonArray.toString(), new UserResultTypeToken(this).getType());
                    if (userEntities.isEmpty()) {
                        dataError = false;
                        dataEmpty = true;
                    } else {
                        // This call sits inside the try, so an exception thrown by the listener
                        // leaves dataError true and onError follows.
                        this.callback.onSuccess(userEntities, total);
                        dataError = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (dataError) {
            this.callback.onError();
        } else if (dataEmpty) {
            this.callback.onEmpty();
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        this.callback.onError();
    }
}
