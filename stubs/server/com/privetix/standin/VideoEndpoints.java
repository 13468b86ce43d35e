// Stand-in for the backend's video endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The video page: a video's info, detail, extra, counters and play sources; its comments (the
 * static-form list, paged), posting and praising them; comment reports, kept in data.reports.
 */
class VideoEndpoints {
    static final String APPS = "/apps/apps.php";
    static final int PAGE_SIZE = 10;
    /** Comments with at least this many likes are god comments (at most 3, on page 1). */
    static final int GOD_LIKES = 10;
    private final StandInServer server;
    private final Function<HttpExchange, JsonObject> sessionUser;

    VideoEndpoints(StandInServer server, Function<HttpExchange, JsonObject> sessionUser) {
        this.server = server;
        this.sessionUser = sessionUser;
        server.route(APPS + "?module=report&func=card", this::report);
        server.route(APPS + "?module=video&func=info", (params, exchange) -> video(params, this::info));
        server.route(APPS + "?module=video&func=detail", (params, exchange) -> video(params, v -> detail(v, exchange)));
        server.route(APPS + "?module=video&func=extra", (params, exchange) -> video(params, this::extra));
        server.route(APPS + "?module=video&func=direct", (params, exchange) -> video(params, v -> direct(v, exchange)));
        server.route(APPS + "?module=video&func=sources", (params, exchange) -> video(params, this::sources));
        server.route(APPS + "?module=comment&func=praise", this::praise);
        server.route("/api/", this::comments);
        server.route("/bus/comment/insert.php", this::insert);
    }

    private interface Part {
        JsonElement of(JsonObject video);
    }

    /** {code 0, data} for the video of params.id; code 404 when there is none. */
    private Object video(Map<String, String> params, Part part) {
        JsonObject video = video(params.get("id"));
        if (video == null) {
            JsonObject result = StandInServer.result(404);
            result.addProperty("msg", "视频不存在");
            return result;
        }
        JsonObject result = StandInServer.result(0);
        result.add("data", part.of(video));
        return result;
    }

    private JsonObject video(String id) {
        for (JsonElement video : server.data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("id").getAsString().equals(id)) {
                return video.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String field, String defValue) {
        return object.has(field) ? object.get(field).getAsString() : defValue;
    }

    /** The video as lists pass it around. */
    private JsonObject info(JsonObject video) {
        JsonObject user = server.user(video.get("bid").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("id", video.get("id").getAsString());
        info.addProperty("bid", video.get("bid").getAsString());
        info.addProperty("gameid", text(video, "gameid", ""));
        info.addProperty("title", text(video, "title", ""));
        info.addProperty("nickname", text(user, "nickname", ""));
        info.addProperty("adwords", text(video, "adwords", ""));
        info.addProperty("big", text(video, "thumb", ""));
        info.addProperty("url", "http://www.videosite.example/c/" + video.get("id").getAsString() + ".html");
        info.addProperty("isClass", Integer.parseInt(text(video, "class", "0")));
        info.addProperty("audit", Integer.parseInt(text(video, "audit", "1")));
        info.addProperty("share", Integer.parseInt(text(video, "share", "1")));
        return info;
    }

    private JsonObject detail(JsonObject video, HttpExchange exchange) {
        JsonObject info = info(video);
        JsonObject asset = new JsonObject();
        for (String field : new String[]{"id", "title", "nickname", "gameid", "adwords", "big"}) {
            asset.add(field, info.get(field));
        }
        asset.addProperty("game", text(video, "game", ""));
        asset.addProperty("appName", text(video, "appName", ""));
        asset.addProperty("saveTime", text(video, "saveTime", ""));
        asset.addProperty("gameUrl", text(video, "gameUrl", ""));
        asset.addProperty("klass", info.get("isClass").getAsInt());
        asset.addProperty("click", video.get("click").getAsInt());
        JsonObject detail = new JsonObject();
        detail.add("assetInfo", asset);
        detail.add("userInfo", uploader(video, exchange));
        return detail;
    }

    /** The uploader, with fans and whether the session's user is one of them. */
    private JsonObject uploader(JsonObject video, HttpExchange exchange) {
        String bid = video.get("bid").getAsString();
        JsonObject me = sessionUser.apply(exchange);
        JsonObject user = new JsonObject();
        user.addProperty("bid", bid);
        user.addProperty("nickname", text(server.user(bid), "nickname", ""));
        user.addProperty("userPic", text(server.user(bid), "userPic", ""));
        user.addProperty("fansCount", server.fansCount(bid));
        user.addProperty("isFans", me != null && me.getAsJsonArray("follows").contains(new JsonPrimitive(bid)));
        return user;
    }

    private JsonObject extra(JsonObject video) {
        JsonObject extra = new JsonObject();
        extra.addProperty("videoHeadText", text(server.user(video.get("bid").getAsString()), "nickname", "") + " 的视频");
        JsonArray icons = new JsonArray();
        String[] names = {"鲜花", "打赏", "礼物", "分享"};
        for (int type = 1; type <= 4; type++) {
            JsonObject icon = new JsonObject();
            icon.addProperty("type", type);
            icon.addProperty("name", names[type - 1]);
            icons.add(icon);
        }
        extra.add("buttonIcon", icons);
        JsonArray recommend = new JsonArray();
        for (JsonElement other : server.data.getAsJsonArray("videos")) {
            JsonObject info = info(other.getAsJsonObject());
            if (other != video && info.get("audit").getAsInt() == 1 && info.get("share").getAsInt() == 1) {
                recommend.add(info);
            }
        }
        JsonObject videoData = new JsonObject();
        videoData.add("recommendData", recommend);
        JsonObject recommendData = new JsonObject();
        recommendData.add("videoData", videoData);
        extra.add("recommendData", recommendData);
        return extra;
    }

    private JsonObject direct(JsonObject video, HttpExchange exchange) {
        JsonObject uploader = uploader(video, exchange);
        JsonObject direct = new JsonObject();
        direct.addProperty("click", video.get("click").getAsInt());
        direct.add("fansCount", uploader.get("fansCount"));
        direct.add("isFans", uploader.get("isFans"));
        for (String field : new String[]{"flower", "rewardNew", "giftNew", "totalShareNum"}) {
            direct.addProperty(field, text(video, field, "0"));
        }
        return direct;
    }

    /** The video's sources as listed, or its full and low-quality files. */
    private JsonElement sources(JsonObject video) {
        if (video.has("sources")) {
            return video.get("sources");
        }
        String file = "http://v.videoportal.example/video/" + video.get("id").getAsString();
        JsonObject source = new JsonObject();
        source.addProperty("url", file + ".mp4");
        source.addProperty("lowUrl", file + "_low.mp4");
        JsonArray sources = new JsonArray();
        sources.add(source);
        return sources;
    }

    private JsonObject comment(String id) {
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("id").getAsString().equals(id)) {
                return comment.getAsJsonObject();
            }
        }
        return null;
    }

    /** A comment as lists show it: with its author's picture and the comment it answers. */
    private JsonObject shown(JsonObject comment, boolean withReply) {
        JsonObject shown = comment.deepCopy();
        shown.remove("replyID");
        shown.addProperty("userPic", text(server.user(comment.get("bid").getAsString()), "userPic", ""));
        if (withReply && comment.has("replyID") && comment(comment.get("replyID").getAsString()) != null) {
            shown.add("reply", shown(comment(comment.get("replyID").getAsString()), false));
        }
        return shown;
    }

    /** portalApp_action-getCommentNew_..._cid-<id>_page-<n>: newest first; god comments and spreads on page 1. */
    private Object comments(Map<String, String> params, HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String part : path.substring(path.lastIndexOf('/') + 1).split("_")) {
            int dash = part.indexOf('-');
            if (dash > 0) {
                form.put(part.substring(0, dash), part.substring(dash + 1));
            }
        }
        if (!"getCommentNew".equals(form.get("action"))) {
            return StandInServer.result(1);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("cid").getAsString().equals(form.get("cid"))) {
                all.add(comment.getAsJsonObject());
            }
        }
        all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        int page = Integer.parseInt(form.containsKey("page") ? form.get("page") : "1");
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total", all.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
            list.add(shown(all.get(i), true));
        }
        result.add("list", list);
        JsonArray top = new JsonArray();
        JsonArray spreads = new JsonArray();
        if (page == 1) {
            List<JsonObject> liked = new ArrayList<>(all);
            liked.sort((a, b) -> b.get("likeNum").getAsInt() - a.get("likeNum").getAsInt());
            for (int i = 0; i < liked.size() && i < 3 && liked.get(i).get("likeNum").getAsInt() >= GOD_LIKES; i++) {
                top.add(shown(liked.get(i), true));
            }
            spreads = server.data.getAsJsonArray("spreads");
        }
        result.add("topComment", top);
        result.add("spreadList", spreads);
        return result;
    }

    /** Stores the comment of metadata for the session's user. */
    private Object insert(Map<String, String> params, HttpExchange exchange) {
        JsonObject me = sessionUser.apply(exchange);
        JsonObject metadata = JsonParser.parseString(params.get("metadata")).getAsJsonObject();
        JsonObject result = StandInServer.result(1);
        if (me == null || !me.get("bid").getAsString().equals(text(metadata, "bid", ""))) {
            result.addProperty("msg", "请先登录");
            return result;
        }
        if (video(text(metadata, "cid", "")) == null) {
            result.addProperty("msg", "视频不存在");
            return result;
        }
        JsonArray comments = server.data.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(9001 + comments.size()));
        comment.add("cid", metadata.get("cid"));
        comment.add("bid", me.get("bid"));
        comment.add("nick", me.get("nickname"));
        comment.add("comment", metadata.get("comment"));
        comment.addProperty("time", System.currentTimeMillis() / 1000);
        comment.addProperty("likeNum", 0);
        if (metadata.has("replyID")) {
            comment.add("replyID", metadata.get("replyID"));
        }
        comments.add(comment);
        result = StandInServer.result(0);
        result.add("data", shown(comment, true));
        return result;
    }

    private Object praise(Map<String, String> params, HttpExchange exchange) {
        JsonObject comment = comment(params.get("commentId"));
        if (comment == null || !comment.get("cid").getAsString().equals(params.get("cid"))) {
            JsonObject result = StandInServer.result(1);
            result.addProperty("msg", "评论不存在");
            return result;
        }
        comment.addProperty("likeNum", comment.get("likeNum").getAsInt() + 1);
        return StandInServer.result(0);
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
