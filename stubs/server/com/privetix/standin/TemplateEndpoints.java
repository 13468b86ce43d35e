// Stand-in for the backend's template list endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The home list (ranking by plays, hot videos, stars, the idol feed of the followed users, or of
 * all when logged out) and a user's videos (sort=app: of the app's game only), as template items.
 */
class TemplateEndpoints {
    private final StandInServer server;
    private final Function<HttpExchange, JsonObject> sessionUser;

    TemplateEndpoints(StandInServer server, Function<HttpExchange, JsonObject> sessionUser) {
        this.server = server;
        this.sessionUser = sessionUser;
        server.route("/mobile/apps/apps.php?module=template&func=home", this::home);
        server.route("/mobile/apps/apps.php?module=template&func=userVideo", this::userVideo);
    }

    private Object home(Map<String, String> params, HttpExchange exchange) {
        JsonObject me = sessionUser.apply(exchange);
        JsonArray items = new JsonArray();
        List<JsonElement> ranking = new ArrayList<>();
        server.data.getAsJsonArray("videos").forEach(ranking::add);
        ranking.sort((a, b) -> b.getAsJsonObject().get("click").getAsInt() - a.getAsJsonObject().get("click").getAsInt());
        ranking.forEach(video -> items.add(videoItem("item_production", video.getAsJsonObject(), me)));
        server.data.getAsJsonArray("videos").forEach(video -> items.add(videoItem("item_hot_video", video.getAsJsonObject(), me)));
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (user != me) {
                items.add(userItem("item_star_list", user.getAsJsonObject(), me));
            }
        }
        JsonObject template = server.data.getAsJsonObject("template");
        for (JsonElement post : template.getAsJsonArray("posts")) {
            String bid = post.getAsJsonObject().get("bid").getAsString();
            if (me == null || me.getAsJsonArray("follows").contains(new JsonPrimitive(bid))) {
                JsonObject item = post.getAsJsonObject().has("video")
                        ? videoItem("item_idol_dynamic", video(post.getAsJsonObject().get("video").getAsString()), me)
                        : userItem("item_idol_dynamic", server.user(bid), me);
                item.addProperty("dynamicType", item.has("card") ? 1 : 0);
                item.add("dynamicContent", post.getAsJsonObject().get("content"));
                items.add(item);
            }
        }
        return list(items);
    }

    private Object userVideo(Map<String, String> params, HttpExchange exchange) {
        JsonObject me = sessionUser.apply(exchange);
        String game = server.data.getAsJsonObject("template").get("appGame").getAsString();
        JsonArray items = new JsonArray();
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            JsonObject v = video.getAsJsonObject();
            if (v.get("bid").getAsString().equals(params.get("bid"))
                    && (!"app".equals(params.get("sort")) || v.get("game").getAsString().equals(game))) {
                items.add(videoItem("item_hot_video", v, me));
            }
        }
        return list(items);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject result = StandInServer.result(0);
        result.add("data", items);
        return result;
    }

    private JsonObject videoItem(String view, JsonObject video, JsonObject me) {
        JsonObject item = userItem(view, server.user(video.get("bid").getAsString()), me);
        item.add("card", card(video));
        JsonObject thumb = new JsonObject();
        thumb.addProperty("thumb", video.get("thumb").getAsString());
        item.add("cardThumb", thumb);
        return item;
    }

    private JsonObject userItem(String view, JsonObject user, JsonObject me) {
        String bid = user.get("bid").getAsString();
        JsonObject profiles = server.data.getAsJsonObject("template").getAsJsonObject("profiles");
        JsonObject profile = profiles.has(bid) ? profiles.getAsJsonObject(bid) : new JsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("templateViewId", view);
        JsonObject u = new JsonObject();
        u.addProperty("bid", bid);
        u.add("nickname", user.get("nickname"));
        u.add("type", user.get("userType"));
        u.addProperty("status", user.get("userType").getAsInt() > 0 ? 1 : 0);
        u.add("gender", profile.get("gender"));
        item.add("user", u);
        JsonObject thumb = new JsonObject();
        thumb.addProperty("thumb", user.get("userPic").getAsString());
        item.add("userThumb", thumb);
        JsonObject stats = new JsonObject();
        stats.addProperty("fansCount", server.fansCount(bid));
        stats.addProperty("isFans", me != null && me.getAsJsonArray("follows").contains(new JsonPrimitive(bid)));
        JsonObject newest = null;
        int cards = 0;
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("bid").getAsString().equals(bid)) {
                cards++;
                newest = video.getAsJsonObject();
            }
        }
        stats.addProperty("cardCount", cards);
        item.add("userStats", stats);
        JsonObject detail = new JsonObject();
        detail.add("detail", profile.get("detail"));
        if (newest != null) {
            JsonObject newCard = new JsonObject();
            newCard.add("card", card(newest));
            detail.add("newCard", newCard);
        }
        item.add("userDetail", detail);
        JsonObject authentic = new JsonObject();
        authentic.add("tag", profile.get("tags"));
        item.add("userAuthentic", authentic);
        return item;
    }

    private JsonObject card(JsonObject video) {
        String id = video.get("id").getAsString();
        int comments = 0;
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("cid").getAsString().equals(id)) {
                comments++;
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.add("title", video.get("title"));
        card.add("click", video.get("click"));
        card.addProperty("comment", comments);
        return card;
    }

    private JsonObject video(String id) {
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }
}
