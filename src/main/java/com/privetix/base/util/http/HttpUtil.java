/*
 * Runs every request through one okhttp client, whose cookie jar shares a static list with
 * getAtoken and getCookies. get, post and upload build a request, pass its url through serverUrl
 * and hand it to send, which posts the handler callbacks to the main looper. Arriving cookies
 * replace older ones with the same name, domain and path and are written to the store given to
 * restoreCookies, so restoreCookies must run before any response sets cookies.
 */
package com.privetix.base.util.http;

import android.os.Handler;
import android.os.Looper;

import com.chalk.kit.http.RequestParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privetix.base.clean.data.cache.PreferenceStore;
import com.privetix.kit_impl_3rd.http.handler.HttpResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client: requests run on okhttp's threads, handlers are called on the main thread,
 * cookies the servers set are kept in the preference store across app starts.
 */
public class HttpUtil {
    private static final List<Cookie> cookies = new ArrayList<>();
    /**
     * Set by restoreCookies; saveFromResponse writes through it after every response that sets
     * cookies.
     */
    private static PreferenceStore cookieStore;

    private static final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> received) {
            synchronized (cookies) {
                for (Cookie cookie : received) {
                    // Walking backward lets remove(i) drop matches without skipping the next
                    // entry.
                    for (int i = cookies.size() - 1; i >= 0; i--) {
                        Cookie old = cookies.get(i);
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            cookies.remove(i);
                        }
                    }
                    // The new cookie is added even when already expired, so it still replaces a
                    // live one, and getCookies then leaves both out.
                    cookies.add(cookie);
                }
                // The whole list, expired entries included, is stored again as JSON after each
                // response.
                cookieStore.put("sp_cookies", new Gson().toJson(cookies));
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            // Going through getCookies means expired cookies are never sent; matches checks the
            // cookie's domain, path and secure flag against the url.
            for (Cookie cookie : getCookies()) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }).build();

    /**
     * The one place the setting {@code xifen.server} (e.g. "http://127.0.0.1:8089") is read: when
     * set, the url's scheme, host and port are replaced by it, path and query kept. Every request
     * the app makes goes to the url returned here.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("xifen.server");
        HttpUrl parsed = HttpUrl.parse(url);
        // An unset, empty or unparsable setting, or an unparsable url, returns the url unchanged.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (parsed == null || target == null) {
            return url;
        }
        // E.g. an https url with a path and query, under a setting naming http and port 8089, goes
        // out as http on port 8089 to the setting's host with the same path and query; a setting
        // without a port gets its scheme's default.
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public static RequestParams newParams() {
        return new RequestParams();
    }

    /** The url with the params appended to its query, as the code names it (not rewritten). */
    public static String buildUrl(String url, RequestParams params) {
        String query = params == null ? "" : params.toQueryString();
        if (query.isEmpty()) {
            return url;
        }
        // E.g. "list" with a=1 gives "list?a=1", while "list?p=2" gives "list?p=2&a=1".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    public static void get(String url, RequestParams params, HttpResponseHandler handler) {
        // Params are appended before serverUrl runs, so the rewritten url keeps them.
        send(new Request.Builder().url(serverUrl(buildUrl(url, params))).build(), handler);
    }

    public static void post(String url, RequestParams params, HttpResponseHandler handler) {
        // okhttp needs a body for POST, so null params send an empty form.
        RequestParams body = params == null ? newParams() : params;
        send(new Request.Builder().url(serverUrl(url)).post(body.toFormBody()).build(), handler);
    }

    /** A multipart POST of one JPEG file part; the params go in the query. */
    public static void upload(String url, RequestParams params, String name, byte[] data, HttpResponseHandler handler) {
        // E.g. name "avatar" gives a part named avatar with the file name avatar.jpg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(name, name + ".jpg", RequestBody.create(MediaType.parse("image/jpeg"), data)).build();
        send(new Request.Builder().url(serverUrl(buildUrl(url, params))).post(body).build(), handler);
    }

    /** The session token the server set as cookie "atoken"; empty when there is none. */
    public static String getAtoken() {
        // The first live cookie named atoken is returned, whatever its domain.
        for (Cookie cookie : getCookies()) {
            if (cookie.name().equals("atoken")) {
                return cookie.value();
            }
        }
        return "";
    }

    /** Fills the jar with the cookies stored by earlier app starts; cookies that arrive are stored there. */
    public static void restoreCookies(PreferenceStore store) {
        List<Cookie> stored = store.getData("sp_cookies", new TypeToken<List<Cookie>>() {
        });
        synchronized (cookies) {
            // Set under the lock, so a response arriving at the same time sees the store and the
            // restored list together.
            cookieStore = store;
            cookies.clear();
            if (stored != null) {
                cookies.addAll(stored);
            }
        }
    }

    /** The live cookies kept from all responses. */
    public static List<Cookie> getCookies() {
        List<Cookie> live = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (cookies) {
            for (Cookie cookie : cookies) {
                if (cookie.expiresAt() > now) {
                    live.add(cookie);
                }
            }
        }
        return live;
    }

    private static void send(Request request, final HttpResponseHandler handler) {
        // All callbacks go to the main looper; onStart is posted before the call is queued, so it
        // runs before any result callback.
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(handler::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    // Status 0 marks that no response arrived; a null exception message becomes
                    // the text "null".
                    handler.onFailure(0, String.valueOf(e.getMessage()));
                    handler.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                // The body is read and the response closed on okhttp's thread, because reading may
                // block; only plain values cross to the main thread.
                final String body = response.body().string();
                response.close();
                main.post(() -> {
                    // A non-2xx status goes to onFailure with the response body as its message.
                    if (ok) {
                        handler.onSuccess(body);
                    } else {
                        handler.onFailure(code, body);
                    }
                    handler.onFinish();
                });
            }
        });
    }
}
