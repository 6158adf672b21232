// Stand-in for the Moeet app's server, used by the tests and the start runner:
// HTTP plumbing (form and multipart parsing, routing), the Qiniu-style upload host and the file host.
// Binds 127.0.0.1 only.
package com.lannelix.moeet.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class StubServer {
    static final String ACCESS_KEY = "moeet-stub-ak", BUCKET = "moeet";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error answer: code and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request's form fields. */
    static final class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }
        boolean has(String k) { return p.get(k) != null && !p.get(k).trim().isEmpty(); }
        String str(String k) {
            if (!has(k)) throw new ApiError(400, "缺少参数: " + k);
            return p.get(k).trim();
        }
        String opt(String k) { return has(k) ? p.get(k).trim() : ""; }
        int num(String k) {
            String v = str(k);
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误: " + k); }
        }
        int optNum(String k, int def) { return has(k) ? num(k) : def; }
        double dbl(String k) {
            if (!has(k)) return 0;
            try { return Double.parseDouble(p.get(k).trim()); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误: " + k); }
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final byte[] secret = new byte[20];
    private final Set<String> issuedTokens = new HashSet<>();
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();   // resumable upload blocks by ctx
    final Store store = new Store();
    private final Api api;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store.rnd.nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        api = new Api(this);
    }

    // ---------------- public API ----------------
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) { throw new IllegalStateException("cannot start stub server on port " + port, e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The last SMS code the gateway stand-in "sent" to this number (any scene), or null. */
    public String lastSmsCode(String mobile) { synchronized (store) { return store.lastCode(mobile); } }
    /** Marks an order paid (a recharge's diamonds are credited, a VIP order grants VIP); false if it was paid already. */
    public boolean confirmPayment(String orderId) { synchronized (store) { return api.pay(orderId); } }
    /** The user's order ids, oldest first: the paid or the unpaid ones. */
    public List<String> orders(int userId, boolean paid) { synchronized (store) { return api.orders(userId, paid); } }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---------------- dispatch ----------------
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/v1/")) {
                if (!method.equals("POST")) { send(ex, 405, "application/json", envelope(405, "只支持POST", null)); return; }
                Map<String, String> form = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("multipart/")) {
                    for (Map.Entry<String, Part> e : multipart(body, ct).entrySet()) form.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
                } else parseForm(new String(body, StandardCharsets.UTF_8), form);
                String route = path.substring(1);
                if (!api.has(route)) { send(ex, 404, "application/json", envelope(404, "接口不存在: " + route, null)); return; }
                String out;
                try {
                    Object data;
                    synchronized (store) { data = api.call(route, new Req(form)); }
                    out = envelope(200, "success", data);
                } catch (ApiError e) { out = envelope(e.code, e.getMessage(), null); }
                send(ex, 200, "application/json", out);
            } else if (method.equals("GET") && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (method.equals("POST") && (path.equals("/") || path.equals("/upload"))) {
                formUpload(ex, body);
            } else if (method.equals("POST") && (path.startsWith("/mkblk/") || path.startsWith("/bput/") || path.startsWith("/mkfile/"))) {
                resumable(ex, path, body);
            } else send(ex, 404, "application/json", "{\"error\":\"no such path\"}");
        } catch (UploadError e) {
            send(ex, e.status, "application/json", GSON.toJson(Collections.singletonMap("error", e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", envelope(500, "服务器错误: " + e, null));
        } finally { ex.close(); }
    }

    static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));   // the Qiniu SDK wants a request id
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException | IllegalArgumentException e) { throw new ApiError(400, "表单格式错误"); }
    }

    // ---------------- multipart ----------------
    static final class Part { String filename; byte[] data; }

    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;                                                       // CRLF after the boundary
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = hdrEnd < 0 ? -1 : indexOf(body, delim, hdrEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            if (name != null) {
                Part p = new Part();
                p.filename = headerParam(headers, "filename");
                p.data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
                parts.put(name, p);
            }
            pos = next;
        }
        return parts;
    }
    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------- Qiniu-style upload tokens ----------------
    static final class UploadError extends RuntimeException {
        final int status;
        UploadError(int status, String msg) { super(msg); this.status = status; }
    }

    /** accessKey:urlsafe-b64(HMAC-SHA1(encodedPolicy)):urlsafe-b64({"scope":"moeet:<prefix>","deadline":..,"isPrefixalScope":1}) */
    String uploadToken(String prefix) {
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("scope", BUCKET + ":" + prefix);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        policy.put("isPrefixalScope", 1);
        String enc = b64(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8));
        String token = ACCESS_KEY + ":" + b64(hmac(enc)) + ":" + enc;
        synchronized (store) { issuedTokens.add(token); }
        return token;
    }

    /** Checks the token (issued here, signature, deadline) and that the key lies in its scope (key null: not checked). */
    private void checkToken(String token, String key) {
        String[] parts = token == null ? new String[0] : token.split(":");
        boolean issued;
        // Besides checking the signature and deadline, this stub refuses any token it did not
        // issue itself during this run, since `issuedTokens` lives only in memory; Qiniu checks a
        // token by its signature and policy alone.
        synchronized (store) { issued = issuedTokens.contains(token); }
        if (parts.length != 3 || !issued || !parts[1].equals(b64(hmac(parts[2])))) throw new UploadError(401, "bad token");
        JsonObject policy = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), JsonObject.class);
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new UploadError(401, "expired token");
        String scope = policy.get("scope").getAsString(), prefix = scope.substring(scope.indexOf(':') + 1);
        if (key != null && (key.isEmpty() || !key.startsWith(prefix))) throw new UploadError(403, "key doesn't match with scope");
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String b64(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    /** Qiniu etag of a small file: urlsafe-b64(0x16 + sha1). */
    private static String etag(byte[] data) {
        try {
            // The small-file form is used for data of any size, including a resumable upload of
            // many blocks; Qiniu uses it only up to 4 MB and above that hashes the blocks' SHA-1
            // digests under the prefix 0x96.
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), out = new byte[21];
            out[0] = 0x16;
            System.arraycopy(sha, 0, out, 1, 20);
            return b64(out);
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
    private static long crc(byte[] b) { CRC32 c = new CRC32(); c.update(b); return c.getValue(); }

    private void storeFile(HttpExchange ex, String key, byte[] data) throws IOException {
        synchronized (store) { store.files.put(key, data); }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("key", key);
        r.put("hash", etag(data));
        send(ex, 200, "application/json", GSON.toJson(r));
    }

    private void formUpload(HttpExchange ex, byte[] body) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.startsWith("multipart/form-data")) throw new UploadError(400, "multipart/form-data expected");
        Map<String, Part> parts = multipart(body, ct);
        Part file = parts.get("file"), token = parts.get("token"), key = parts.get("key"), crc32 = parts.get("crc32");
        String keyText = key == null ? null : new String(key.data, StandardCharsets.UTF_8);
        checkToken(token == null ? null : new String(token.data, StandardCharsets.UTF_8), keyText == null ? "" : keyText);
        if (file == null) throw new UploadError(400, "file is missing");
        if (crc32 != null && !new String(crc32.data, StandardCharsets.UTF_8).trim().equals(String.valueOf(crc(file.data))))
            throw new UploadError(406, "crc32 not match");
        storeFile(ex, keyText, file.data);
    }

    /** Qiniu resumable (v1) upload: /mkblk/<size>, /bput/<ctx>/<offset>, /mkfile/<fsize>/key/<b64 key>/..., header "Authorization: UpToken <token>". */
    private void resumable(HttpExchange ex, String path, byte[] body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("UpToken ") ? auth.substring(8).trim() : null;
        String[] seg = path.substring(1).split("/");
        if (seg[0].equals("mkfile")) {
            String key = null;
            for (int i = 2; i + 1 < seg.length; i += 2)
                if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            checkToken(token, key == null ? "" : key);
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            synchronized (store) {
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream b = blocks.remove(ctx.trim());
                    if (b == null) throw new UploadError(701, "invalid ctx");
                    b.writeTo(all);
                }
            }
            if (all.size() != Long.parseLong(seg[1])) throw new UploadError(400, "file size mismatch");
            storeFile(ex, key, all.toByteArray());
            return;
        }
        checkToken(token, null);                   // the key is checked at mkfile
        String ctx;
        synchronized (store) {
            // The block size given in the mkblk path is never read: a block is just whatever the
            // mkblk and bput bodies add up to, while Qiniu takes that number as the size of the
            // whole block.
            if (seg[0].equals("mkblk")) {
                ctx = store.randomToken(16);
                blocks.put(ctx, new ByteArrayOutputStream());
            } else {
                ctx = seg.length > 2 ? seg[1] : "";
                ByteArrayOutputStream b = blocks.get(ctx);
                if (b == null || seg.length < 3 || b.size() != Long.parseLong(seg[2])) throw new UploadError(701, "invalid ctx or offset");
            }
            blocks.get(ctx).write(body, 0, body.length);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ctx", ctx);
        r.put("checksum", etag(body));
        r.put("crc32", crc(body));
        r.put("offset", blocks.get(ctx).size());
        r.put("host", baseUrl().substring(0, baseUrl().length() - 1));
        r.put("expired_at", System.currentTimeMillis() / 1000 + 3600);
        send(ex, 200, "application/json", GSON.toJson(r));
    }

    // ---------------- file host ----------------
    /** URL the app loads an upload key from; absolute URLs pass through. */
    String url(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) return keyOrUrl == null ? "" : keyOrUrl;
        return baseUrl() + "files/" + keyOrUrl;
    }
    boolean fileExists(String keyOrUrl) {
        if (keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")) return true;
        return keyOrUrl.startsWith("seed/") || store.files.containsKey(keyOrUrl);
    }

    private void serveFile(HttpExchange ex, String rawKey) throws IOException {
        String key = URLDecoder.decode(rawKey, "UTF-8");
        byte[] data;
        synchronized (store) {
            data = store.files.get(key);
            if (data == null && key.startsWith("seed/")) store.files.put(key, data = placeholder(key));   // seed images are drawn on first use
        }
        if (data == null) { send(ex, 404, "application/json", "{\"error\":\"no such file\"}"); return; }
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("gif") ? "image/gif"
                : ext.equals("webp") ? "image/webp" : ext.equals("json") ? "application/json" : ext.equals("txt") ? "text/plain" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static byte[] placeholder(String key) {
        try {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            int h = key.hashCode();
            g.setColor(new Color(0x808080 | (h & 0x7f7f7f)));
            g.fillRect(0, 0, 240, 240);
            g.setColor(new Color(0x808080 | ((h >> 7) & 0x7f7f7f)));
            g.fillOval(60, 60, 120, 120);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(img, key.endsWith(".jpg") || key.endsWith(".jpeg") ? "jpg" : "png", o);
            return o.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    // ---------------- chat: the other side of a chat or a letter ----------------
    /** A one-to-one chat message from one chat user (loginid) to another; answers its id. */
    public String sendChat(String from, String to, String text) { synchronized (store) { return String.valueOf(api.chat.send(from, to, false, text).id); } }
    /** A group chat message from a member; answers its id. */
    public String sendGroupChat(String from, String groupId, String text) { synchronized (store) { return String.valueOf(api.chat.send(from, groupId, true, text).id); } }
    /** A chat group made by one chat user with the others as members (as v1/user-group/create makes it); answers its id. */
    public String createChatGroup(String owner, String name, String... members) { synchronized (store) { return api.chat.create(owner, name, "", String.join(",", members)).id; } }
    /** A private letter from one user to another, by user id. */
    public void sendLetter(int from, int to, String content) { synchronized (store) { api.letter(store.users.get(from), store.users.get(to), content); } }

    // ---------------- signin ----------------
    /** An account for the number (area 86) with the given password, as a sign-up would leave it. */
    public void addUser(String mobile, String password) { synchronized (store) { store.create(86, mobile, password); } }
}
