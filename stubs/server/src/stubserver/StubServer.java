/*
 * Stands in for the app's backend, which cannot be had: the JSON service behind StaticConfig.APP_DOMAIN
 * (every endpoint of com.quatato.xmini.data.Api) and the Aliyun OSS bucket behind StaticConfig.OSS_DOMAIN
 * and UploadOSSHelper, both on one port. State lives in memory, loaded from stubs/server/seed.json;
 * stubs/server/files holds the seeded art, fonts, templates and html pages.
 *
 * Usage
 *   In a test:  StubServer server = StubServer.start(0);   // 0 = a free port
 *               String base = "http://127.0.0.1:" + server.port() + "/";
 *               System.setProperty("xmini.app.domain", base); System.setProperty("xmini.oss.domain", base);
 *               ...  server.stop();
 *   By hand:    mvn -q test-compile, then (as a separate command: with a build phase in the same command
 *               exec.args would also reach the pom's prepare step)
 *               mvn -q exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test -Dexec.args=8080
 *   It listens on the loopback address only.
 *   The seed and files are looked up from the working directory (stubs/server, or a parent's), or at
 *   -Dstubserver.dir=<dir>. -Dstubserver.log=true logs every request to stdout.
 *   Seeded users (no VIP): 1 Alice token "test-token-1" phone 13800000001; 2 Bob (officialType 1)
 *   token "test-token-2" phone 13800000002; 3 Cindy token "test-token-3", no phone.
 *   Send "Authorization: Bearer <token>" (a bare token works too).
 *   SMS: getSmsCode writes "SMS code for <phone>: <code>" to stdout; smsCode(phone) returns it.
 *   Payments answer unpaid; only the test-only methods below change VIP, gold or an order.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final ObjectStore oss;
    private final boolean log = Boolean.getBoolean("stubserver.log");
    private volatile boolean unavailable;

    private StubServer(int port, Path dir) throws IOException {
        oss = new ObjectStore(dir.resolve("files"), "example-bucket");
        backend = new Backend(dir.resolve("seed.json"), oss);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port given (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, findDir());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server on http://" + server.http.getAddress().getHostString() + ":" + server.port() + "/");
    }

    // ---- test-only state changes (plain Java, never reachable over HTTP) ----

    /** Makes the user VIP for the given days from now (0 or less ends VIP). */
    public void setVip(int userId, int days) {
        synchronized (backend) {
            backend.setVip(userId, days);
        }
    }

    public void setGold(int userId, int gold) {
        synchronized (backend) {
            backend.user(userId).gold = gold;
        }
    }

    /** The id of the user's latest VIP order, 0 if none. */
    public int lastOrderId(int userId) {
        synchronized (backend) {
            return backend.lastOrderId(userId);
        }
    }

    /** Marks an order paid and grants the VIP time of its goods. */
    public void markOrderPaid(int orderId) {
        synchronized (backend) {
            backend.markOrderPaid(orderId);
        }
    }

    /** The code the stand-in SMS gateway last logged for the phone, or null. */
    public String smsCode(String phone) {
        synchronized (backend) {
            return backend.smsCodes.get(phone);
        }
    }

    /** Raises (or lowers) the channel's version code, e.g. to make the app offer an update. */
    public void setChannelVersionCode(int versionCode) {
        synchronized (backend) {
            backend.channelVersionCode = versionCode;
        }
    }

    /** While set, every API call is answered 503, as by a server that is down. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** The bytes stored under an object key (uploaded or seeded), or null. */
    public byte[] object(String key) {
        return oss.read(key);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (log) System.out.println("stub server: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            if (backend.isApiPath(path) && unavailable) {
                send(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (backend.isApiPath(path)) {
                api(ex, path);
            } else {
                oss.handle(ex);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        JsonObject body = new JsonObject();
        boolean badBody = false;
        if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
                else badBody = !e.isJsonNull();
            } catch (RuntimeException e) {
                badBody = true;
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? http.getAddress().getHostString() + ":" + port() : host) + "/";
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (backend) {
            Req req = new Req(ex.getRequestMethod(), path, parseQuery(ex.getRequestURI().getRawQuery()), body,
                    backend.userOf(ex.getRequestHeaders().getFirst("Authorization")), base);
            try {
                if (badBody) throw new ApiError(400, "请求格式错误");
                Object data = backend.call(req);
                envelope.put("code", 200);
                envelope.put("msg", "success");
                if (data instanceof Page) {
                    envelope.put("data", ((Page) data).items);
                    envelope.put("total", ((Page) data).total);
                } else {
                    envelope.put("data", data);
                    envelope.put("total", data instanceof List ? ((List<?>) data).size() : 0);
                }
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("total", 0);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = "HEAD".equals(ex.getRequestMethod()) || status == 204;
        ex.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** stubs/server from -Dstubserver.dir, or the working directory or one of its parents. */
    private static Path findDir() {
        String set = System.getProperty("stubserver.dir");
        if (set != null) return Paths.get(set);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server");
            if (Files.isRegularFile(candidate.resolve("seed.json"))) return candidate;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dstubserver.dir");
    }

    // ---- request and reply shapes shared with Backend ----

    /** One API request: query parameters, JSON body, the caller (null = no valid token). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final JsonObject body;
        final Integer userId;
        final String base;

        Req(String method, String path, Map<String, List<String>> query, JsonObject body, Integer userId, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.userId = userId;
            this.base = base;
        }

        /** The caller's id; a 401 envelope when there is none. */
        int uid() {
            if (userId == null) throw new ApiError(401, "请先登录");
            return userId;
        }

        String q(String name, String def) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? def : v.get(0);
        }

        Integer qOpt(String name) {
            String v = q(name, null);
            if (v == null || v.isEmpty()) return null;
            try {
                return (int) Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int qi(String name, int def) {
            Integer v = qOpt(name);
            return v == null ? def : v;
        }

        /** ids=1&ids=2 (Retrofit's form of a List query), also ids=1,2. */
        List<Integer> qids(String name) {
            List<Integer> ids = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String part : v.split(",")) {
                    try {
                        ids.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            return ids;
        }

        String b(String name, String def) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return def;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        long bl(String name, long def) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
            try {
                if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
                return (long) Double.parseDouble(e.getAsString().trim());
            } catch (NumberFormatException ex) {
                return def;
            }
        }

        int bi(String name, int def) {
            return (int) bl(name, def);
        }

        List<String> bList(String name) {
            List<String> list = new ArrayList<>();
            JsonElement e = body.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonPrimitive()) list.add(item.getAsString());
                }
            }
            return list;
        }
    }

    /** A list page: data is the items, total the count of all matches. */
    static final class Page {
        final List<?> items;
        final long total;

        Page(List<?> items, long total) {
            this.items = items;
            this.total = total;
        }
    }

    /** An error envelope: code (401 = not logged in) and msg. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }
}
