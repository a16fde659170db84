package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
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
    /** Where the coach tools' media are served: without a token. */
    private static final String MEDIA = "api/st/optisantis/parcours/media/";

    private final JsonObject data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Pending logins by the cookie sent back on POST login: the user and the keypad order. */
    private final Map<String, String[]> logins = new ConcurrentHashMap<>();
    /** Issued access and refresh tokens, each to its user's identifier. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The areas of the app whose endpoints are served to a logged-in user, each from its own file. */
    private final List<Endpoints> areas = List.of(new ClaimEndpoints(), new HealthEndpoints(), new DeclarationEndpoints(), new FollowUpEndpoints(), new ServicesEndpoints());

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
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> form = "POST".equals(method) ? Call.parseForm(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
            if (method.equals("GET") && path.equals("api/parametres")) {
                Call.send(exchange, 200, data.get("parametres"));
            } else if (method.equals("POST") && path.equals("login")) {
                login(exchange, form);
            } else if (method.equals("POST") && path.equals("oauth/token")) {
                token(exchange, form);
            } else if (method.equals("POST") && path.equals("oauth/token/revoke")) {
                String user = accessTokens.remove(form.getOrDefault("access_token", ""));
                refreshTokens.values().removeIf(u -> u.equals(user));
                Call.send(exchange, user != null ? 200 : 401, user != null ? new JsonObject() : Call.error("invalid_token", null, "Invalid token"));
            } else if (method.equals("GET") && path.startsWith(MEDIA)) {
                media(exchange, path.substring(MEDIA.length()));
            } else {
                JsonObject user = bearerUser(exchange);
                if (user == null) {
                    Call.send(exchange, 401, Call.error("invalid_token", null, "invalid_token: the access token is unknown, expired or revoked"));
                    return;
                }
                Call call = new Call(exchange, method, path, body, user, data);
                for (Endpoints area : areas) {
                    if (area.serve(call)) {
                        return;
                    }
                }
                call.notFound();
            }
        } catch (RuntimeException e) {
            Call.send(exchange, 500, Call.error("server_error", null, String.valueOf(e)));
        }
    }

    /**
     * GET of a coach tool's icon (svg/{name}.svg) or video (video/{name}), from the files of
     * media/ beside the data file; the app's image loader and video player send no token.
     */
    private static void media(HttpExchange exchange, String file) throws IOException {
        Path found = DATA.resolveSibling("media").resolve(file).normalize();
        if (!found.startsWith(DATA.resolveSibling("media")) || !Files.isRegularFile(found)) {
            Call.send(exchange, 404, Call.error("not_found", null, file));
            return;
        }
        Call.send(exchange, 200, file.endsWith(".svg") ? "image/svg+xml" : "video/mp4", Files.readAllBytes(found));
    }

    /**
     * POST login: the identifier and region must match a user of the data file. The answer carries
     * the login cookie (the oauth user name) and a fresh keypad order; the code typed later is the
     * list of keypad positions.
     */
    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = findUser(form.get("identifiant"));
        if (user == null || !user.get("region").getAsString().equals(form.get("numCr"))) {
            Call.send(exchange, 401, Call.error("unauthorized", "badcredentials", text("badcredentials")));
            return;
        }
        List<String> digits = new ArrayList<>(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        Collections.shuffle(digits, random);
        String grid = String.join("", digits);
        String cookie = UUID.randomUUID().toString();
        logins.put(cookie, new String[] {user.get("identifiant").getAsString(), grid});
        exchange.getResponseHeaders().add("X-Fenmeria-Cookie", cookie);
        exchange.getResponseHeaders().add("X-Fenmeria-Grid", grid);
        Call.send(exchange, 200, new JsonObject());
    }

    /** POST oauth/token: the password grant checks the code against the keypad order; the refresh grant swaps tokens. */
    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String identifiant;
        if (form.containsKey("refresh_token")) {
            identifiant = refreshTokens.remove(form.get("refresh_token"));
            if (identifiant == null) {
                Call.send(exchange, 401, Call.error("invalid_grant", "invalid_token", "Invalid refresh token"));
                return;
            }
            accessTokens.values().removeIf(identifiant::equals);
        } else {
            String[] login = logins.get(form.getOrDefault("username", ""));
            if (login == null) {
                Call.send(exchange, 401, Call.error("invalid_grant", "badcredentials", text("badcredentials")));
                return;
            }
            identifiant = login[0];
            if (!typedCode(login[1], form.getOrDefault("password", "")).equals(findUser(identifiant).get("code").getAsString())) {
                Call.send(exchange, 401, Call.error("invalid_grant", "badcredentials", text("badcredentials")));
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
        Call.send(exchange, 200, token);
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

    public JsonObject findUser(String identifiant) {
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
}
