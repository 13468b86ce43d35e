/*
 * Turns a successful body into a JSONObject before passing it on.
 */
package com.privetix.kit_impl_3rd.http.handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the body as a JSON object; a body that is not one ends in onFailure.
 */
public abstract class JsonResponseHandler extends HttpResponseHandler {

    @Override
    public void onSuccess(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            // Reported as status 200 because the HTTP exchange succeeded; e.g. a body "[]" is JSON
            // but not an object, and ends here.
            onFailure(200, e.getMessage());
            return;
        }
        onSuccess(json);
    }

    public abstract void onSuccess(JSONObject jsonObject);
}
