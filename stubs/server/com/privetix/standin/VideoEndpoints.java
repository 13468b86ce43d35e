// Stand-in for the backend's video endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/**
 * Comment reports: kept in data.reports.
 */
class VideoEndpoints {
    private final StandInServer server;

    VideoEndpoints(StandInServer server) {
        this.server = server;
        server.route("/apps/apps.php?module=report&func=card", this::report);
    }

    private Object report(Map<String, String> params, HttpExchange exchange) {
        String info = params.get("info");
        String url = params.get("url");
        if (info == null || info.isEmpty() || url == null || url.isEmpty()) {
            JsonObject result = StandInServer.result(1);
            result.addProperty("msg", "举报内容不能为空");
            return result;
        }
        JsonObject report = new JsonObject();
        report.addProperty("info", info);
        report.addProperty("url", url);
        server.data.getAsJsonArray("reports").add(report);
        return StandInServer.result(0);
    }
}
