// Stand-in for the backend's APK download (test class path only).
package com.privetix.standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The small APK of data.apk: a zip of its files, built when asked for, served at its path.
 */
class ApkEndpoints {
    private final StandInServer server;

    ApkEndpoints(StandInServer server) {
        this.server = server;
        server.route(server.data.getAsJsonObject("apk").get("path").getAsString(), this::apk);
    }

    private Object apk(Map<String, String> params, HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        return zip(server.data.getAsJsonObject("apk").getAsJsonObject("files"));
    }

    /** A small APK: a zip holding each file name with its text. */
    static byte[] zip(JsonObject files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : files.keySet()) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(files.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
