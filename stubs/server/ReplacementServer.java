/*
 * Replacement for the app's own backend, which cannot be had: a small HTTP server on this
 * machine's loopback that answers the endpoints the app calls, with the envelopes the app
 * reads (ApiResult: status, info, data; ApiResultData: errCode, status, info, data). Its data is
 * seeded from the data*.json files beside it (one an area) and changes with the requests. Start
 * it with the README command.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class ReplacementServer {

    /** One request: its query, form and multipart text fields, JSON body and uploaded files. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject body = new JsonObject();

        public String get(String name) {
            return params.get(name);
        }

        /** A field of the form, the query, or else the JSON body. */
        public String field(String name) {
            String value = params.get(name);
            if (value == null && body.has(name) && !body.get(name).isJsonNull()) value = body.get(name).getAsString();
            return value;
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Request, JsonObject>> routes = new HashMap<>();
    /** The server's data, seeded from the data*.json files (public: tests read the SMS codes it issued). */
    public final JsonObject data;

    public ReplacementServer(int port, File dataFile) throws IOException {
        data = new JsonObject();
        File[] seeds = dataFile.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.matches("data.*\\.json"));
        java.util.Arrays.sort(seeds);
        for (File seed : seeds) merge(JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        CommonRoutes.register(this);
        AccountRoutes.register(this);
        PushRoutes.register(this);
        NewHouseRoutes.register(this);
        VrRoutes.register(this);
        EntrustRoutes.register(this);
        AppointmentRoutes.register(this);
    }

    /** Adds a seed file's lists to the data (each area of the server has its own data*.json). */
    private void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray() && data.has(entry.getKey())) data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            else data.add(entry.getKey(), entry.getValue());
        }
    }

    /** Starts a server on a free port with the seed data; for the tests. */
    public static ReplacementServer startForTests() throws IOException {
        ReplacementServer server = new ReplacementServer(0, new File("stubs/server/data.json"));
        server.start();
        return server;
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void route(String path, Function<Request, JsonObject> handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String key = exchange.getRequestMethod() + " " + path;
        Function<Request, JsonObject> handler = routes.containsKey(key) ? routes.get(key) : routes.get(path);
        JsonObject answer;
        int code = 200;
        if (handler == null) {
            code = 404;
            answer = fail("未知接口 " + path);
        } else {
            Request request = new Request();
            exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            readBody(exchange, request);
            synchronized (data) {
                answer = namesUnknownUser(request) ? refused("登录已失效，请重新登录") : handler.apply(request);
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A request that names a youyouUserId for which the server holds no account (one kept on the
     * device from before the data was reset): its session is refused, as a real backend does.
     */
    private boolean namesUnknownUser(Request request) {
        String userId = request.field("youyouUserId");
        return userId != null && !userId.isEmpty() && user(request) == null;
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) request.body = json.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=", ""), request);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields, parts with a file name become files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceFirst("(?s).*?; name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) request.files.put(name, bytes);
            else request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // Envelopes.

    static JsonObject ok(String info, Object payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("info", info);
        answer.add("data", toJson(payload));
        return answer;
    }

    static JsonObject ok(Object payload) {
        return ok("成功", payload);
    }

    static JsonObject fail(String info) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("info", info);
        return answer;
    }

    /** The envelope of a refused session (status 2): the app signs the user out. */
    static JsonObject refused(String info) {
        JsonObject answer = fail(info);
        answer.addProperty("status", 2);
        return answer;
    }

    /** The ApiResultData envelope of a success. */
    static JsonObject okData(Object payload) {
        JsonObject answer = ok(payload);
        answer.addProperty("errCode", 200);
        return answer;
    }

    /** The ApiResultData envelope of a refusal. */
    static JsonObject failData(String info) {
        JsonObject answer = fail(info);
        answer.addProperty("errCode", 300);
        return answer;
    }

    static JsonElement toJson(Object payload) {
        if (payload == null) return JsonNull.INSTANCE;
        if (payload instanceof JsonElement) return (JsonElement) payload;
        return new Gson().toJsonTree(payload);
    }

    // Data access.

    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A copy of a list of the data as it stands now (for the tests to see what was stored). */
    public JsonArray stored(String name) {
        synchronized (data) {
            return list(name).deepCopy();
        }
    }

    /** The first object of the list whose field has the value, or null. */
    JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && value.equals(item.get(field).getAsString())) return item;
        }
        return null;
    }

    JsonObject user(Request request) {
        return find("users", "userId", request.field("youyouUserId"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        ReplacementServer server = new ReplacementServer(port, dataFile);
        server.start();
        System.out.println("Replacement server listening on " + server.url());
    }
}
