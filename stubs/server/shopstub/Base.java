// Stand-in shop server (not the real backend): in-memory tables, JSON helpers, the request object and the route table.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

abstract class Base {
    /** A route: returns the response's `data` (any value {@link #j} understands). */
    interface H { Object run(Req r) throws Exception; }

    /** Answered as {"code": code, "message": message}; the app throws it as ApiException. */
    static final class Err extends RuntimeException {
        final String code;
        Err(String code, String msg) { super(msg); this.code = code; }
    }

    static Err err(String msg) { return new Err("-1", msg); }

    final Map<String, H> routes = new HashMap<>();
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();          // phone -> last code "sent"
    final Map<String, byte[]> files = new HashMap<>();        // uploaded file name -> bytes
    final SecureRandom rnd = new SecureRandom();
    JsonObject cfg = new JsonObject();
    String host;                                              // http://127.0.0.1:<port>

    void get(String path, H h) { routes.put("GET " + path, h); }
    void post(String path, H h) { routes.put("POST " + path, h); }

    /** Loads the seed: "config" plus one array per table; "{host}" in the text becomes this server's address. */
    void load(String seedText) {
        JsonObject seed = JsonParser.parseString(seedText.replace("{host}", host)).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (!x.getAsJsonObject().has("create_time")) x.getAsJsonObject().addProperty("create_time", now());
                rows.add(x.getAsJsonObject());
            }
        }
        afterLoad();
    }

    void afterLoad() { }

    // ---- tables ----
    List<JsonObject> t(String table) { return db.computeIfAbsent(table, k -> new ArrayList<>()); }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject find(String table, String key, String value) {
        return value == null ? null : first(table, x -> value.equals(s(x, key)));
    }

    JsonObject need(String table, String id, String what) {
        JsonObject x = find(table, "id", id);
        if (x == null) throw err(what + "不存在");
        return x;
    }

    String nextId(String table) {
        int n = seq.computeIfAbsent(table, k -> t(k).stream().mapToInt(x -> {
            try { return Integer.parseInt(s(x, "id")); } catch (Exception e) { return 0; }
        }).max().orElse(0)) + 1;
        seq.put(table, n);
        return String.valueOf(n);
    }

    /** Adds a row with a new "id" and "create_time". */
    JsonObject add(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        if (!row.has("create_time")) row.addProperty("create_time", now());
        t(table).add(row);
        return row;
    }

    // ---- JSON ----
    static JsonObject o(Object... kv) {
        JsonObject x = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) x.add((String) kv[i], j(kv[i + 1]));
        return x;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    static String s(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject x, String k) {
        String v = s(x, k);
        try { return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static double d(JsonObject x, String k) {
        String v = s(x, k);
        try { return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static List<JsonObject> objs(JsonObject x, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (x != null && x.has(k) && x.get(k).isJsonArray()) for (JsonElement e : x.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    /** Copies only the named fields (absent ones stay absent). */
    static JsonObject pick(JsonObject x, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (x.has(k)) r.add(k, x.get(k));
        return r;
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static boolean eq(String a, String b) { return a != null && a.equals(b); }

    static boolean has(String v) { return v != null && !v.isEmpty(); }

    static boolean contains(String field, String part) { return !has(part) || (field != null && field.contains(part)); }

    static List<String> ids(String v) {
        List<String> l = new ArrayList<>();
        if (!has(v)) return l;
        if (v.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) l.add(e.getAsString());
        } else for (String x : v.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** ResponseListBean's `data`: one page of rows plus the paging counts, all as strings. */
    static JsonObject page(List<? extends JsonElement> all, Req r, int defLimit) {
        int per = Math.max(1, r.i("limit", defLimit)), pg = Math.max(1, r.i("page", 1));
        int last = Math.max(1, (all.size() + per - 1) / per);
        List<JsonElement> rows = new ArrayList<>(all.subList(Math.min(all.size(), (pg - 1) * per), Math.min(all.size(), pg * per)));
        return o("current_page", "" + pg, "data", rows, "last_page", "" + last, "per_page", "" + per, "total", "" + all.size());
    }

    /** One API request: merged query/form parameters, uploaded parts, and the caller's session. */
    final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        String token, loginKey, msg = "操作成功";

        /** The parameter, or null when absent or empty. */
        String p(String k) { String v = p.get(k); return v == null || v.isEmpty() ? null : v; }

        String need(String k) {
            String v = p(k);
            if (v == null) throw err("参数错误：" + k);
            return v;
        }

        int i(String k, int def) {
            try { return p(k) == null ? def : (int) Double.parseDouble(p(k)); } catch (NumberFormatException e) { return def; }
        }

        /** The logged-in user: -201 without a token, -202 for an unknown token or a login-key that doesn't match. */
        JsonObject me() {
            if (!has(token)) throw new Err("-201", "请登录后再请求");
            JsonObject ss = find("sessions", "token", token);
            if (ss == null || !eq(s(ss, "login_key"), loginKey)) throw new Err("-202", "登录已失效，请重新登录");
            JsonObject u = find("users", "id", s(ss, "user_id"));
            if (u == null) throw new Err("-202", "登录已失效，请重新登录");
            return u;
        }

        /** The logged-in user if any, else null. */
        JsonObject meOrNull() {
            try { return me(); } catch (Err e) { return null; }
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }
}
