// Stand-in for the share SDK's SocializeUtils.
package com.umeng.socialize.utils;

import android.app.Dialog;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SocializeUtils {
    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public static Map<String, String> bundleTomap(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, String.valueOf(bundle.get(key)));
            }
        }
        return map;
    }
}
