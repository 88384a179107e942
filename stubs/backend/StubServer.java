// Stand-in for the job seeker app's backend, which can't be had: a small HTTP server on
// 127.0.0.1 that answers every call of app.network.MSApiService from what it stores in memory
// (accounts, tokens, profiles, applications, alerts, ...) and from stubs/backend/data.json (sites,
// master data, companies, recruiters, jobs, profile rules). StubServer.start(0) picks a free port
// and returns it; the app reaches it through -Dseeker.server=http://localhost:PORT. One-time
// passwords and magic codes that the real backend would send by SMS or mail are printed and kept
// for lastCode(address).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final long DAY = 24L * 3600 * 1000;
    static final Random RANDOM = new Random();
    /** The seed data (data.json). */
    static JsonObject data;
    /** Accounts by uuid, bearer tokens, OTPs by id, the last code sent to each address. */
    static final Map<String, JsonObject> users = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, JsonObject> otps = new HashMap<>();
    static final Map<String, String> outbox = new HashMap<>();
    static final Map<String, byte[]> media = new HashMap<>();
    static long seq = 1000;
    static long started;

    private static final List<Route> routes = new ArrayList<>();
    private static HttpServer server;

    private StubServer() {
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean login;
        final Handler handler;

        Route(String method, String path, boolean login, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.login = login;
            this.handler = handler;
        }

        /** The path's variables, or null when the path does not match. */
        String[] match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) return null;
            List<String> vars = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.add(path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars.toArray(new String[0]);
        }

        int literals() {
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            return n;
        }
    }

    /** A call that answers with an HTTP error; the body carries the names each error model reads. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.body = o("errorCode", code, "errorMessage", message, "error", code.toLowerCase(Locale.ENGLISH),
                "error_description", message, "message", message);
        }

        Fail with(String key, Object value) {
            body.add(key, j(value));
            return this;
        }
    }

    /** One request: its path variables, query, body, uploaded file and signed-in user. */
    static final class Call {
        final HttpExchange ex;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        /** Uploaded files by name. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String[] vars;
        JsonObject user;
        String token;

        Call(HttpExchange ex) {
            this.ex = ex;
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            return out;
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The body as a list of items: an array, or one object. */
        JsonArray items() {
            if (body.isJsonArray()) return body.getAsJsonArray();
            JsonArray a = new JsonArray();
            if (body.isJsonObject()) a.add(body);
            return a;
        }

        /** A form field, or else a field of the JSON body. */
        String f(String name) {
            return form.containsKey(name) ? form.get(name) : s(b(), name);
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** This server's own address as the app reached it. */
        String base() {
            return "http://" + header("Host");
        }

        String site() {
            String s = header("x-source-site-context");
            return s.isEmpty() ? str(data.getAsJsonArray("sites").get(0), "context") : s;
        }
    }

    // ---- Start ----

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        if (data == null) load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", StubServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The last one-time password or magic code sent to an email address or "+<code><number>". */
    public static synchronized String lastCode(String address) {
        return outbox.get(address.toLowerCase(Locale.ENGLISH));
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: http://localhost:" + port + "/  (-Dseeker.server=http://localhost:" + port + ")");
    }

    private static void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/backend/data.json");
        byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/backend/data.json").toPath());
        data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        started = System.currentTimeMillis();
        Accounts.register();
        Profiles.register();
        Jobs.register();
    }

    static void on(String method, String path, boolean login, Handler handler) {
        routes.add(new Route(method, path, login, handler));
    }

    // ---- Dispatch ----

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Call c = read(ex);
            String[] path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            Route best = null;
            for (Route r : routes) {
                String[] vars = r.match(ex.getRequestMethod(), path);
                if (vars != null && (best == null || r.literals() > best.literals())) {
                    best = r;
                    c.vars = vars;
                }
            }
            if (best == null) throw new Fail(404, "NOT_FOUND", "No such call: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            synchronized (StubServer.class) {
                c.token = bearer(c);
                String uuid = c.token == null ? null : tokens.get(c.token);
                c.user = uuid == null ? null : users.get(uuid);
                if (best.login && c.user == null) throw new Fail(401, "INVALID_TOKEN", "Please log in again");
                out = best.handler.handle(c);
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (Exception e) {
            status = 500;
            out = o("errorCode", "SERVER_ERROR", "errorMessage", String.valueOf(e), "message", String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = "application/octet-stream";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
            type = ((String) out).startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else {
            bytes = GSON.toJson(out == null ? new JsonObject() : j(out)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String bearer(Call c) {
        for (String h : c.ex.getRequestHeaders().getOrDefault("Authorization", List.of())) {
            String t = h.replaceFirst("(?i)^Bearer\\s+", "").trim();
            if (tokens.containsKey(t)) return t;
        }
        return null;
    }

    /** Reads the query, and the body as JSON, a form or a multipart upload. */
    private static Call read(HttpExchange ex) throws IOException {
        Call c = new Call(ex);
        parseForm(ex.getRequestURI().getRawQuery(), c.query);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        if (all.startsWith("--") && all.contains("\r\n")) {
            String boundary = all.substring(0, all.indexOf("\r\n"));
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.contains("filename=\"")) continue;
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = new String(part.substring(0, split).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1")
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                c.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            }
        } else if (text.startsWith("{") || text.startsWith("[")) {
            c.body = JsonParser.parseString(text);
        } else if (!text.isEmpty()) {
            Map<String, List<String>> form = new HashMap<>();
            parseForm(text, form);
            form.forEach((k, v) -> c.form.put(k, v.get(0)));
        }
        return c;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    // ---- Codes, tokens and the app's configured key ----

    static synchronized long next() {
        return ++seq;
    }

    /** "Sends" a code: prints it and keeps it as the last one for that address. */
    static void send(String address, String code, String what) {
        outbox.put(address.toLowerCase(Locale.ENGLISH), code);
        System.out.println("[stub server] " + what + " for " + address + ": " + code);
    }

    /** A token shaped like a JWT whose payload names the user, as the app's getUuidFromToken reads it. */
    static String issueToken(JsonObject user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String payload = o("uuid", str(user, "uuid"), "sub", str(user, "email"), "iat", System.currentTimeMillis() / 1000).toString();
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "uuid"));
        return token;
    }

    static void revokeTokens(JsonObject user) {
        tokens.values().removeIf(u -> u.equals(str(user, "uuid")));
    }

    static String sha256(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** A setting of the app's app-config.properties, resolved as app.config resolves it. */
    static String appSetting(String name) throws IOException {
        Properties p = new Properties();
        InputStream in = StubServer.class.getResourceAsStream("/app-config.properties");
        if (in == null) in = Files.newInputStream(new File("src/main/resources/app-config.properties").toPath());
        try (InputStream s = in) {
            p.load(s);
        }
        String buildType = System.getProperty("seeker.buildType", p.getProperty("buildType", "")).toLowerCase(Locale.ENGLISH);
        return System.getProperty("seeker." + name, p.getProperty(buildType + "." + name, p.getProperty(name, "")));
    }

    /** Opens a payload that the app sealed with AES/CBC under its configured key and iv. */
    static String decrypt(String payload) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(appSetting("key").getBytes(StandardCharsets.UTF_8), "AES"),
            new IvParameterSpec(appSetting("iv").getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(payload.trim())), StandardCharsets.UTF_8);
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(j(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** The value at a dotted path ("a.b.0.c"), or null. */
    static JsonElement at(JsonElement e, String path) {
        for (String k : path.split("\\.")) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonArray()) {
                int i = k.matches("\\d+") ? Integer.parseInt(k) : -1;
                e = i >= 0 && i < e.getAsJsonArray().size() ? e.getAsJsonArray().get(i) : null;
            } else if (e.isJsonObject()) {
                e = e.getAsJsonObject().get(k);
            } else {
                return null;
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonElement e, String path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : "";
    }

    static String s(JsonObject o, String key) {
        return str(o, key);
    }

    static long num(JsonElement e, String path) {
        try {
            return Long.parseLong(str(e, path).replaceAll("\\.0+$", ""));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static boolean flag(JsonElement e, String path) {
        return "true".equalsIgnoreCase(str(e, path)) || "1".equals(str(e, path));
    }

    static boolean empty(JsonElement v) {
        return v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())
            || (v.isJsonArray() && v.getAsJsonArray().isEmpty()) || (v.isJsonObject() && v.getAsJsonObject().isEmpty());
    }

    /** The child object under key, created when absent. */
    static JsonObject child(JsonObject parent, String key) {
        JsonElement v = parent.get(key);
        if (v == null || !v.isJsonObject()) parent.add(key, v = new JsonObject());
        return v.getAsJsonObject();
    }

    /** The array under key, created when absent. */
    static JsonArray list(JsonObject parent, String key) {
        JsonElement v = parent.get(key);
        if (v == null || !v.isJsonArray()) parent.add(key, v = new JsonArray());
        return v.getAsJsonArray();
    }

    /** Copies every non-null field of from into into; objects merge, everything else is replaced. */
    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonObject() && into.has(e.getKey()) && into.get(e.getKey()).isJsonObject()) {
                merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static JsonArray ids(JsonObject body) {
        JsonArray out = new JsonArray();
        JsonElement v = body.has("ids") ? body.get("ids") : body.get("id");
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) return v.getAsJsonArray();
        for (String s : v.getAsString().split(",")) out.add(s.trim());
        return out;
    }

    static String code() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }
}
