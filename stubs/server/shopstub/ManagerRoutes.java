// Stand-in shop server (not the real backend): the sales manager's customers, contacts, breeding info, follow-ups, overview and sales register.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

abstract class ManagerRoutes extends ContentRoutes {
    static final String[] CUSTOMER_FIELDS = {"user_name", "tel", "company_name", "duty_paragraph", "id_card", "customer_name", "from_id", "wx_name",
            "hobby_id", "admin_personnel_id", "raising_pigs_time", "scale_id", "nature_id", "is_technical_guidance",
            "operating_province_id", "operating_city_id", "operating_county_id", "operating_address"};

    ManagerRoutes() {
        get("/index/user/custom/getAuth", r -> {
            JsonObject me = r.me();
            boolean admin = n(me, "is_admin") == 1;
            List<JsonObject> auth = new ArrayList<>();
            for (JsonElement e : cfg.getAsJsonArray("auth_list")) auth.add(merge(e.getAsJsonObject().deepCopy(), o("status", admin ? "1" : "0")));
            return o("is_admin", admin ? "1" : "0", "auth_list", auth);
        });
        get("/index/user/custom/getTagList", r -> {
            mgr(r);
            JsonObject x = new JsonObject();
            for (String g : new String[]{"breed", "from", "hobby", "nature", "scale"}) x.add(g, j(tags(g)));
            return x;
        });
        post("/index/user/custom/insertInterest", r -> {
            mgr(r);
            String tag = r.need("tag");
            if (first("tags", x -> eq(s(x, "pid"), "hobby") && eq(s(x, "tag"), tag)) != null) throw err("该兴趣爱好已存在");
            add("tags", o("pid", "hobby", "tag", tag));
            return "";
        });
        get("/index/user/custom/getCompanyList", r -> {
            mgr(r);
            return o("company_list", customers().stream().map(c -> o("user_info_id", s(c, "id"), "company_name", s(c, "company_name"))).collect(Collectors.toList()),
                    "follow_type", tags("follow"));
        });
        get("/index/user/custom/getCustomList", r -> {
            mgr(r);
            return page(customers().stream()
                    .filter(c -> contains(s(c, "user_name"), r.p("user_name")) && contains(s(c, "company_name"), r.p("company_name"))
                            && contains(s(c, "customer_name"), r.p("customer_name"))
                            && contains(s(find("personnel", "id", s(c, "admin_personnel_id")), "user_name"), r.p("admin_personnel_name")))
                    .filter(c -> ids(r.p("hobby_id")).isEmpty() || ids(s(c, "hobby_id")).stream().anyMatch(ids(r.p("hobby_id"))::contains))
                    .filter(c -> matches(c, r, "nature_id") && matches(c, r, "scale_id") && matches(c, r, "from_id"))
                    .map(c -> merge(pick(c, "user_name", "customer_name", "company_name", "tel", "operating_address", "operating_province_id",
                            "operating_city_id", "operating_county_id"), o("user_id", s(c, "id"), "user_info_id", s(c, "id"),
                            "province", region(c, "operating_province_id"), "city", region(c, "operating_city_id"),
                            "county", region(c, "operating_county_id"), "address", s(c, "operating_address"))))
                    .collect(Collectors.toList()), r, 15);
        });
        post("/index/user/custom/createCustom", r -> {
            JsonObject me = mgr(r);
            String tel = r.need("tel"), name = r.p("user_name") == null ? tel : r.p("user_name");
            r.need("customer_name");
            if (find("users", "user_name", name) != null || find("users", "mobile", tel) != null) throw err("该客户账号或手机号已存在");
            JsonObject c = add("users", o("is_admin", 0));
            for (String k : CUSTOMER_FIELDS) c.addProperty(k, r.p(k));
            c.addProperty("user_name", name);
            c.addProperty("mobile", tel);
            c.addProperty("password", r.p("password"));
            if (!has(s(c, "admin_personnel_id"))) c.addProperty("admin_personnel_id", s(me, "personnel_id"));
            for (JsonElement e : list(r.p("contact")))
                add("contacts", o("user_id", s(c, "id"), "contact_name", s(e.getAsJsonObject(), "contact_name"),
                        "contact_mobile", s(e.getAsJsonObject(), "contact_mobile"), "admin_user_id", s(me, "id")));
            for (JsonElement e : list(r.p("breeding_information")))
                add("breeds", o("user_id", s(c, "id"), "breed_id", s(e.getAsJsonObject(), "breed_id"), "number", s(e.getAsJsonObject(), "number")));
            r.msg = "客户已添加";
            return "";
        });
        post("/index/user/custom/editCustom", r -> {
            mgr(r);
            JsonObject c = customer(r.need("user_info_id"));
            for (String k : CUSTOMER_FIELDS) if (r.p(k) != null) c.addProperty(k, r.p(k));
            if (r.p("tel") != null) c.addProperty("mobile", r.p("tel"));
            if (r.p("password") != null) c.addProperty("password", r.p("password"));
            r.msg = "保存成功";
            return "";
        });
        get("/index/user/custom/getCustomInfo", r -> {
            mgr(r);
            JsonObject c = customer(r.need("user_info_id")), x = c.deepCopy();
            x.remove("password");
            return merge(x, o("user_id", s(c, "id"), "user_info_id", s(c, "id"), "province_name", region(c, "operating_province_id"),
                    "city_name", region(c, "operating_city_id"), "county_name", region(c, "operating_county_id"),
                    "from", tagName(s(c, "from_id")), "nature", tagName(s(c, "nature_id")), "scale", tagName(s(c, "scale_id")),
                    "hobby", ids(s(c, "hobby_id")).stream().map(this::tagName).collect(Collectors.joining(",")),
                    "admin_personnel_name", s(find("personnel", "id", s(c, "admin_personnel_id")), "user_name")));
        });

        // ---- contacts ----
        get("/index/user/custom/contactList", r -> {
            mgr(r);
            String uid = customer(r.need("user_info_id")).get("id").getAsString();
            return page(where("contacts", x -> eq(s(x, "user_id"), uid)).stream().map(x -> merge(x.deepCopy(), o("contact_id", s(x, "id"))))
                    .collect(Collectors.toList()), r, 15);
        });
        post("/index/user/custom/addContact", r -> {
            JsonObject me = mgr(r);
            add("contacts", o("user_id", customer(r.need("user_info_id")).get("id").getAsString(), "contact_name", r.need("contact_name"),
                    "contact_mobile", r.need("contact_mobile"), "admin_user_id", s(me, "id")));
            r.msg = "联系人已添加";
            return "";
        });
        post("/index/user/custom/editContact", r -> {
            mgr(r);
            JsonObject x = owned("contacts", r.need("contact_id"), r);
            x.addProperty("contact_name", r.need("contact_name"));
            x.addProperty("contact_mobile", r.need("contact_mobile"));
            r.msg = "保存成功";
            return "";
        });

        // ---- breeding ----
        get("/index/user/custom/breedList", r -> {
            mgr(r);
            String uid = customer(r.need("user_info_id")).get("id").getAsString();
            return page(where("breeds", x -> eq(s(x, "user_id"), uid)).stream()
                    .map(x -> merge(x.deepCopy(), o("breed_info_id", s(x, "id"), "tag", tagName(s(x, "breed_id"))))).collect(Collectors.toList()), r, 15);
        });
        post("/index/user/custom/addBreed", r -> {
            mgr(r);
            add("breeds", o("user_id", customer(r.need("user_info_id")).get("id").getAsString(), "breed_id", tagId("breed", r.need("breed_id")), "number", r.need("number")));
            r.msg = "已添加";
            return "";
        });
        post("/index/user/custom/editBreedInfo", r -> {
            mgr(r);
            JsonObject x = owned("breeds", r.need("breed_info_id"), r);
            x.addProperty("breed_id", tagId("breed", r.need("breed_id")));
            x.addProperty("number", r.need("number"));
            r.msg = "保存成功";
            return "";
        });
        post("/index/user/custom/delBreed", r -> {
            mgr(r);
            t("breeds").remove(owned("breeds", r.need("breed_info_id"), r));
            r.msg = "已删除";
            return "";
        });

        // ---- follow-ups ----
        get("/index/user/custom/followList", r -> {
            mgr(r);
            String uid = customer(r.need("user_info_id")).get("id").getAsString();
            return page(newest("follows").filter(x -> eq(s(x, "user_id"), uid)).map(this::follow).collect(Collectors.toList()), r, 15);
        });
        get("/index/user/custom/followInfo", r -> {
            mgr(r);
            return follow(need("follows", r.need("follow_id"), "跟进记录"));
        });
        post("/index/user/custom/addFollow", r -> {
            JsonObject me = mgr(r), f = o("admin_personnel_id", s(me, "personnel_id"), "admin_user_id", s(me, "id"));
            fillFollow(f, r);
            add("follows", f);
            r.msg = "跟进已添加";
            return "";
        });
        post("/index/user/custom/editFollow", r -> {
            mgr(r);
            fillFollow(need("follows", r.need("follow_id"), "跟进记录"), r);
            r.msg = "保存成功";
            return "";
        });

        // ---- overview, staff, sales register ----
        get("/index/user/customdata/overview", r -> {
            JsonObject me = mgr(r);
            String pid = s(me, "personnel_id"), since = "1".equals(r.need("type")) ? LocalDate.now().withDayOfMonth(1).toString() : "";
            List<String> mine = customers().stream().filter(c -> eq(s(c, "admin_personnel_id"), pid)).map(c -> s(c, "id")).collect(Collectors.toList());
            double amount = t("orders").stream().filter(od -> mine.contains(s(od, "user_id")) && n(od, "order_status") != -1 && s(od, "create_time").compareTo(since) >= 0)
                    .mapToDouble(od -> d(od, "order_amount")).sum();
            return o("create_custom_num", "" + customers().stream().filter(c -> mine.contains(s(c, "id")) && s(c, "create_time").compareTo(since) >= 0).count(),
                    "follow_num", "" + where("follows", f -> eq(s(f, "admin_personnel_id"), pid) && s(f, "create_time").compareTo(since) >= 0).size(),
                    "contact_num", "" + where("contacts", x -> eq(s(x, "admin_user_id"), s(me, "id")) && s(x, "create_time").compareTo(since) >= 0).size(),
                    "order_amount", money(amount));
        });
        get("/index/user/personalcenter/clist", r -> {
            mgr(r);
            return page(t("personnel").stream().filter(p -> contains(s(p, "user_name"), r.p("user_name")))
                    .map(p -> o("admin_personnel_id", s(p, "id"), "user_name", s(p, "user_name"))).collect(Collectors.toList()), r, 15);
        });
        get("/index/order/order/orderRegister", r -> {
            mgr(r);
            List<String> cs = customers().stream().map(c -> s(c, "id")).collect(Collectors.toList());
            return page(newest("orders").filter(od -> cs.contains(s(od, "user_id")) && n(od, "order_status") != -1)
                    .filter(od -> contains(s(od.getAsJsonObject("address"), "consignee"), r.p("consignee")))
                    .filter(od -> r.p("start_time") == null || s(od, "create_time").compareTo(r.p("start_time")) >= 0)
                    .filter(od -> r.p("end_time") == null || s(od, "create_time").substring(0, 10).compareTo(r.p("end_time")) <= 0)
                    .filter(od -> sameRegion(od, r, "province_id") && sameRegion(od, r, "city_id") && sameRegion(od, r, "county_id"))
                    .map(od -> o("order_id", s(od, "id"), "consignee", s(od.getAsJsonObject("address"), "consignee"), "create_time", s(od, "create_time"),
                            "goods_number", "" + objs(od, "lines").stream().mapToInt(l -> n(l, "goods_number")).sum(), "money_paid", s(od, "money_paid"),
                            "nature", tagName(s(find("users", "id", s(od, "user_id")), "nature_id"))))
                    .collect(Collectors.toList()), r, 15);
        });
        get("/index/order/order/orderRegisterinfo", r -> {
            mgr(r);
            JsonObject od = need("orders", r.need("order_id"), "订单"), a = od.getAsJsonObject("address"), c = find("users", "id", s(od, "user_id"));
            return o("order_id", s(od, "id"), "consignee", s(a, "consignee"), "tel", s(a, "tel"), "province", s(a, "province"), "city", s(a, "city"),
                    "county", s(a, "county"), "company_name", s(c, "company_name"), "contact", s(c, "customer_name"), "duty_paragraph", s(c, "duty_paragraph"),
                    "id_card", s(c, "id_card"), "nature", tagName(s(c, "nature_id")), "scale", tagName(s(c, "scale_id")),
                    "regional_head_name", s(find("personnel", "id", s(c, "admin_personnel_id")), "user_name"), "create_time", s(od, "create_time"),
                    "money_paid", s(od, "money_paid"), "goods", objs(od, "lines").stream().map(l -> o("goods_id", s(l, "goods_id"),
                            "goods_name", s(l, "goods_name"), "goods_number", s(l, "goods_number"), "amount", s(l, "goods_price"), "is_gift", 0,
                            "hj_goods_weight", s(find("goods", "id", s(l, "goods_id")), "goods_weight"))).collect(Collectors.toList()));
        });
    }

    /** The caller, who must be a manager (is_admin 1). */
    JsonObject mgr(Req r) {
        JsonObject me = r.me();
        if (n(me, "is_admin") != 1) throw err("无权限");
        return me;
    }

    List<JsonObject> customers() { return where("users", u -> has(s(u, "admin_personnel_id"))); }

    JsonObject customer(String id) {
        JsonObject c = find("users", "id", id);
        if (c == null || !has(s(c, "admin_personnel_id"))) throw err("客户不存在");
        return c;
    }

    /** A contact or breeding row that belongs to the customer named by user_info_id. */
    JsonObject owned(String table, String id, Req r) {
        JsonObject x = find(table, "id", id);
        if (x == null || !eq(s(x, "user_id"), r.need("user_info_id"))) throw err("记录不存在");
        return x;
    }

    boolean matches(JsonObject c, Req r, String k) { return r.p(k) == null || ids(r.p(k)).contains(s(c, k)); }

    boolean sameRegion(JsonObject od, Req r, String k) { return r.p(k) == null || eq(r.p(k), s(od.getAsJsonObject("address"), k)); }

    List<JsonObject> tags(String group) {
        return where("tags", x -> eq(s(x, "pid"), group)).stream().map(x -> pick(x, "id", "pid", "tag")).collect(Collectors.toList());
    }

    String tagName(String id) { return s(find("tags", "id", id), "tag"); }

    String tagId(String group, String id) {
        if (first("tags", x -> eq(s(x, "id"), id) && eq(s(x, "pid"), group)) == null) throw err("请选择正确的选项");
        return id;
    }

    static Iterable<JsonElement> list(String json) { return has(json) ? JsonParser.parseString(json).getAsJsonArray() : List.of(); }

    void fillFollow(JsonObject f, Req r) {
        JsonObject c = customer(r.need("user_info_id"));
        JsonObject contact = find("contacts", "id", r.p("contact_id"));
        if (contact != null && !eq(s(contact, "user_id"), s(c, "id"))) throw err("联系人不属于该客户");
        f.addProperty("user_id", s(c, "id"));
        f.addProperty("contact_id", r.p("contact_id"));
        f.addProperty("follow_type", tagId("follow", r.need("follow_type")));
        f.addProperty("follow_time", r.need("follow_time"));
        f.addProperty("content", r.need("content"));
        f.addProperty("next_time", r.p("next_time"));
        f.add("images", j(ids(r.p("images"))));
        f.add("annex", j(ids(r.p("annex"))));
    }

    JsonObject follow(JsonObject f) {
        return merge(f.deepCopy(), o("follow_id", s(f, "id"), "user_info_id", s(f, "user_id"),
                "contact_name", s(find("contacts", "id", s(f, "contact_id")), "contact_name"), "follow_type_name", tagName(s(f, "follow_type")),
                "company_name", s(find("users", "id", s(f, "user_id")), "company_name")));
    }
}
