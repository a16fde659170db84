package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the insurer's REST backend, which can't be had here. A small HTTP server on the
 * loopback address that serves the endpoints the app calls, answering from the data file
 * stubs/host/backend/data.json and keeping what the app posts (logins, tokens) so that later
 * calls see it. Sign-in is a plain stand-in: a user logs in with the identifier, region and code
 * of the data file, and any token it issued is accepted back until it is revoked.
 */
public final class BackendStandIn {

    public static final Path DATA = Paths.get("stubs/host/backend/data.json");

    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Pending logins by the cookie sent back on POST login: the user and the keypad order. */
    private final Map<String, String[]> logins = new ConcurrentHashMap<>();
    /** Issued access and refresh tokens, each to its user's identifier. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private BackendStandIn(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start() throws IOException {
        return new BackendStandIn(JsonParser.parseString(Files.readString(DATA)).getAsJsonObject());
    }

    /** The base URL to store as the app's backend address (AppPreferences.setPckUrl). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            String method = exchange.getRequestMethod();
            Map<String, String> form = "POST".equals(method) ? parseForm(exchange.getRequestBody()) : Collections.emptyMap();
            if (method.equals("GET") && path.equals("api/parametres")) {
                send(exchange, 200, data.get("parametres"));
            } else if (method.equals("POST") && path.equals("login")) {
                login(exchange, form);
            } else if (method.equals("POST") && path.equals("oauth/token")) {
                token(exchange, form);
            } else if (method.equals("POST") && path.equals("oauth/token/revoke")) {
                String user = accessTokens.remove(form.getOrDefault("access_token", ""));
                refreshTokens.values().removeIf(u -> u.equals(user));
                send(exchange, user != null ? 200 : 401, user != null ? new JsonObject() : error("invalid_token", null, "Invalid token"));
            } else {
                JsonObject user = bearerUser(exchange);
                if (user == null) {
                    send(exchange, 401, error("invalid_token", null, "Invalid access token"));
                } else {
                    sessionCall(exchange, method, path, user);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("server_error", null, String.valueOf(e)));
        }
    }

    private void sessionCall(HttpExchange exchange, String method, String path, JsonObject user) throws IOException {
        if (method.equals("GET") && path.equals("api/accueil")) {
            send(exchange, 200, user.get("accueil"));
        } else if (method.equals("GET") && path.equals("api/sinistres/_vueDocuments")) {
            send(exchange, 200, user.get("sinistres"));
        } else if (method.equals("GET") && path.equals("api/v1/clients/numIntPers/declarations")) {
            send(exchange, 200, user.get("declarations"));
        } else if (method.equals("GET") && path.matches("api/etat-avancement-dallalio/sinistres/[^/]+")) {
            JsonObject dossiers = user.getAsJsonObject("dossiers");
            String id = path.split("/")[3];
            if (dossiers != null && dossiers.has(id)) {
                send(exchange, 200, dossiers.get(id));
            } else {
                send(exchange, 404, error("not_found", null, "No claim " + id));
            }
        } else if (method.equals("GET") && path.matches("api/dallalio-selfcare-non-auto/sinistres/[^/]+/documents")) {
            String id = path.split("/")[3];
            JsonObject documents = user.getAsJsonObject("documentsExperts");
            send(exchange, 200, documents != null && documents.has(id) ? documents.get(id) : new JsonObject());
        } else {
            send(exchange, 404, error("not_found", null, method + " " + path));
        }
    }

    /**
     * POST login: the identifier and region must match a user of the data file. The answer carries
     * the login cookie (the oauth user name) and a fresh keypad order; the code typed later is the
     * list of keypad positions.
     */
    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = findUser(form.get("identifiant"));
        if (user == null || !user.get("region").getAsString().equals(form.get("numCr"))) {
            send(exchange, 401, error("unauthorized", "badcredentials", text("badcredentials")));
            return;
        }
        List<String> digits = new ArrayList<>(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        Collections.shuffle(digits, random);
        String grid = String.join("", digits);
        String cookie = UUID.randomUUID().toString();
        logins.put(cookie, new String[] {user.get("identifiant").getAsString(), grid});
        exchange.getResponseHeaders().add("X-Fenmeria-Cookie", cookie);
        exchange.getResponseHeaders().add("X-Fenmeria-Grid", grid);
        send(exchange, 200, new JsonObject());
    }

    /** POST oauth/token: the password grant checks the code against the keypad order; the refresh grant swaps tokens. */
    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String identifiant;
        if (form.containsKey("refresh_token")) {
            identifiant = refreshTokens.remove(form.get("refresh_token"));
            if (identifiant == null) {
                send(exchange, 401, error("invalid_grant", "invalid_token", "Invalid refresh token"));
                return;
            }
            accessTokens.values().removeIf(identifiant::equals);
        } else {
            String[] login = logins.get(form.getOrDefault("username", ""));
            if (login == null) {
                send(exchange, 401, error("invalid_grant", "badcredentials", text("badcredentials")));
                return;
            }
            identifiant = login[0];
            if (!typedCode(login[1], form.getOrDefault("password", "")).equals(findUser(identifiant).get("code").getAsString())) {
                send(exchange, 401, error("invalid_grant", "badcredentials", text("badcredentials")));
                return;
            }
            logins.remove(form.get("username"));
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, identifiant);
        refreshTokens.put(refresh, identifiant);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", data.get("tokenLifetimeSeconds").getAsInt());
        send(exchange, 200, token);
    }

    /** The digits shown on the keypad positions that were typed. */
    private static String typedCode(String grid, String positions) {
        StringBuilder code = new StringBuilder();
        for (char position : positions.toCharArray()) {
            int index = position - '0';
            code.append(index >= 0 && index < grid.length() ? grid.charAt(index) : '?');
        }
        return code.toString();
    }

    private JsonObject bearerUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String identifiant = accessTokens.get(authorization.substring("Bearer ".length()).trim());
        return identifiant == null ? null : findUser(identifiant);
    }

    private JsonObject findUser(String identifiant) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("identifiant").getAsString().equals(identifiant)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private String text(String key) {
        return data.getAsJsonObject("messages").get(key).getAsString();
    }

    private static JsonObject error(String error, String idMessage, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("idMessage", idMessage);
        body.addProperty("message", message);
        return body;
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body == null ? new JsonArray() : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
