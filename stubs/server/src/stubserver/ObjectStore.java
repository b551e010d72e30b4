/*
 * Stands in for the app's backend storage: the Aliyun OSS bucket UploadOSSHelper writes to (through the
 * OSS Android SDK) and the OSS domain the app reads media from. A subset of the OSS REST API: PUT, GET,
 * HEAD and DELETE of objects and the multi-object delete (POST ?delete), path style (/<bucket>/<key>,
 * what the SDK sends for an IP endpoint) or plain (/<key>, for a host name endpoint such as localhost).
 * Writes need the STS credentials applyOssToken issued: "Authorization: OSS <accessKeyId>:<signature>"
 * (V1 signature checked) with x-oss-security-token. Reads are public; files under stubs/server/files are
 * the seeded objects.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ObjectStore {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);
    private static final long TOKEN_MILLIS = 3_600_000L;

    private final Path files;
    private final String bucket;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Stored> objects = new ConcurrentHashMap<>();
    private final Map<String, Credential> credentials = new ConcurrentHashMap<>();

    private static final class Stored {
        final byte[] data;
        final String contentType;
        final long modified = millis();

        Stored(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private static final class Credential {
        String id;
        String secret;
        String token;
        long expires;
    }

    /** Wall-clock time through java.time (a test sandbox may fake System.currentTimeMillis). */
    static long millis() {
        return Instant.now().toEpochMilli();
    }

    ObjectStore(Path files, String bucket) {
        this.files = files.toAbsolutePath().normalize();
        this.bucket = bucket;
    }

    /** applyOssToken: fresh STS-like credentials, valid for an hour. */
    Map<String, Object> issue(int userId) {
        Credential c = new Credential();
        c.id = "STS." + token(12);
        c.secret = token(24);
        c.token = token(32);
        c.expires = millis() + TOKEN_MILLIS;
        credentials.put(c.id, c);
        Map<String, Object> res = new java.util.LinkedHashMap<>();
        res.put("securityToken", c.token);
        res.put("accessKeyId", c.id);
        res.put("accessKeySecret", c.secret);
        res.put("expiration", ISO.format(Instant.ofEpochMilli(c.expires)));
        return res;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    boolean exists(String key) {
        return read(key) != null;
    }

    /** An uploaded object, else a seeded file, else null. */
    byte[] read(String key) {
        Stored s = objects.get(key);
        if (s != null) return s.data;
        Path p = seeded(key);
        try {
            return p == null ? null : Files.readAllBytes(p);
        } catch (IOException e) {
            return null;
        }
    }

    private Path seeded(String key) {
        if (key.isEmpty()) return null;
        Path p = files.resolve(key).normalize();
        return p.startsWith(files) && Files.isRegularFile(p) ? p : null;
    }

    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String key = ex.getRequestURI().getPath();
        key = key.startsWith("/") ? key.substring(1) : key;
        if (key.equals(bucket)) key = "";
        else if (key.startsWith(bucket + "/")) key = key.substring(bucket.length() + 1);
        Map<String, List<String>> query = StubServer.parseQuery(ex.getRequestURI().getRawQuery());
        ex.getResponseHeaders().set("x-oss-request-id", token(12));
        ex.getResponseHeaders().set("Date", HTTP_DATE.format(Instant.now()));
        byte[] body = StubServer.readAll(ex.getRequestBody());
        switch (method) {
            case "GET":
            case "HEAD":
                get(ex, key);
                return;
            case "PUT":
                if (key.isEmpty()) {
                    error(ex, 400, "InvalidObjectName", "The object key is empty.");
                    return;
                }
                if (!authorized(ex, key, "", body)) return;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                objects.put(key, new Stored(body, type == null || type.isEmpty() ? contentType(key) : type));
                ex.getResponseHeaders().set("ETag", etag(body));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                StubServer.send(ex, 200, null, new byte[0]);
                return;
            case "DELETE":
                if (!authorized(ex, key, "", body)) return;
                // Unlike OSS, which deletes any existing object, this stub refuses a key found
                // only among the seeded files with 403 AccessDenied, and that file stays readable;
                // a key that matches nothing gets 204, as in OSS.
                if (objects.remove(key) == null && seeded(key) != null) {
                    error(ex, 403, "AccessDenied", "Seeded objects cannot be deleted.");
                    return;
                }
                StubServer.send(ex, 204, null, new byte[0]);
                return;
            case "POST":
                if (query.containsKey("delete")) {
                    if (!authorized(ex, key, "?delete", body)) return;
                    deleteMultiple(ex, body);
                    return;
                }
                // Other POSTs, such as the multipart upload and append calls OSS supports, end in
                // 405 here.
                break;
            default:
                break;
        }
        error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    private void get(HttpExchange ex, String key) throws IOException {
        Stored s = objects.get(key);
        byte[] data;
        String type;
        long modified;
        if (s != null) {
            data = s.data;
            type = s.contentType;
            modified = s.modified;
        } else {
            Path p = seeded(key);
            // An empty key (a request on the bucket itself) also ends here, so there is no object
            // listing as OSS gives. Query parameters are never read on a GET, so an x-oss-process
            // image request, for one, gets the stored bytes unchanged.
            if (p == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            data = Files.readAllBytes(p);
            type = contentType(key);
            modified = Files.getLastModifiedTime(p).toMillis();
        }
        ex.getResponseHeaders().set("ETag", etag(data));
        ex.getResponseHeaders().set("Last-Modified", HTTP_DATE.format(Instant.ofEpochMilli(modified)));
        if ("HEAD".equals(ex.getRequestMethod())) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        // A range ("bytes=from-[to]") is answered as OSS answers it: 206 with the part asked for.
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        // A suffix range such as bytes=-500 does not match the pattern and gets the whole object
        // with 200, while OSS answers it with the last bytes.
        if (range != null && range.matches("bytes=\\d+-\\d*") && data.length > 0) {
            String[] ends = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ends[0]);
            int to = ends[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ends[1]), data.length - 1);
            if (from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                StubServer.send(ex, 206, type, java.util.Arrays.copyOfRange(data, from, to + 1));
                return;
            }
        }
        StubServer.send(ex, 200, type, data);
    }

    private void deleteMultiple(HttpExchange ex, byte[] body) throws IOException {
        String xml = new String(body, StandardCharsets.UTF_8);
        boolean quiet = xml.matches("(?s).*<Quiet>\\s*true\\s*</Quiet>.*");
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DeleteResult>");
        Matcher m = Pattern.compile("<Key>(.*?)</Key>", Pattern.DOTALL).matcher(xml);
        while (m.find()) {
            String key = unescape(m.group(1));
            // Only uploaded objects are removed. A seeded key is still listed as Deleted yet stays
            // readable, where OSS would remove it.
            objects.remove(key);
            if (!quiet) out.append("<Deleted><Key>").append(escape(key)).append("</Key></Deleted>");
        }
        out.append("</DeleteResult>");
        StubServer.send(ex, 200, "application/xml", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Checks the issued key id, the security token and (for the V1 form) the signature. */
    private boolean authorized(HttpExchange ex, String key, String subResource, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            error(ex, 403, "AccessDenied", "Anonymous access is forbidden for this operation.");
            return false;
        }
        String id;
        String signature = null;
        if (auth.startsWith("OSS ") && auth.indexOf(':') > 4) {
            id = auth.substring(4, auth.lastIndexOf(':')).trim();
            signature = auth.substring(auth.lastIndexOf(':') + 1).trim();
        } else {
            // In this form only the key id is taken, so the signature is never checked, unlike
            // OSS, which verifies V4 signatures too.
            Matcher m = Pattern.compile("Credential=([^/,\\s]+)").matcher(auth);
            if (!m.find()) {
                error(ex, 400, "InvalidArgument", "Authorization header is invalid.");
                return false;
            }
            id = m.group(1);
        }
        Credential c = credentials.get(id);
        if (c == null) {
            error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return false;
        }
        if (c.expires < millis()) {
            error(ex, 403, "SecurityTokenExpired", "The security token you provided has expired.");
            return false;
        }
        if (!c.token.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            error(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid.");
            return false;
        }
        String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
        if (md5 != null && !md5.isEmpty() && !md5.equals(Base64.getEncoder().encodeToString(md5(body)))) {
            error(ex, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
            return false;
        }
        if (signature != null && !signature.equals(signV1(ex, c.secret, key, subResource))) {
            error(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return false;
        }
        return true;
    }

    private String signV1(HttpExchange ex, String secret, String key, String subResource) {
        StringBuilder s = new StringBuilder();
        s.append(ex.getRequestMethod()).append('\n');
        s.append(header(ex, "Content-MD5")).append('\n');
        s.append(header(ex, "Content-Type")).append('\n');
        s.append(header(ex, "Date")).append('\n');
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            String name = e.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-oss-")) ossHeaders.put(name, String.join(",", e.getValue()).trim());
        }
        for (Map.Entry<String, String> e : ossHeaders.entrySet()) s.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        s.append('/').append(bucket).append('/').append(key).append(subResource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + escape(message)
                + "</Message><RequestId>" + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>"
                + escape(String.valueOf(ex.getRequestHeaders().getFirst("Host"))) + "</HostId></Error>";
        StubServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".json")) return "application/json; charset=utf-8";
        if (k.endsWith(".html")) return "text/html; charset=utf-8";
        if (k.endsWith(".ttf")) return "font/ttf";
        return "application/octet-stream";
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] data) {
        StringBuilder hex = new StringBuilder("\"");
        for (byte b : md5(data)) hex.append(String.format("%02X", b));
        return hex.append('"').toString();
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS reports in x-oss-hash-crc64ecma. */
    private static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
