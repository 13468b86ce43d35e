// Stand-in for the app's backend servers: compiled on the test class path only, never into the app.
package com.privetix.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend the app talks to when the setting xifen.server points here. State lives in
 * {@link #data}, seeded from standin.json; requests are served one at a time. Each area adds its
 * endpoints with {@link #route} in its own class, installed in the constructor.
 */
public class StandInServer {

    /** One endpoint: answers the request's query and form parameters; Gson writes the answer. */
    public interface Route {
        Object answer(Map<String, String> params, HttpExchange exchange) throws Exception;
    }

    /** The app's host that the seeded pictures and game pages are answered on, as absolute URLs. */
    static final String HOST = "http://m.example";

    /** The state: users, videos, comments, search words, update info, reports. */
    public final JsonObject data;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonArray("users").forEach(user -> absolute(user, "userPic"));
        data.getAsJsonArray("videos").forEach(video -> {
            absolute(video, "thumb");
            absolute(video, "gameUrl");
        });
        data.getAsJsonArray("spreads").forEach(spread -> absolute(spread.getAsJsonObject().get("userInfo"), "big"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        AccountEndpoints accounts = new AccountEndpoints(this);
        new SearchEndpoints(this, accounts::sessionUser);
        new VideoEndpoints(this, accounts::sessionUser);
        new ApkEndpoints(this);
        new TemplateEndpoints(this, accounts::sessionUser);
        new SettingEndpoints(this);
        route("/pic/", (params, exchange) -> resource("/avatar.png"));
        route("/thumb/", (params, exchange) -> resource("/cover.png"));
    }

    /** Makes the seeded path in the object's field an absolute URL on {@link #HOST}. */
    private static void absolute(JsonElement object, String field) {
        object.getAsJsonObject().addProperty(field, HOST + object.getAsJsonObject().get(field).getAsString());
    }

    /** A placeholder picture beside standin.json: one for every avatar, one for every cover. */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            return readAll(in);
        }
    }

    /** Starts a server on a free port and points the app at it. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the port and sets the system property xifen.server to its address. */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        System.setProperty("xifen.server", standIn.url());
        System.out.println("[stand-in] serving on " + standIn.url());
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Adds an endpoint. The key is a path ("/api/x"), a path prefix ending in "/" (the last
     * segment is then a parameter), or a path with its module, func and action parameters in
     * that order ("/apps/apps.php?module=report&func=card").
     */
    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /** "Sends" a new code for the purpose ("signup", "getpasswd") to the phone and keeps it for {@link #checkCode}. */
    public String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("[stand-in] " + purpose + " code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone for the purpose, for in-process callers; null when none is pending. */
    public String codeFor(String phone, String purpose) {
        return codes.get(purpose + ":" + phone);
    }

    /** Whether the code is the one pending for the phone and purpose; a right code is used up. */
    public boolean checkCode(String phone, String purpose, String code) {
        return code != null && codes.remove(purpose + ":" + phone, code);
    }

    /** A JSON answer with only its code set. */
    public static JsonObject result(int code) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        StringBuilder key = new StringBuilder(path);
        for (String name : new String[]{"module", "func", "action"}) {
            if (params.containsKey(name)) {
                key.append(key.length() == path.length() ? '?' : '&').append(name).append('=').append(params.get(name));
            }
        }
        Route route = routes.get(key.toString());
        if (route == null) {
            route = routes.get(path);
        }
        if (route == null) {
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        int status = 200;
        byte[] body;
        try {
            if (route == null) {
                status = 404;
                body = ("no endpoint for " + key).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = route.answer(params, exchange);
                body = answer instanceof byte[] ? (byte[]) answer
                        : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The user with this bid, or null. */
    public JsonObject user(String bid) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("bid").getAsString().equals(bid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many users follow this bid (each user lists the bids it follows). */
    public int fansCount(String bid) {
        int fans = 0;
        for (JsonElement user : data.getAsJsonArray("users")) {
            for (JsonElement followed : user.getAsJsonObject().getAsJsonArray("follows")) {
                if (followed.getAsString().equals(bid)) {
                    fans++;
                }
            }
        }
        return fans;
    }
}
