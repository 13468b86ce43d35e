/*
 * Starts one update-info request. It checks that the manager has an info URL, then sends it
 * through UpdateHttpClient, and UpdateResponseParser turns the reply into UpdateListener calls.
 */
package com.privetix.aipaiupdate.update;

import com.privetix.aipaiupdate.update.entity.UpdateResponseInfo;
import com.privetix.aipaiupdate.update.http.UpdateHttpClient;
import com.privetix.aipaiupdate.update.utils.UpdateStringUtils;

public class UpdateChecker {
    public static void requestUpdate(final UpdateListener listener) {
        // An empty URL throws before any request is made; UpdateManager.requestUpdate catches this
        // and reports an error.
        if (UpdateStringUtils.isEmpty(UpdateManager.getInstance().getUpdateInfoUrl())) {
            throw new IllegalArgumentException("PrivetixUpdateManager must setUpdateInfoUrl");
        }
        UpdateHttpClient httpClient = new UpdateHttpClient();
        httpClient.request(UpdateManager.getInstance().getUpdateInfoUrl(), null, new UpdateResponseParser(listener));
    }

    /**
     * Receives either the parsed info or an error text for a request.
     */
    public interface UpdateListener {
        void onSuccess(final UpdateResponseInfo info);

        void onFailure(String err);
    }
}
