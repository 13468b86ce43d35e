/*
 * Turns the search-word JSON response into listener calls. A body with code 0 and a non-empty
 * string array under data gives onSuccess with the raw array text and the parsed list. An empty
 * array gives onEmpty. Any other shape, a parse exception or an HTTP failure gives onError.
 */
package com.privetix.xifenapp.data.search;

import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class SearchWordCallback extends JsonResponseHandler {
    final SearchCallbacks.SearchWordCallbackListener callback;

    SearchWordCallback(SearchCallbacks.SearchWordCallbackListener callbackListener) {
        this.callback = callbackListener;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // dataError starts true, so any path that does not clear it below ends in onError.
        boolean dataError = true;
        boolean dataEmpty = false;

        // optInt returns 0 when code is missing or not a number, so a body without code passes
        // this check.
        if (jsonObject.optInt("code") == 0) {
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                try {
                    // The array is turned back into text and parsed by Gson, with the TypeToken
                    // supplying the List<String> element type.
                    List<String> words = new Gson().fromJson(jsonArray.toString(), new StringListTypeToken(this).getType());
                    if (words.isEmpty()) {
                        dataError = false;
                        dataEmpty = true;
                    } else {
                        // The listener runs inside the try, so if it throws, dataError stays true
                        // and onError is called as well.
                        this.callback.onSuccess(jsonArray.toString(), words);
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
