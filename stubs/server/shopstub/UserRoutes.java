// Stand-in shop server (not the real backend): accounts, sign-in (password, phone token, SMS code, WeChat), profile and uploads.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class UserRoutes extends Base {
    static final Pattern FUSION = Pattern.compile("(1\\d{10})(?:-(\\d{4,6}))?");
    final Map<String, String> regionNames = new HashMap<>();
    final Set<String> verifiedTokens = new HashSet<>();

    @Override
    void afterLoad() {
        indexRegions(cfg.getAsJsonArray("regions"));
    }

    private void indexRegions(Iterable<JsonElement> list) {
        if (list == null) return;
        for (JsonElement e : list) {
            JsonObject r = e.getAsJsonObject();
            regionNames.put(s(r, "id"), s(r, "name"));
            if (r.has("list")) indexRegions(r.getAsJsonArray("list"));
        }
    }

    String region(JsonObject x, String idKey) { return regionNames.get(s(x, idKey)); }

    UserRoutes() {
        post("/index/user/user/userNameLogin", r -> {
            String name = r.need("user_name"), pwd = r.need("password");
            JsonObject u = first("users", x -> eq(name, s(x, "user_name")) || eq(name, s(x, "mobile")));
            if (u == null || !eq(pwd, s(u, "password"))) throw err("账号或密码错误");
            u.addProperty("distinct_id", r.p("distinct_id"));
            return login(u, r);
        });
        post("/index/user/user/getFusionAuthToken", r -> {
            if (!eq(r.p("androidPackageName"), s(cfg, "package"))) throw err("应用包名不匹配");
            return o("model", "fusion-auth-" + hex(8));
        });
        post("/index/user/user/verifyWithFusionAuthToken", r -> login(phoneUser(fusionPhone(r.need("verifyToken"))), r));
        post("/index/user/user/wxLogin", r -> {
            String openid = wxOpenid(r.need("code"));
            JsonObject u = find("users", "openid", openid);
            if (u != null) return login(u, r);
            String cert = hex(8);                       // no account yet: the app binds a phone with this cert code
            add("wx_certs", o("cert_code", cert, "openid", openid));
            r.msg = "请绑定手机号";
            return o("cert_code", cert, "mobile", "");
        });
        post("/index/user/user/wxLoginBindMobile", r -> {
            JsonObject c = find("wx_certs", "cert_code", r.need("cert_code"));
            if (c == null) throw err("微信授权已过期，请重新登录");
            JsonObject u = phoneUser(fusionPhone(r.need("verifyToken")));
            if (has(s(u, "openid")) && !eq(s(u, "openid"), s(c, "openid"))) throw err("该手机号已绑定其他微信");
            u.addProperty("openid", s(c, "openid"));
            t("wx_certs").remove(c);
            return login(u, r);
        });
        post("/index/user/user/mobileLoginBindWx", r -> {
            JsonObject u = r.me();
            String openid = wxOpenid(r.need("code"));
            JsonObject other = find("users", "openid", openid);
            if (other != null && other != u) throw err("该微信已绑定其他账号");
            u.addProperty("openid", openid);
            r.msg = "绑定成功";
            return o("code", 1);
        });
        get("/index/user/user/wxUnbind", r -> {
            JsonObject u = r.me();
            if (!has(s(u, "openid"))) throw err("未绑定微信");
            u.remove("openid");
            r.msg = "已解除绑定";
            return "";
        });
        post("/index/user/user/sendsms", r -> {
            String phone = s(r.me(), "mobile");
            if (!has(phone)) throw err("请先绑定手机号");
            sendSms(phone);
            r.msg = "验证码已发送";
            return "";
        });
        post("/index/user/user/updatePassword", r -> {
            JsonObject u = r.me();
            String code = r.need("verifycode"), pwd = r.need("password");
            if (!eq(code, sms.get(s(u, "mobile")))) throw err("验证码错误");
            sms.remove(s(u, "mobile"));
            u.addProperty("password", pwd);
            r.msg = "密码已修改";
            return "";
        });
        post("/index/user/user/forgetPassword", r -> {
            String phone = fusionPhone(r.need("verifyToken")), pwd = r.need("password");
            JsonObject u = find("users", "mobile", phone);
            if (u == null) throw err("该手机号未注册");
            u.addProperty("password", pwd);
            r.msg = "密码已修改";
            return "";
        });
        post("/index/user/user/editPassword", r -> {
            JsonObject u = r.me();
            u.addProperty("password", r.need("password"));
            r.msg = "密码已设置";
            return userBean(u, find("sessions", "token", r.token));
        });
        post("/index/user/personalcenter/editUserName", r -> {
            JsonObject u = r.me();
            String name = r.need("user_name");
            JsonObject other = find("users", "user_name", name);
            if (other != null && other != u) throw err("用户名已存在");
            u.addProperty("user_name", name);
            r.msg = "修改成功";
            return "";
        });
        post("/index/user/personalcenter/editUserInfo", r -> {
            JsonObject u = r.me();
            for (String k : new String[]{"birth", "avatar_url", "customer_name", "sex", "province_id", "city_id", "county_id"})
                if (r.p(k) != null) u.addProperty(k, r.p(k));
            r.msg = "保存成功";
            return "";
        });
        get("/index/user/personalcenter/getUserInfo", r -> {
            JsonObject u = r.me(), b = pick(u, "user_name", "avatar_url", "customer_name", "sex", "birth", "province_id", "city_id", "county_id");
            b.addProperty("user_id", s(u, "id"));
            b.addProperty("tel", s(u, "mobile"));
            b.addProperty("province", region(u, "province_id"));
            b.addProperty("city", region(u, "city_id"));
            b.addProperty("county", region(u, "county_id"));
            return b;
        });
        H upload = r -> {
            Part f = r.parts.stream().filter(x -> x.filename != null).findFirst().orElse(r.parts.isEmpty() ? null : r.parts.get(0));
            if (f == null || f.data.length == 0) throw err("请选择文件");
            String ext = f.filename != null && f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".bin";
            String name = nextId("uploads") + ext.toLowerCase();
            files.put(name, f.data);
            r.msg = "上传成功";
            return o("file", host + "/uploads/" + name);
        };
        post("/index/index/Upload/uploadImage", upload);
        post("/index/index/Upload/uploadvideo", upload);
    }

    /** Starts a session; the app keeps user_token and login_key and sends them as headers. */
    JsonObject login(JsonObject u, Req r) {
        JsonObject ss = add("sessions", o("token", hex(16), "login_key", hex(8), "user_id", s(u, "id")));
        u.addProperty("last_login_time", now());
        r.msg = "登录成功";
        return userBean(u, ss);
    }

    JsonObject userBean(JsonObject u, JsonObject ss) {
        JsonObject b = pick(u, "user_name", "mobile", "avatar_url", "last_login_time");
        b.addProperty("id", s(u, "id"));
        b.addProperty("user_id", s(u, "id"));
        b.addProperty("is_admin", n(u, "is_admin"));
        b.addProperty("is_bind_wx", has(s(u, "openid")) ? 1 : 0);
        if (ss != null) {
            b.addProperty("user_token", s(ss, "token"));
            b.addProperty("login_key", s(ss, "login_key"));
        }
        return b;
    }

    /** The account of a phone number, registered on first sign-in. */
    JsonObject phoneUser(String phone) {
        JsonObject u = find("users", "mobile", phone);
        return u != null ? u : add("users", o("user_name", phone, "mobile", phone, "tel", phone, "is_admin", 0));
    }

    /**
     * The phone number behind a token from the phone-auth SDK stand-in: "fusion-token-&lt;phone&gt;" (one-tap),
     * "fusion-token-&lt;phone&gt;-&lt;code&gt;" (SMS path: the code must be the last one sent to that phone; the token then
     * stays valid), or any other
     * "fusion-token-..." (one-tap on the device's own number, config fusion_phone).
     */
    String fusionPhone(String token) {
        // The token is only parsed as text, not checked with any phone-auth service, so any string
        // with this prefix yields a phone number.
        if (!token.startsWith("fusion-token-")) throw err("认证失败，请重试");
        Matcher m = FUSION.matcher(token.substring("fusion-token-".length()));
        if (!m.matches()) return s(cfg, "fusion_phone");
        if (m.group(2) != null && !verifiedTokens.contains(token)) {
            if (!eq(m.group(2), sms.get(m.group(1)))) throw err("验证码错误");
            sms.remove(m.group(1));
            verifiedTokens.add(token);              // the app may check one verify token more than once (log in, then bind)
        }
        return m.group(1);
    }

    String sendSms(String phone) {
        // No text message goes out: the code only sits in the sms map, where tests read it back
        // through smsCode or GET /__stub/sms.
        String code = String.format("%04d", rnd.nextInt(10_000));     // the app's SMS page has four code boxes
        sms.put(phone, code);
        return code;
    }

    /** A WeChat auth code is single-use; the WeChat account is the code's text before any '#'. */
    String wxOpenid(String code) {
        // WeChat gives the openid only when the server exchanges the auth code through its own
        // API, whereas here the openid is built from the code's own text, so codes that share the
        // text before '#' always map to one account.
        if (find("wx_codes", "code", code) != null) throw err("微信授权码已使用，请重新授权");
        add("wx_codes", o("code", code));
        return "wx-" + (code.contains("#") ? code.substring(0, code.indexOf('#')) : code);
    }
}
