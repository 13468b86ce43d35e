// Stand-in for the backend's update and feedback endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Map;

/**
 * The update info (data.update), its APK (a small archive made at start, whose MD5 the update info
 * carries when the seed leaves it empty) and feedback (kept in data.feedback).
 */
class SettingEndpoints {
    private final StandInServer server;
    private final byte[] apk;

    SettingEndpoints(StandInServer server) throws IOException {
        this.server = server;
        JsonObject update = server.data.getAsJsonObject("update");
        JsonObject files = new JsonObject();
        files.addProperty("AndroidManifest.xml", "versionName=" + update.get("versionName").getAsString());
        apk = ApkEndpoints.zip(files);
        if (update.get("md5").getAsString().isEmpty()) {
            update.addProperty("md5", md5(apk));
        }
        server.route("/mobile/apps/apps.php?module=update&func=info", (params, exchange) -> info());
        server.route("/update/xifen.apk", (params, exchange) -> apk);
        server.route("/mobile/apps/apps.php?module=feedback&func=add", this::feedback);
    }

    private Object info() {
        JsonObject result = StandInServer.result(0);
        result.add("data", server.data.getAsJsonObject("update"));
        return result;
    }

    private Object feedback(Map<String, String> params, HttpExchange exchange) {
        String content = params.get("content");
        if (content == null || content.trim().isEmpty()) {
            JsonObject result = StandInServer.result(1);
            result.addProperty("msg", "反馈内容不能为空");
            return result;
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("content", content);
        server.data.getAsJsonArray("feedback").add(feedback);
        return StandInServer.result(0);
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
