// Stand-in for the share SDK's PlatformTokenUploadReq: the token upload's parameters.
package com.umeng.socialize.net;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformTokenUploadReq {
    final Map<String, String> params = new LinkedHashMap<>();

    /**
     * The context is unused in this stub.
     */
    public PlatformTokenUploadReq(Context context) {
    }

    public void addStringParams(String key, String value) {
        params.put(key, value);
    }
}
