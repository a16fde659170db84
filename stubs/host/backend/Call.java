/*
 * Wraps one HTTP exchange from a logged-in user, so the endpoint areas can read its path, query,
 * headers and body and answer it with JSON or raw bytes. It also holds small static helpers for
 * forms, JSON text, escaping and distances.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call the backend stand-in received from a logged-in user: its method, path, query, body
 * and user (the user's object of data.json, which keeps what the app posts), and the ways to answer.
 */
public final class Call {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final byte[] body;
    public final JsonObject user;
    public final JsonObject data;
    private final HttpExchange exchange;

    Call(HttpExchange exchange, String method, String path, byte[] body, JsonObject user, JsonObject data) {
        this.exchange = exchange;
        this.method = method;
        this.path = path;
        this.body = body;
        this.user = user;
        this.data = data;
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    public boolean is(String method, String pathPattern) {
        return this.method.equals(method) && path.matches(pathPattern);
    }

    /** The path's segment at [index], counted from 0. */
    public String segment(int index) {
        return path.split("/")[index];
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Adds a header to the answer, before it is sent. */
    public void addHeader(String name, String value) {
        exchange.getResponseHeaders().add(name, value);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonElement json() {
        return JsonParser.parseString(bodyText());
    }

    public Map<String, String> form() {
        return parseForm(bodyText());
    }

    public void send(int code, JsonElement body) throws IOException {
        send(exchange, code, body);
    }

    public void send(int code, String contentType, byte[] bytes) throws IOException {
        send(exchange, code, contentType, bytes);
    }

    static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", new Gson().toJson(body == null ? new JsonArray() : body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void notFound() throws IOException {
        send(404, error("not_found", null, method + " " + path));
    }

    public static JsonObject error(String error, String idMessage, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("idMessage", idMessage);
        body.addProperty("message", message);
        return body;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The member [name] of [object] as text, "" where it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** [text] made safe inside XML or HTML text and attribute values. */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The great-circle distance between two points, in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
