/*
 * Replaces the app's own backend that it calls through data/net/SntApi.kt: {udid}/clientVersion,
 * {udid}/token, {udid}/subscriptionStatus, {udid}/clientConfiguration and
 * {udid}/androidCheckSubscribe, each answered in the {code, message, data} envelope that SntWrapper
 * reads (code 0 = success). Tokens are issued per udid and checked as "Authorization: Bearer <token>";
 * the licence side never grants a subscription. The configuration comes from servers/backend.json
 * (stubs/data). Listens on 127.0.0.1 only.
 * By hand: java -cp <classes>:<gson.jar>:stubs/data stubs.BackendServer [port [minimumVersion]]
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    private static final Gson GSON = new Gson();
    private static final Map<String, String> METHODS = new HashMap<>();
    static {
        METHODS.put("clientVersion", "GET");
        METHODS.put("token", "POST");
        METHODS.put("subscriptionStatus", "GET");
        METHODS.put("clientConfiguration", "GET");
        METHODS.put("androidCheckSubscribe", "PUT");
    }

    private final HttpServer server;
    private final String minimumVersion;
    private final JsonObject configuration;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private BackendServer(HttpServer server, String minimumVersion, JsonObject configuration) {
        this.server = server;
        this.minimumVersion = minimumVersion;
        this.configuration = configuration;
    }

    /** Any client version is accepted. */
    public static BackendServer start(int port) throws IOException { return start(port, "0"); }

    /** Clients older than minimumVersion (dotted numbers, e.g. "2.1.0") are told to update. */
    public static BackendServer start(int port, String minimumVersion) throws IOException {
        JsonObject configuration;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/servers/backend.json"), StandardCharsets.UTF_8)) {
            configuration = GSON.fromJson(in, JsonObject.class).getAsJsonObject("configuration");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer backend = new BackendServer(server, minimumVersion, configuration);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int getPort() { return server.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : "0");
        System.out.println("Backend server at " + backend.getBaseUrl() + " (minimum version " + backend.minimumVersion + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        String expected = path.length == 2 && !path[0].isEmpty() ? METHODS.get(path[1]) : null;
        if (expected == null) {
            send(exchange, 404, reply(404, "Unknown endpoint: " + exchange.getRequestURI().getPath(), null));
        } else if (!expected.equals(exchange.getRequestMethod())) {
            send(exchange, 405, reply(405, path[1] + " expects " + expected, null));
        } else {
            send(exchange, 200, answer(path[0], path[1], exchange));
        }
    }

    private Map<String, Object> answer(String udid, String endpoint, HttpExchange exchange) throws IOException {
        switch (endpoint) {
            case "clientVersion": {
                String version = query(exchange.getRequestURI().getRawQuery()).getOrDefault("version", "");
                if (version.isEmpty()) return reply(400, "The version parameter is required", null);
                return reply(0, "", Collections.singletonMap("isNeedUpdate", compare(version, minimumVersion) < 0));
            }
            case "token": {
                if (body(exchange) == null) return reply(400, "The request body must be a JSON object", null);
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) token.append(String.format("%02x", b));
                tokens.put(udid, token.toString());
                return reply(0, "", Collections.singletonMap("token", token.toString()));
            }
            default:
                break;
        }
        String token = tokens.get(udid), auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null) return reply(401, "No token was issued for this device", null);
        if (!("Bearer " + token).equals(auth)) return reply(401, "The Authorization header does not carry the token issued to this device", null);
        switch (endpoint) {
            case "subscriptionStatus":
                return reply(0, "", Collections.singletonMap("isActive", false));
            case "clientConfiguration":
                return reply(0, "", Collections.singletonMap("configuration", configuration));
            default: {
                JsonObject body = body(exchange);
                String productId = body != null && body.has("productId") ? body.get("productId").getAsString() : "";
                Map<String, Object> refused = new LinkedHashMap<>();
                refused.put("activeExpirationDate", "");
                refused.put("isActive", false);
                refused.put("isTrial", false);
                refused.put("productId", productId);
                return reply(403, "The purchase could not be verified: no active subscription was found"
                        + (productId.isEmpty() ? "" : " for " + productId), refused);
            }
        }
    }

    /** Dotted versions compared number by number ("1.10.0" is newer than "1.9.3"); missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return q;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, Map<String, Object> reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
