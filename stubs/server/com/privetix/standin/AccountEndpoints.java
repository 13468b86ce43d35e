// Stand-in for the backend's account endpoints (test class path only).
package com.privetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Login by account (MD5 password hash) or by a third-party openid, the session cookies, follows,
 * relations, password, nickname and avatar changes (uploads are kept and served) and a user's
 * zone; sign-up and password reset by a code sent to the
 * phone. A session is the cookie "atoken".
 */
class AccountEndpoints {
    static final String APPS = "/mobile/apps/apps.php";
    private final StandInServer server;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** "purpose:phone" of each phone whose code was verified and not yet used. */
    private final Set<String> verified = ConcurrentHashMap.newKeySet();

    AccountEndpoints(StandInServer server) {
        this.server = server;
        server.route(APPS + "?module=login", this::login);
        for (String platform : new String[]{"qq", "wechat", "weibo"}) {
            server.route(APPS + "?module=" + platform + "&func=appCallback", this::appCallback);
        }
        server.route(APPS + "?module=user&func=follow", (params, exchange) -> follow(params, exchange, true));
        server.route(APPS + "?module=user&func=unfollow", (params, exchange) -> follow(params, exchange, false));
        server.route(APPS + "?module=user&func=relation", this::relation);
        server.route(APPS + "?module=user&func=changePassword", this::changePassword);
        server.route(APPS + "?module=user&func=zone", this::zone);
        server.route(APPS + "?module=user&func=updateNickname", this::updateNickname);
        server.route(APPS + "?module=user&func=avatar", this::avatar);
        server.route("/upload/avatar/", (params, exchange) -> uploads.get(exchange.getRequestURI().getPath()));
        server.route(APPS + "?module=user&func=checkPhone", (params, exchange) -> flag(userByPhone(params.get("phone")) != null));
        server.route(APPS + "?module=user&func=sendCode", this::sendCode);
        server.route(APPS + "?module=user&func=verifyCode", this::verifyCode);
        server.route(APPS + "?module=user&func=register", this::register);
        server.route(APPS + "?module=user&func=resetPassword", this::resetPassword);
    }

    private Object login(Map<String, String> params, HttpExchange exchange) throws Exception {
        String account = params.get("account");
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (account != null && (account.equals(text(user, "account")) || account.equals(text(user, "phone"))
                    || account.equals(text(user, "email")))) {
                if (!text(user, "password").isEmpty() && text(user, "password").equals(params.get("password"))) {
                    return loggedIn(user, exchange);
                }
                break;
            }
        }
        return message(1, "msg", "账号或密码错误");
    }

    /** Finds or creates the user signed in with this platform's openid. */
    private Object appCallback(Map<String, String> params, HttpExchange exchange) throws Exception {
        String openid = params.get("openid");
        if (openid == null || openid.isEmpty() || params.get("access_token") == null || params.get("access_token").isEmpty()) {
            return message(1, "msg", "授权失败");
        }
        JsonPrimitive key = new JsonPrimitive(params.get("module") + ":" + openid);
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("openids") && user.getAsJsonArray("openids").contains(key)) {
                return loggedIn(user, exchange);
            }
        }
        JsonObject user = newUser(params.get("module") + "_" + openid.substring(0, Math.min(6, openid.length())));
        user.add("openids", new JsonArray());
        user.getAsJsonArray("openids").add(key);
        return loggedIn(user, exchange);
    }

    /** Adds a user with the next bid. */
    private JsonObject newUser(String nickname) {
        JsonArray users = server.data.getAsJsonArray("users");
        int lastBid = 0;
        for (JsonElement element : users) {
            lastBid = Math.max(lastBid, Integer.parseInt(text(element.getAsJsonObject(), "bid")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("bid", String.valueOf(lastBid + 1));
        user.addProperty("nickname", nickname);
        user.addProperty("userPic", StandInServer.HOST + "/pic/default.jpg");
        user.addProperty("userType", 0);
        user.add("follows", new JsonArray());
        users.add(user);
        return user;
    }

    private Object sendCode(Map<String, String> params, HttpExchange exchange) {
        String type = params.get("type");
        if (!"signup".equals(type) && !"getpasswd".equals(type)) {
            return message(1, "message", "参数错误");
        }
        server.sendCode(params.get("phone"), type);
        return StandInServer.result(0);
    }

    /** data "1" when the code is the one sent to the phone; the phone may then do what it was sent for. */
    private Object verifyCode(Map<String, String> params, HttpExchange exchange) {
        for (String purpose : new String[]{"signup", "getpasswd"}) {
            if (server.checkCode(params.get("phone"), purpose, params.get("code"))) {
                verified.add(purpose + ":" + params.get("phone"));
                return flag(true);
            }
        }
        return flag(false);
    }

    /** Creates the user of a phone verified for sign-up, with the password's MD5 hash. */
    private Object register(Map<String, String> params, HttpExchange exchange) {
        String phone = params.get("account");
        if (!verified.remove("signup:" + phone)) {
            return message(1, "message", "请先验证手机号");
        }
        if (userByPhone(phone) != null) {
            return message(1, "message", "手机号已被注册");
        }
        JsonObject user = newUser(params.get("nickname"));
        user.addProperty("phone", phone);
        user.addProperty("password", params.get("password"));
        user.addProperty("gender", params.get("gender"));
        return flag(true);
    }

    /** Sets the new MD5 password hash of a phone verified for a reset. */
    private Object resetPassword(Map<String, String> params, HttpExchange exchange) {
        JsonObject user = userByPhone(params.get("phone"));
        if (!verified.remove("getpasswd:" + params.get("phone")) || user == null) {
            return message(1, "message", "请先验证手机号");
        }
        user.addProperty("password", params.get("password"));
        return flag(true);
    }

    private JsonObject userByPhone(String phone) {
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            if (phone != null && phone.equals(text(element.getAsJsonObject(), "phone"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject flag(boolean yes) {
        JsonObject result = StandInServer.result(0);
        result.addProperty("data", yes ? "1" : "0");
        return result;
    }

    /** The login answer; a user not frozen gets the session cookies. */
    private Object loggedIn(JsonObject user, HttpExchange exchange) throws Exception {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"bid", "nickname", "status"}) {
            info.addProperty(field, text(user, field));
        }
        info.addProperty("big", text(user, "userPic"));
        if (!"-2".equals(text(user, "status"))) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, text(user, "bid"));
            String[][] cookies = {{"atoken", token}, {"b", text(user, "bid")},
                    {"n", URLEncoder.encode(text(user, "nickname"), "UTF-8")}, {"f", "0"}, {"wvp", "v0"}};
            for (String[] cookie : cookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie[0] + "=" + cookie[1] + "; Path=/");
            }
        }
        JsonObject result = StandInServer.result(0);
        result.add("user", info);
        return result;
    }

    private Object follow(Map<String, String> params, HttpExchange exchange, boolean follow) {
        JsonObject me = sessionUser(exchange);
        if (me == null || server.user(params.get("bid")) == null) {
            return message(1, "message", me == null ? "请先登录" : "用户不存在");
        }
        JsonArray follows = me.getAsJsonArray("follows");
        JsonPrimitive bid = new JsonPrimitive(params.get("bid"));
        follows.remove(bid);
        if (follow) {
            follows.add(bid);
        }
        return StandInServer.result(0);
    }

    private Object relation(Map<String, String> params, HttpExchange exchange) {
        JsonObject me = sessionUser(exchange);
        if (me == null) {
            return message(1, "message", "请先登录");
        }
        JsonObject result = StandInServer.result(0);
        result.addProperty("data", me.getAsJsonArray("follows").contains(new JsonPrimitive(params.get("bid"))) ? "1" : "0");
        return result;
    }

    private Object changePassword(Map<String, String> params, HttpExchange exchange) {
        JsonObject me = sessionUser(exchange);
        if (me == null) {
            return message(1, "message", "请先登录");
        }
        String password = params.get("password");
        if (password == null || password.isEmpty() || !password.equals(params.get("confirm"))) {
            return message(1, "message", "两次输入不一致");
        }
        if (!text(me, "password").isEmpty() && !text(me, "password").equals(params.get("old"))) {
            return message(1, "message", "原密码错误");
        }
        me.addProperty("password", password);
        return message(0, "message", "");
    }

    private Object zone(Map<String, String> params, HttpExchange exchange) {
        JsonObject user = server.user(params.get("bid"));
        if (user == null) {
            return message(1, "message", "用户不存在");
        }
        JsonObject zone = new JsonObject();
        for (String field : new String[]{"bid", "nickname", "userPic"}) {
            zone.addProperty(field, text(user, field));
        }
        zone.addProperty("fans", server.fansCount(text(user, "bid")));
        zone.addProperty("follows", user.getAsJsonArray("follows").size());
        zone.addProperty("userType", user.has("userType") ? user.get("userType").getAsInt() : 0);
        zone.addProperty("hasPassword", !text(user, "password").isEmpty());
        JsonObject result = StandInServer.result(0);
        result.addProperty("data", zone.toString());
        return result;
    }

    private Object updateNickname(Map<String, String> params, HttpExchange exchange) throws Exception {
        JsonObject me = sessionUser(exchange);
        if (me == null) {
            return message(1, "message", "请先登录");
        }
        me.addProperty("nickname", URLDecoder.decode(params.get("nickname"), "UTF-8"));
        return StandInServer.result(0);
    }

    /** Stores the multipart upload's one file part as the user's avatar, served under /upload/avatar/. */
    private Object avatar(Map<String, String> params, HttpExchange exchange) throws Exception {
        JsonObject me = sessionUser(exchange);
        if (me == null) {
            return message(1, "message", "请先登录");
        }
        byte[] body = StandInServer.readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        String path = "/upload/avatar/" + text(me, "bid") + "_" + uploads.size() + ".jpg";
        uploads.put(path, Arrays.copyOfRange(body, start, end));
        me.addProperty("userPic", server.url() + path);
        JsonObject data = new JsonObject();
        data.addProperty("normal", server.url() + path);
        JsonObject result = StandInServer.result(0);
        result.addProperty("data", data.toString());
        return result;
    }

    /** The user whose session cookie came with the request, or null. */
    JsonObject sessionUser(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("atoken=") && sessions.containsKey(cookie.substring(7))) {
                return server.user(sessions.get(cookie.substring(7)));
            }
        }
        return null;
    }

    private static JsonObject message(int code, String key, String message) {
        JsonObject result = StandInServer.result(code);
        result.addProperty(key, message);
        return result;
    }

    private static String text(JsonObject user, String field) {
        return user.has(field) ? user.get(field).getAsString() : "";
    }
}
