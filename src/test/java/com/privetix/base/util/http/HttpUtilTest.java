package com.privetix.base.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chalk.kit.http.RequestParams;
import com.privetix.kit_impl_3rd.http.handler.JsonResponseHandler;
import com.privetix.standin.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Test
    public void serverSettingKeepsPathAndQuery() {
        System.setProperty("xifen.server", "http://127.0.0.1:8089");
        assertEquals("http://127.0.0.1:8089/apps/apps.php?module=report&func=card&info=a%20b",
                HttpUtil.serverUrl("https://m.videoportal.example/apps/apps.php?module=report&func=card&info=a%20b"));
    }

    @Test
    public void getDeliversJsonOnMainThread() throws Exception {
        StandInServer server = StandInServer.start();
        List<Object> seen = new ArrayList<>();
        RequestParams params = HttpUtil.newParams();
        params.put("key", "赛车");
        params.put("page", "1");
        HttpUtil.get("http://m.example/mobile/apps/apps.php?module=find&func=search&sort=video", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(JSONObject json) {
                seen.add(Looper.myLooper() == Looper.getMainLooper());
                seen.add(json.optJSONArray("data").optJSONObject(0).optString("title"));
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                seen.add(code + " " + errorMsg);
            }
        });
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
        assertTrue(seen.toString(), seen.size() == 2 && seen.get(0).equals(true));
        assertEquals("赛车漂移教学", seen.get(1));
    }
}
