// Stand-in for the backend's search endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Hot search words by list id, and video and user search filtered by key and paged by page; a
 * user found tells with isFans whether the session's user follows them.
 */
class SearchEndpoints {
    static final int PAGE_SIZE = 10;
    private final StandInServer server;
    private final Function<HttpExchange, JsonObject> sessionUser;

    SearchEndpoints(StandInServer server, Function<HttpExchange, JsonObject> sessionUser) {
        this.server = server;
        this.sessionUser = sessionUser;
        server.route("/api/search/searchWord/", this::searchWords);
        server.route("/mobile/apps/apps.php?module=find&func=search", this::search);
    }

    private Object searchWords(Map<String, String> params, HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        JsonArray words = server.data.getAsJsonObject("searchWords").getAsJsonArray(path.substring(path.lastIndexOf('/') + 1));
        if (words == null) {
            return StandInServer.result(1);
        }
        JsonObject result = StandInServer.result(0);
        result.add("data", words);
        return result;
    }

    private Object search(Map<String, String> params, HttpExchange exchange) {
        boolean users = "user".equals(params.get("sort"));
        JsonObject me = sessionUser.apply(exchange);
        String key = params.containsKey("key") ? params.get("key").toLowerCase(Locale.ROOT) : "";
        JsonArray found = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray(users ? "users" : "videos")) {
            JsonObject card = users ? userCard(element.getAsJsonObject()) : videoCard(element.getAsJsonObject());
            for (String field : users ? new String[]{"nickname", "bid"} : new String[]{"title", "game", "nickname"}) {
                if (card.get(field).getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                    if (users) {
                        card.addProperty("isFans", me != null && me.getAsJsonArray("follows").contains(card.get("bid")));
                    }
                    found.add(card);
                    break;
                }
            }
        }
        int page = Math.max(1, Integer.parseInt(params.containsKey("page") ? params.get("page") : "1"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) {
            data.add(found.get(i));
        }
        JsonObject result = StandInServer.result(0);
        result.addProperty("total", found.size());
        result.add("data", data);
        return result;
    }

    /** A user as search results show it. */
    private JsonObject userCard(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String field : new String[]{"bid", "nickname", "userPic", "userType"}) {
            card.add(field, user.get(field));
        }
        card.addProperty("fansCount", String.valueOf(server.fansCount(user.get("bid").getAsString())));
        return card;
    }

    /** A video with its author's fields. */
    private JsonObject videoCard(JsonObject video) {
        JsonObject card = video.deepCopy();
        for (Map.Entry<String, JsonElement> field : userCard(server.user(video.get("bid").getAsString())).entrySet()) {
            card.add(field.getKey(), field.getValue());
        }
        return card;
    }
}
