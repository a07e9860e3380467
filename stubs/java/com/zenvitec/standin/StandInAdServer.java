// Stand-in for the SDK's ad service (ad, config, session, reward, impression/click, BI event,
// point, external-auth and video ad servers, the ads' images, landing and inquiry pages), which
// cannot be had: a plain HTTP server on localhost that answers from the data files in stubs/data
// and records every request so tests can check what the SDK sent.
package com.zenvitec.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes (relative to http://localhost:PORT):
 * GET /v1/configs, POST /sessions, GET /v3/ads (by types, revenue_types and cps_category, paged by size and
 * paging_key), GET /v3/cps/categories, POST /rewards,
 * GET /imp/*, GET /click/*, GET /reward-events/* (an ad event's reward, e.g. LANDING), POST /events,
 * GET /v1/point/config, GET /v1/point/balance, external auth under /v1/external-auth/ (POST
 * sessions, GET providers, login, account-id), GET /video/click/{ad id}, POST /video/postback/{ad id}
 * and GET /video/file/{name}, GET /images/* (placeholder.png), GET /landing/* and GET /inquiry (an HTML page
 * naming the path and query). "{base}" in the data files becomes this server's address.
 */
public final class StandInAdServer {
    /** One request as received. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Recorded(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final Path dataDir;
    private final HttpServer server;
    private final List<Recorded> recorded = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> deviceIds = new ConcurrentHashMap<>();
    private final Map<String, String> sessionUsers = new ConcurrentHashMap<>();
    private final AtomicInteger sessionCount = new AtomicInteger();
    private final Map<String, String> externalAccounts = new ConcurrentHashMap<>();
    private final Map<String, String> videoSessions = new ConcurrentHashMap<>();
    private final Map<String, Boolean> videoParticipants = new ConcurrentHashMap<>();

    public StandInAdServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The requests whose path starts with the prefix, oldest first. */
    public List<Recorded> requests(String pathPrefix) {
        List<Recorded> found = new ArrayList<>();
        for (Recorded request : recorded) {
            if (request.path.startsWith(pathPrefix)) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String body = readBody(exchange.getRequestBody());
        recorded.add(new Recorded(method, path, query, body));
        try {
            if (path.equals("/v1/configs")) {
                send(exchange, 200, data("configs.json"));
            } else if (path.equals("/sessions")) {
                send(exchange, 200, session(new JsonParser().parse(body).getAsJsonObject()));
            } else if (path.equals("/v3/ads")) {
                send(exchange, 200, ads(query));
            } else if (path.equals("/v3/cps/categories")) {
                send(exchange, 200, data("cps_categories.json"));
            } else if (path.equals("/rewards") && method.equals("POST")) {
                send(exchange, 200, reward(parseForm(body)));
            } else if (path.startsWith("/imp/") || path.startsWith("/click/") || path.startsWith("/reward-events/")) {
                send(exchange, 200, "{\"code\":0,\"message\":\"ok\"}");
            } else if (path.equals("/events") && method.equals("POST")) {
                send(exchange, 200, data("events.json"));
            } else if (path.startsWith("/video/click/")) {
                send(exchange, 200, videoClick(path.substring("/video/click/".length()), query.get("unit_device_token")));
            } else if (path.startsWith("/video/postback/") && method.equals("POST")) {
                send(exchange, 200, videoPostback(path.substring("/video/postback/".length()), parseForm(body)));
            } else if (path.startsWith("/video/file/")) {
                sendFile(exchange, dataDir.resolve("video").resolve(Paths.get(path.substring("/video/file/".length())).getFileName()), "video/mp4");
            } else if (path.startsWith("/images/")) {
                sendFile(exchange, dataDir.resolve("placeholder.png"), "image/png");
            } else if (path.startsWith("/landing/") || path.equals("/inquiry")) {
                String rawQuery = exchange.getRequestURI().getRawQuery();
                send(exchange, 200, "text/html; charset=utf-8", page(rawQuery == null ? path : path + "?" + rawQuery));
            } else if (path.startsWith("/v1/point/") && sessionUser(exchange) == null) {
                send(exchange, 401, "{\"code\":401,\"message\":\"unknown session\"}");
            } else if (path.equals("/v1/point/config")) {
                send(exchange, 200, data("point_config.json"));
            } else if (path.equals("/v1/point/balance")) {
                send(exchange, 200, balance(sessionUser(exchange)));
            } else if (path.startsWith("/v1/external-auth/")) {
                externalAuth(exchange, path, query);
            } else {
                send(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"code\":400,\"message\":" + new Gson().toJson(String.valueOf(e.getMessage())) + "}");
        }
    }

    /** A new session key per request; the device id stays the same for a user id. */
    private String session(JsonObject request) {
        JsonElement userId = request.get("user_id");
        if (userId == null || userId.isJsonNull()) {
            throw new IllegalArgumentException("user_id is required");
        }
        JsonElement gender = request.get("gender");
        if (gender != null && !gender.getAsString().matches("MALE|FEMALE")) {
            throw new IllegalArgumentException("gender must be MALE or FEMALE");
        }
        int deviceId = deviceIds.computeIfAbsent(userId.getAsString(), id -> deviceIds.size() + 1);
        JsonObject session = new JsonObject();
        session.addProperty("session_id", "session-" + sessionCount.incrementAndGet() + "-" + userId.getAsString());
        sessionUsers.put(session.get("session_id").getAsString(), userId.getAsString());
        session.addProperty("device_id", String.valueOf(deviceId));
        return session.toString();
    }

    /**
     * External auth: each session reset gives a new token in the Authorization header, which the
     * other routes read back and answer with. Opening a provider's login_url (it names the token)
     * signs the token in to that provider's account in external_auth.json.
     */
    private void externalAuth(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        JsonObject data = new JsonParser().parse(data("external_auth.json")).getAsJsonObject();
        String token = path.endsWith("/login") ? query.get("session") : exchange.getRequestHeaders().getFirst("Authorization");
        if (path.endsWith("/sessions")) {
            token = "external-" + (externalAccounts.size() + 1);
            externalAccounts.put(token, "");
        }
        if (token == null || !externalAccounts.containsKey(token)) {
            send(exchange, 401, "{\"code\":401,\"message\":\"unknown session\"}");
            return;
        }
        exchange.getResponseHeaders().set("Authorization", token);
        String account = externalAccounts.get(token);
        if (path.endsWith("/sessions")) {
            send(exchange, 200, "{}");
        } else if (path.endsWith("/providers")) {
            JsonObject response = new JsonObject();
            response.add("auth_providers", data.getAsJsonArray("auth_providers"));
            for (JsonElement provider : response.getAsJsonArray("auth_providers")) {
                JsonObject fields = provider.getAsJsonObject();
                fields.addProperty("login_url", fields.get("login_url").getAsString() + "&session=" + token);
            }
            send(exchange, 200, response.toString());
        } else if (path.endsWith("/login")) {
            externalAccounts.put(token, data.getAsJsonObject("accounts").get(query.get("provider")).getAsString());
            send(exchange, 200, "{\"code\":0,\"message\":\"ok\"}");
        } else if (path.endsWith("/account-id") && !account.isEmpty()) {
            send(exchange, 200, "{\"account_id\":" + new Gson().toJson(account) + "}");
        } else if (path.endsWith("/account-id")) {
            send(exchange, 401, "{\"code\":401,\"message\":\"not signed in\"}");
        } else {
            send(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
        }
    }

    /**
     * The unit's ads from ads.json, a unit without ads gets a result without them. types (a comma
     * list) keeps the ads of those creative types, revenue_types (a JSON array) those of these
     * revenue types, and cps_category the ads whose product is in that category. Of what is kept it
     * answers size ads (all without a size) from the index paging_key names (0 without one), with
     * the paging_key of the next page while ads are left.
     */
    private String ads(Map<String, String> query) throws IOException {
        String unitId = query.get("unit_id");
        String revenueTypes = query.get("revenue_types");
        String cpsCategory = query.get("cps_category");
        JsonObject units = new JsonParser().parse(data("ads.json")).getAsJsonObject().getAsJsonObject("units");
        JsonObject result = unitId != null && units.has(unitId) ? units.getAsJsonObject(unitId) : new JsonObject();
        if (result.has("ads")) {
            JsonArray kept = new JsonArray();
            for (JsonElement element : result.getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject();
                if (query.containsKey("types") && !List.of(query.get("types").split(","))
                        .contains(ad.getAsJsonObject("creative").get("type").getAsString())) {
                    continue;
                }
                if (revenueTypes != null && !new JsonParser().parse(revenueTypes).getAsJsonArray().contains(ad.get("revenue_type"))) {
                    continue;
                }
                if (cpsCategory != null && !(ad.has("product")
                        && cpsCategory.equals(ad.getAsJsonObject("product").get("category").getAsString()))) {
                    continue;
                }
                kept.add(ad);
            }
            int from = query.containsKey("paging_key") ? Integer.parseInt(query.get("paging_key")) : 0;
            int to = query.containsKey("size") ? Math.min(from + Integer.parseInt(query.get("size")), kept.size()) : kept.size();
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) {
                page.add(kept.get(i));
            }
            result.add("ads", page);
            if (to < kept.size()) {
                result.addProperty("paging_key", String.valueOf(to));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("message", "ok");
        response.add("result", result);
        return response.toString();
    }

    /** The user of the session named by "Authorization: Token <session id>", or null. */
    private String sessionUser(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization == null ? null : sessionUsers.get(authorization.replaceFirst("^Token ", ""));
    }

    /** The user's points from point_balances.json; a user not in the file has none. */
    private String balance(String userId) throws IOException {
        JsonObject balances = new JsonParser().parse(data("point_balances.json")).getAsJsonObject();
        return balances.has(userId) ? balances.get(userId).toString() : "0";
    }

    private String reward(Map<String, String> form) {
        if (!form.containsKey("reward") || !form.containsKey("unit_id")) {
            throw new IllegalArgumentException("reward and unit_id are required");
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("message", "ok");
        response.addProperty("reward", Integer.parseInt(form.get("reward")));
        return response.toString();
    }

    /**
     * The video ad of videos.json for the ad id with a new video session, or code 9020 for a user
     * listed there as participated or already rewarded by a postback.
     */
    private String videoClick(String adId, String userId) throws IOException {
        JsonObject video = new JsonParser().parse(data("videos.json")).getAsJsonObject().getAsJsonObject(adId);
        if (video == null) {
            throw new IllegalArgumentException("no video ad " + adId);
        }
        JsonObject response = new JsonObject();
        boolean listed = userId != null && video.getAsJsonArray("participated").contains(new JsonPrimitive(userId));
        if (listed || videoParticipants.containsKey(adId + "/" + userId)) {
            response.addProperty("code", 9020);
            response.addProperty("message", "already participated");
            return response.toString();
        }
        String sessionId = "video-" + sessionCount.incrementAndGet() + "-" + adId;
        videoSessions.put(sessionId, adId + "/" + userId);
        JsonObject result = video.getAsJsonObject("video_ad").deepCopy();
        result.addProperty("session_id", sessionId);
        response.addProperty("code", 0);
        response.addProperty("message", "ok");
        response.add("result", result);
        return response.toString();
    }

    /** The reward of videos.json for a video session this server issued, once per user and ad. */
    private String videoPostback(String adId, Map<String, String> form) throws IOException {
        String participant = videoSessions.get(form.get("session_id"));
        if (participant == null || !participant.startsWith(adId + "/")) {
            throw new IllegalArgumentException("unknown video session");
        }
        JsonObject response = new JsonObject();
        if (videoParticipants.putIfAbsent(participant, true) != null) {
            response.addProperty("code", 9020);
            response.addProperty("message", "already participated");
            return response.toString();
        }
        JsonObject video = new JsonParser().parse(data("videos.json")).getAsJsonObject().getAsJsonObject(adId);
        response.addProperty("code", 0);
        response.addProperty("message", "ok");
        response.addProperty("reward", video.get("reward").getAsInt());
        return response.toString();
    }

    /** A plain HTML page naming what was asked (path and query). */
    private static byte[] page(String asked) {
        String named = asked.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return ("<!DOCTYPE html>\n<html><head><title>" + named + "</title></head>\n<body><h1>" + named
                + "</h1></body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    private String data(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl());
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendFile(HttpExchange exchange, Path file, String contentType) throws IOException {
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "{\"code\":404,\"message\":\"not found\"}");
            return;
        }
        send(exchange, 200, contentType, Files.readAllBytes(file));
    }

    /** Usage: StandInAdServer [port] [data dir]; defaults 18765 and stubs/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        StandInAdServer server = new StandInAdServer(port, dataDir);
        server.start();
        System.out.println("Stand-in ad server on " + server.baseUrl() + " serving " + dataDir.toAbsolutePath());
    }
}
