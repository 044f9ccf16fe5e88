// Stand-in shop server (not the real backend): a small HTTP server on 127.0.0.1 that answers the app's API paths from in-memory state seeded from seed.json.
package shopstub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Every request to an API path must carry the headers the app's HeadInterceptor adds: appid and appsecret equal to
 * config appid/appsecret, timestamp, and signature = sha1 hex (lower case, over UTF-8) of the sorted "&amp;"-pieces of
 * body + "&amp;appsecret=..&amp;appid=..&amp;timestamp=..&amp;" + decoded query ("null" when the URL has none);
 * otherwise it answers code -203. user-token / login-key name the session (-201 / -202 where a login is needed).
 * Paths under /__stub/ (test helpers), /static/ (generated pictures) and /uploads/ (uploaded files) are not signed.
 */
public final class ShopServer extends ManagerRoutes {
    private HttpServer http;

    /** Starts a server on 127.0.0.1 (port 0 = any free port), seeded from seed.json. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.host = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.load(seedText());
        s.http.createContext("/", ex -> {
            try (ex) {
                s.serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        return s;
    }

    /** The seed: system property bbsc.stub.seed, else stubs/server/seed.json, else shopstub/seed.json on the class path. */
    static String seedText() throws IOException {
        Path p = Path.of(System.getProperty("bbsc.stub.seed", "stubs/server/seed.json"));
        if (Files.exists(p)) return Files.readString(p);
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopstub/seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + p.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL for Retrofit, ending in "/". */
    public String url() { return host + "/"; }

    public void stop() { http.stop(0); }

    /** A copy of one table's rows (users, goods, cart, orders, pay_records, comments, likes, follows, ...), for tests. */
    public synchronized List<JsonObject> rows(String table) {
        return t(table).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** The last SMS code "sent" to a phone, issuing one if none is pending (same as GET /__stub/sms?phone=). */
    public synchronized String smsCode(String phone) { return sms.containsKey(phone) ? sms.get(phone) : sendSms(phone); }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in shop server on " + s.url());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), raw = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        // Unlike a real static file server, any /static/ path ending in .png answers 200 with a
        // picture drawn from the file name, so a missing image is never a 404.
        if (path.startsWith("/static/") && path.endsWith(".png")) { send(ex, 200, "image/png", picture(path)); return; }
        if (path.startsWith("/uploads/")) {
            byte[] f;
            synchronized (this) { f = files.get(path.substring(9)); }
            if (f == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, guessType(path), f);
            return;
        }
        Req r = new Req();
        parseForm(raw, r);
        if (path.startsWith("/__stub/")) { reply(ex, stub(path, r)); return; }
        H h = routes.get(ex.getRequestMethod() + " " + path);
        if (h == null) { send(ex, 404, "application/json", "{\"code\":\"-404\",\"message\":\"Not Found\"}".getBytes(StandardCharsets.UTF_8)); return; }
        String bodyText = new String(body, StandardCharsets.UTF_8), type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!signed(ex, bodyText, raw)) { reply(ex, o("code", "-203", "message", "签名校验失败", "time", time())); return; }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(bodyText, r);
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(type, body, r);
        r.token = ex.getRequestHeaders().getFirst("user-token");
        r.loginKey = ex.getRequestHeaders().getFirst("login-key");
        JsonObject out;
        synchronized (this) {
            try {
                Object data = h.run(r);
                out = o("code", "1", "message", r.msg, "time", time(), "data", data);
            } catch (Err e) {
                out = o("code", e.code, "message", e.getMessage(), "time", time());
            } catch (Exception e) {
                e.printStackTrace();
                out = o("code", "-1", "message", "服务器错误：" + e, "time", time());
            }
            out = out.deepCopy();   // serialise a snapshot, outside the handler's shared rows
        }
        reply(ex, out);
    }

    private synchronized JsonObject stub(String path, Req r) {
        try {
            switch (path) {
                case "/__stub/sms": return o("code", "1", "data", o("phone", r.need("phone"), "code", smsCode(r.need("phone"))));
                case "/__stub/ship": {
                    JsonObject od = need("orders", r.need("order_id"), "订单");
                    if (n(od, "order_status") != 3) throw err("订单不是待发货状态");
                    setStatus(od, 5, "商品已发货");
                    return o("code", "1", "data", orderDetail(od).deepCopy());
                }
                // Unlike a real WeChat Pay notification, this call carries no signature and
                // nothing is verified; it marks the prepay paid and runs the same pay step as any
                // other payment.
                case "/__stub/wxpay": {      // WeChat pay's notice that the user paid a prepay order
                    JsonObject pre = find("wx_prepays", "prepay_id", r.need("prepay_id"));
                    if (pre == null || n(pre, "status") != 0) throw err("预支付单不存在或已支付");
                    pre.addProperty("status", 1);
                    JsonObject od = need("orders", s(pre, "order_id"), "订单");
                    pay(od, d(pre, "amount"), "微信支付", "1", "微信支付 " + s(pre, "prepay_id"));
                    return o("code", "1", "data", orderDetail(od).deepCopy());
                }
                case "/__stub/rows": return o("code", "1", "data", rows(r.need("table")));
                default: return o("code", "-404", "message", "Not Found");
            }
        } catch (Err e) {
            return o("code", e.code, "message", e.getMessage());
        }
    }

    /** Recomputes HeadInterceptor's signature: see the class comment. */
    private boolean signed(HttpExchange ex, String body, String rawQuery) {
        var hd = ex.getRequestHeaders();
        String appid = hd.getFirst("appid"), secret = hd.getFirst("appsecret"), ts = hd.getFirst("timestamp"), sig = hd.getFirst("signature");
        if (sig == null || ts == null || !eq(appid, s(cfg, "appid")) || !eq(secret, s(cfg, "appsecret"))) return false;
        String params = body + (body.length() > 0 ? "&" : "") + "appsecret=" + secret + "&appid=" + appid + "&timestamp=" + ts + "&" + okQuery(rawQuery);
        String[] sorted = Pattern.compile("&").split(params, -1);
        Arrays.sort(sorted);
        StringBuilder joined = new StringBuilder();
        for (String x : sorted) joined.append(joined.length() > 0 ? "&" : "").append(x);
        return sig.equalsIgnoreCase(sha1(joined.toString()));
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** OkHttp's HttpUrl.query: each name and value percent-decoded ('+' as space), re-joined; "null" when absent. */
    static String okQuery(String raw) {
        if (raw == null) return "null";
        List<String> parts = new ArrayList<>();
        for (String pair : raw.split("&", -1)) {
            int eqAt = pair.indexOf('=');
            parts.add(eqAt < 0 ? decode(pair) : decode(pair.substring(0, eqAt)) + "=" + decode(pair.substring(eqAt + 1)));
        }
        return String.join("&", parts);
    }

    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
                out.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
                i += 2;
            } else out.write(b[i] == '+' ? ' ' : b[i]);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void parseForm(String text, Req r) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eqAt = pair.indexOf('=');
            if (eqAt > 0) r.p.put(decode(pair.substring(0, eqAt)), decode(pair.substring(eqAt + 1)));
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private static void parseMultipart(String type, byte[] body, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(body, sep, start);       // skip the CRLF after the boundary
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);                // drop the CRLF before the boundary
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) p.contentType = line.substring(13).trim();
                Matcher m = DISPOSITION.matcher(line);
                while (line.toLowerCase().startsWith("content-disposition:") && m.find()) {
                    if (m.group(1).equals("name")) p.name = m.group(2);
                    if (m.group(1).equals("filename")) p.filename = m.group(2);
                }
            }
            if (p.filename == null && p.name != null) r.p.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else r.parts.add(p);
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int k = 0; k < pat.length; k++) if (data[i + k] != pat[k]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 160x160 picture (a disc on a background) whose colours come from its name. */
    private static byte[] picture(String path) throws IOException {
        String name = path.substring(8, path.length() - 4);
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor((name.hashCode() >>> 8 & 0xff) / 255f, 0.6f, 0.6f));
        g.fillOval(40, 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String guessType(String path) {
        String t = java.net.URLConnection.guessContentTypeFromName(path);
        return t == null ? "application/octet-stream" : t;
    }

    private static String time() { return "" + System.currentTimeMillis() / 1000; }

    private static void reply(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
