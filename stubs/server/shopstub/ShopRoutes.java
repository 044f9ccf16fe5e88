// Stand-in shop server (not the real backend): goods, categories, search, ads, collections, cart, addresses, orders, payment and comments.
package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

abstract class ShopRoutes extends UserRoutes {
    static final String[][] ORDER_STATUS = {{"-1", "已作废"}, {"2", "待付款"}, {"3", "待发货"}, {"5", "待收货"}, {"6", "已完成"}};
    static final String[] PAY_STATUS = {"待付款", "已付款", "部分付款"};

    @Override
    void afterLoad() {
        super.afterLoad();
        // Seed orders are given as {user_id, items: [[goods_id, sku_id, unit_id, number]], ...} and priced here.
        List<JsonObject> raw = new ArrayList<>(t("orders"));
        t("orders").clear();
        for (JsonObject x : raw) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : x.getAsJsonArray("items")) {
                var a = e.getAsJsonArray();
                lines.add(line(a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsInt()));
            }
            JsonObject u = need("users", s(x, "user_id"), "用户");
            JsonObject od = createOrder(u, lines, address(u, s(x, "address_id")), "1", s(x, "remarks"), null, null);
            if (x.has("paid")) pay(od, due(od), "线下转账", "5", null);
            if (n(x, "order_status") >= 5) setStatus(od, 5, "商品已发货");
            if (n(x, "order_status") == 6) setStatus(od, 6, "已确认收货");
        }
    }

    ShopRoutes() {
        // ---- goods ----
        get("/index/goods/goodsapi/categoryList", r -> children("0", 3));
        get("/index/goods/goodsapi/brandList", r -> t("brands").stream()
                .map(b -> o("brand_id", s(b, "id"), "brand_name", s(b, "brand_name"))).collect(Collectors.toList()));
        get("/index/goods/goodsapi/goodsAttr", r -> cartArr(goodsOf(r.need("goods_id"))));
        get("/index/goods/goodsapi/goodsDetail", r -> detail(goodsOf(r.need("goods_id")), r.meOrNull()));
        get("/index/goods/goodsapi/goodsList", this::goodsList);
        get("/index/goods/goodsapi/search", r -> {
            JsonObject me = r.meOrNull();
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement e : cfg.getAsJsonArray("hot_keywords")) hot.add(o("id", "" + (hot.size() + 1), "keyword", e.getAsString()));
            List<JsonObject> hist = me == null ? List.of() : where("search_history", h -> eq(s(h, "user_id"), s(me, "id"))).stream()
                    .sorted(Comparator.comparing((JsonObject h) -> n(h, "id")).reversed()).map(h -> pick(h, "id", "keyword")).collect(Collectors.toList());
            List<JsonObject> items = onSale().sorted(Comparator.comparingInt(g -> n(g, "order_num"))).map(this::item).collect(Collectors.toList());
            return o("hot_keyword", hot, "history_keyword", hist, "goods_list", page(items, r, 15));
        });
        get("/index/goods/goodsapi/delKeyword", r -> {
            String uid = s(r.me(), "id");
            t("search_history").removeIf(h -> eq(s(h, "user_id"), uid));
            return "";
        });
        post("/index/goods/goodsapi/collection", r -> {
            String uid = s(r.me(), "id"), gid = goodsOf(r.need("goods_id")).get("id").getAsString();
            JsonObject f = first("favorites", x -> eq(s(x, "user_id"), uid) && eq(s(x, "goods_id"), gid));
            if (f != null) t("favorites").remove(f); else add("favorites", o("user_id", uid, "goods_id", gid));
            r.msg = f == null ? "收藏成功" : "已取消收藏";
            return o("is_collection", f == null ? 1 : 0);
        });
        get("/index/goods/blockItem/itemlist", r -> where("ads", a -> eq(s(a, "block_id"), r.need("block_id"))).stream()
                .limit(r.i("limit", 100)).map(a -> {
                    JsonObject b = pick(a, "item_name", "image_url", "small_image_url", "template_id");
                    b.addProperty("item_id", s(a, "id"));
                    String url = s(a, "item_url");     // the app reports a click by the item_id it finds in the link
                    if (url != null) b.addProperty("item_url", url + (url.contains("?") ? "&" : "?") + "item_id=" + s(a, "id"));
                    return b;
                }).collect(Collectors.toList()));
        get("/index/goods/blockItem/itemClick", r -> {
            JsonObject a = need("ads", r.need("item_id"), "广告");
            a.addProperty("clicks", n(a, "clicks") + 1);
            return "";
        });

        // ---- cart ----
        get("/index/order/order/cartNumber", r -> {
            JsonObject me = r.meOrNull();
            return o("cart_number", me == null ? 0 : cartOf(me).size());
        });
        get("/index/order/order/cartList", r -> {
            JsonObject who = target(r);
            List<JsonObject> ok = new ArrayList<>(), bad = new ArrayList<>();
            double amount = 0;
            for (JsonObject c : cartOf(who)) {
                JsonObject b = cartGoods(c, who);
                (b.has("invalid_name") ? bad : ok).add(b);
                if (!b.has("invalid_name") && n(c, "is_choose") == 1) amount += d(b, "sale_price") * n(c, "goods_number");
            }
            return o("cart_list", ok, "cart_list_invalid", bad, "goods_amount", money(amount), "order_amount", money(amount),
                    "discount_amount", "0.00", "cart_number", ok.size() + bad.size(), "order_gift_goods", List.of());
        });
        post("/index/order/order/addCart", r -> addCart(r, target(r)));
        post("/index/order/order/addListCart", r -> {
            r.need("user_id");
            addCart(r, target(r));
            return "";
        });
        get("/index/order/order/cartChoose", r -> {
            for (JsonObject c : rows(target(r), r.need("cart_id"))) c.addProperty("is_choose", r.i("is_choose", 0) == 1 ? 1 : 0);
            return "";
        });
        post("/index/order/order/cartReplaceUnit", r -> {
            JsonObject c = rows(target(r), r.need("cart_id")).get(0), g = goodsOf(s(c, "goods_id"));
            String unit = r.need("unit_id");
            JsonObject k = sku(g, s(c, "sku_id"));
            if (k == null || price(k, unit) == null) throw err("该规格不支持此单位");
            volume(g, unit, n(c, "goods_number"));
            c.addProperty("unit_id", unit);
            return "";
        });
        post("/index/order/order/cartGoodsNunber", r -> {
            JsonObject c = rows(target(r), r.need("cart_id")).get(0);
            int num = r.i("goods_number", 0);
            if (num <= 0) throw err("商品数量不能为0");
            volume(goodsOf(s(c, "goods_id")), s(c, "unit_id"), num);
            c.addProperty("goods_number", num);
            return "";
        });
        get("/index/order/order/cartDelete", r -> {
            JsonObject who = target(r);
            if (r.i("is_invalid", 0) == 1) t("cart").removeIf(c -> eq(s(c, "user_id"), s(who, "id")) && cartGoods(c, who).has("invalid_name"));
            else t("cart").removeAll(rows(who, r.need("cart_id")));
            r.msg = "删除成功";
            return "";
        });

        // ---- checkout, addresses, orders ----
        post("/index/order/order/checkOrder", r -> {
            JsonObject who = target(r);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject c : rows(who, r.need("cart_id"))) lines.add(cartLine(c));
            double amount = lines.stream().mapToDouble(l -> d(l, "goods_price")).sum();
            JsonObject addr = address(who, r.p("address_id"));
            return o("address", addr == null ? null : addressBean(addr), "goods_list", lines, "pay_type", "1",
                    "goods_amount", money(amount), "order_amount", money(amount), "deposit_price", money(deposit(amount)),
                    "discount_amount", "0.00", "coupon_money", "0.00", "shipping_fee", "0.00", "invoice_money", "0.00",
                    "sku_number", "" + lines.size(), "goods_number", "" + lines.stream().mapToInt(l -> n(l, "goods_number")).sum(),
                    "payment_list", cfg.get("payments"), "type", r.i("type", 0));
        });
        post("/index/order/receivingAddress/add", r -> {
            JsonObject who = target(r);
            JsonObject a = add("addresses", o("user_id", s(who, "id")));
            fillAddress(a, r);
            r.msg = "保存成功";
            return o("address_id", s(a, "id"));
        });
        post("/index/order/receivingAddress/update", r -> {
            JsonObject who = target(r), a = address(who, r.need("address_id"));
            if (a == null) throw err("地址不存在");
            fillAddress(a, r);
            r.msg = "保存成功";
            return "";
        });
        post("/index/order/order/addOrder", r -> {
            JsonObject me = r.me(), who = target(r);
            List<JsonObject> cart = new ArrayList<>(), lines = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.need("cart_list")).getAsJsonArray()) {
                JsonObject c = rows(who, s(e.getAsJsonObject(), "cart_id")).get(0), l = cartLine(c);
                l.addProperty("remarks", s(e.getAsJsonObject(), "remarks"));
                cart.add(c);
                lines.add(l);
            }
            if (lines.isEmpty()) throw err("请选择商品");
            JsonObject addr = address(who, r.p("address_id"));
            if (addr == null) throw err("请填写提货人信息");
            String payType = r.p("pay_type") == null ? "1" : r.p("pay_type");
            JsonObject od = createOrder(who, lines, addr, payType, r.p("remarks"), r.p("order_from"), me == who ? null : me);
            t("cart").removeAll(cart);
            r.msg = "下单成功";
            return o("order_id", s(od, "id"), "order_sn", s(od, "order_sn"), "order_amount", s(od, "order_amount"),
                    "deposit_price", s(od, "deposit_price"), "pay_type", payType, "order_to_be_paid", money(due(od)));
        });
        get("/index/order/order/dlist", r -> {
            JsonObject who = target(r);
            String goodsName = r.p("goods_name") != null ? r.p("goods_name") : r.p("goods_info"), type = r.p("type");
            String from = r.p("s_time"), to = r.p("e_time");
            List<JsonObject> list = ordersOf(who).stream()
                    .filter(od -> type == null || eq(type, s(od, "order_status")))
                    .filter(od -> r.p("pay_status") == null || eq(r.p("pay_status"), s(od, "pay_status")))
                    .filter(od -> r.p("order_from") == null || eq(r.p("order_from"), s(od, "order_from")))
                    .filter(od -> from == null || s(od, "create_time").compareTo(from) >= 0)
                    .filter(od -> to == null || s(od, "create_time").substring(0, 10).compareTo(to) <= 0)
                    .filter(od -> goodsName == null || objs(od, "lines").stream().anyMatch(l -> contains(s(l, "goods_name"), goodsName)))
                    .map(this::orderItem).collect(Collectors.toList());
            return page(list, r, 15);
        });
        get("/index/order/order/cget", r -> {
            JsonObject od = order(r);
            JsonObject log = find("order_logs", "id", r.p("log_id"));
            if (log != null && eq(s(log, "order_id"), s(od, "id"))) log.addProperty("read_status", "1");
            return orderDetail(od);
        });
        get("/index/order/order/void", r -> {
            JsonObject od = order(r);
            if (n(od, "order_status") == -1 || n(od, "order_status") >= 3 || n(od, "pay_status") == 1) throw err("该订单不可作废");
            od.addProperty("cancel_reason", r.p("reason"));
            setStatus(od, -1, "订单已作废");
            r.msg = "订单已作废";
            return "";
        });
        get("/index/order/order/orderStockReceive", r -> {
            JsonObject od = order(r);
            if (n(od, "order_status") != 5) throw err("订单未发货，不能确认收货");
            setStatus(od, 6, "已确认收货");
            r.msg = "确认收货成功";
            return "";
        });
        get("/index/order/order/orderIssued", r -> {
            JsonObject od = order(r);
            if (n(od, "order_status") < 5) return List.of();
            JsonObject a = od.getAsJsonObject("address");
            return List.of(o("id", s(od, "id"), "number", "1", "goods_list", objs(od, "lines").stream().map(this::lineItem).collect(Collectors.toList()),
                    "sku_number", "" + objs(od, "lines").size(), "province_name", s(a, "province"), "city_name", s(a, "city"),
                    "county_name", s(a, "county"), "address", s(a, "address")));
        });

        // ---- payment ----
        get("/index/order/order/bankList", r -> t("banks"));
        post("/index/order/order/payorder", r -> {
            JsonObject od = order(r);
            if (n(od, "order_status") == -1 || n(od, "pay_status") == 1) throw err("该订单无需支付");
            double due = due(od), amount = due;
            String pid = r.p("payment_id");
            if (due <= 0) pay(od, 0, "无需支付", pid, null);
            else if ("5".equals(pid)) {
                if (r.p("money_paid") != null) amount = Math.min(due, round2(Double.parseDouble(r.need("money_paid"))));
                if (amount < 0) throw err("支付金额不正确");
                JsonObject bank = find("banks", "bank_num", r.p("bank_num"));
                if (bank == null) throw err("收款账号不能为空");
                pay(od, amount, "线下转账", pid, "转入" + s(bank, "company_name") + " " + s(bank, "bank_num"));    // zero: the customer pays later
            } else if ("1".equals(pid)) {     // WeChat APP pay: a prepay order; WeChat's notice (/__stub/wxpay) records the payment
                JsonObject pre = add("wx_prepays", o("order_id", s(od, "id"), "amount", money(amount), "prepay_id", "wx" + hex(14), "status", 0));
                JsonObject req = o("appid", s(cfg.getAsJsonObject("app"), "wx_app_id"), "noncestr", hex(16), "package", "Sign=WXPay",
                        "partnerid", s(cfg, "wx_mch_id"), "prepayid", s(pre, "prepay_id"), "timestamp", "" + System.currentTimeMillis() / 1000);
                String signed = req.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().getAsString()).collect(Collectors.joining("&"));
                req.addProperty("sign", ShopServer.sha1(signed + "&key=" + s(cfg, "wx_pay_key")).toUpperCase(Locale.ROOT));
                req.add("prepay_id", req.remove("prepayid"));
                r.msg = "请在微信中完成支付";
                return merge(req, o("order_id", s(od, "id"), "payment_id", pid, "total", money(amount)));
            } else throw err("不支持的支付方式");
            r.msg = "支付成功";
            return null;    // no payment parameters: the app treats this (payment_id 5) as done and shows the result page
        });
        post("/index/order/order/orderStatus", r -> {
            JsonObject od = order(r);
            List<JsonObject> recs = where("pay_records", x -> eq(s(x, "order_id"), s(od, "id")));
            JsonObject last = recs.isEmpty() ? null : recs.get(recs.size() - 1);
            return o("order_id", s(od, "id"), "order_sn", s(od, "order_sn"), "money_paid", s(od, "money_paid"),
                    "order_amount", s(od, "order_amount"), "order_to_be_paid", money(due(od)), "pay_status", n(od, "pay_status"),
                    "payment_id", s(last, "payment_id"), "pay_name", s(last, "pay_name"), "pay_time", s(last, "pay_time"),
                    "pay_type", s(od, "pay_type"), "order_status_name", statusName(od));
        });
        get("/index/order/order/payRecordList", r -> {
            JsonObject od = order(r);
            return o("list", where("pay_records", x -> eq(s(x, "order_id"), s(od, "id"))), "order_info",
                    o("money_paid", s(od, "money_paid"), "order_amount", s(od, "order_amount"), "pending_amount", money(due(od))));
        });
        get("/index/user/user/index", r -> {
            JsonObject me = r.me();
            List<JsonObject> mine = ordersOf(me);
            return o("n_pay_order_number", count(mine, 2), "s_order_number", count(mine, 3), "f_order_number", count(mine, 5),
                    "s_comment_number", "" + mine.stream().filter(od -> n(od, "order_status") == 6 && n(od, "is_comment") == 0).count(),
                    "examine_order_number", "" + mine.stream().filter(od -> n(od, "order_status") == 6 && n(od, "is_comment") == 0).count(),
                    "after_sales_number", "0", "collection_goods_number", "" + where("favorites", f -> eq(s(f, "user_id"), s(me, "id"))).size());
        });

        // ---- comments ----
        get("/index/order/order/commontList", r -> {     // without order_id: every completed order of the caller
            List<JsonObject> l = (r.p("order_id") == null ? ordersOf(r.me()) : List.of(order(r))).stream().filter(od -> n(od, "order_status") == 6)
                    .flatMap(od -> objs(od, "lines").stream().filter(x -> n(x, "commented") == 0).map(x -> {
                JsonObject c = pick(x, "goods_id", "goods_name", "goods_number", "goods_price", "goods_sku_id", "goods_thumbnail", "sku_name", "unit_id");
                c.addProperty("id", s(x, "rec_id"));
                c.addProperty("order_id", s(od, "id"));
                return c;
            })).collect(Collectors.toList());
            return page(l, r, 15);
        });
        post("/index/goods/comment/addcomment", r -> {
            JsonObject me = r.me();
            String rec = r.need("rec_id");
            JsonObject od = first("orders", x -> eq(s(x, "user_id"), s(me, "id")) && objs(x, "lines").stream().anyMatch(l -> eq(s(l, "rec_id"), rec)));
            if (od == null) throw err("订单商品不存在");
            JsonObject l = objs(od, "lines").stream().filter(x -> eq(s(x, "rec_id"), rec)).findFirst().get();
            if (n(od, "order_status") != 6) throw err("确认收货后才能评价");
            if (n(l, "commented") == 1) throw err("该商品已评价");
            int rank = r.i("goods_rank", 5);
            if (rank < 1 || rank > 5) throw err("评分需在1到5之间");
            add("comments", o("goods_id", s(l, "goods_id"), "user_id", s(me, "id"), "user_name", s(me, "user_name"), "order_id", s(od, "id"),
                    "content", r.need("content"), "goods_rank", rank, "attachment", ids(r.p("attachment"))));
            l.addProperty("commented", 1);
            if (objs(od, "lines").stream().allMatch(x -> n(x, "commented") == 1)) od.addProperty("is_comment", 1);
            r.msg = "评价成功";
            return "";
        });
        get("/index/goods/comment/commentList", r -> {
            List<JsonObject> all = commentsOf(r.need("goods_id"));
            List<JsonObject> shown = all.stream().filter(c -> !"1".equals(r.p("img")) || c.getAsJsonArray("attachment").size() > 0)
                    .filter(c -> !"2".equals(r.p("img")) || c.getAsJsonArray("attachment").size() == 0)     // img=2: text only
                    .map(this::commentItem).collect(Collectors.toList());
            JsonObject p = page(shown, r, 10);
            p.addProperty("all", all.size());
            p.addProperty("applause_rate", rate(all));
            p.addProperty("image_video", all.stream().filter(c -> c.getAsJsonArray("attachment").size() > 0).count());
            return p;
        });
    }

    // ---- goods helpers ----
    Stream<JsonObject> onSale() { return t("goods").stream().filter(g -> n(g, "off") != 1); }

    JsonObject goodsOf(String id) {
        JsonObject g = find("goods", "id", id);
        if (g == null || n(g, "off") == 1) throw err("商品不存在或已下架");
        return g;
    }

    static JsonObject sku(JsonObject g, String id) { return objs(g, "skus").stream().filter(k -> eq(s(k, "id"), id)).findFirst().orElse(null); }

    static JsonObject unit(JsonObject g, String id) { return objs(g, "units").stream().filter(u -> eq(s(u, "unit_id"), id)).findFirst().orElse(null); }

    static Double price(JsonObject sku, String unitId) {
        JsonObject p = sku == null ? null : sku.getAsJsonObject("prices");
        return p == null || unitId == null || !p.has(unitId) ? null : p.get(unitId).getAsDouble();
    }

    /** The spec items a SKU is made of, as AttrX rows. */
    static List<JsonObject> skuAttrs(JsonObject g, JsonObject k) {
        List<String> its = ids(s(k, "items"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sp : objs(g, "specs"))
            for (JsonObject it : objs(sp, "items"))
                if (its.contains(s(it, "id"))) l.add(o("attr_id", s(sp, "id"), "attr_name", s(sp, "name"), "id", s(it, "id"), "item", s(it, "item")));
        return l;
    }

    static String skuName(JsonObject g, JsonObject k) { return skuAttrs(g, k).stream().map(a -> s(a, "item")).collect(Collectors.joining(",")); }

    static DoubleSummaryStatistics prices(JsonObject g) {
        String u = s(objs(g, "units").get(0), "unit_id");
        return objs(g, "skus").stream().map(k -> price(k, u)).filter(Objects::nonNull).mapToDouble(x -> x).summaryStatistics();
    }

    /** A goods list row (GoodsItem), showing its first SKU in its first unit. */
    JsonObject item(JsonObject g) {
        JsonObject k = objs(g, "skus").get(0), u = objs(g, "units").get(0);
        DoubleSummaryStatistics st = prices(g);
        List<JsonObject> tags = new ArrayList<>();
        if (g.has("tags")) for (JsonElement e : g.getAsJsonArray("tags")) tags.add(o("tag", e.getAsString(), "tag_id", "" + (tags.size() + 1)));
        return o("goods_id", s(g, "id"), "goods_name", s(g, "goods_name"), "goods_thumbnail", s(g, "goods_thumbnail"),
                "sale_price_min", money(st.getMin()), "sale_price_max", money(st.getMax()), "market_price_min", money(st.getMin()),
                "market_price_max", money(st.getMax()), "sale_price", money(price(k, s(u, "unit_id"))), "goods_sku_id", s(k, "id"),
                "sku_name", skuName(g, k), "unit_id", s(u, "unit_id"), "unit_name", s(u, "unit_name"), "tag", tags,
                "promotion_name", n(g, "promo") == 1 ? "促销" : null,
                "is_sell_out", objs(g, "skus").stream().mapToInt(x -> n(x, "stock")).sum() == 0 ? "1" : "0",
                "comment_num", "" + commentsOf(s(g, "id")).size());
    }

    /** GoodsCartArrBean: per unit, the spec groups (spec) and every SKU sold in it (attr.unit_value). */
    JsonObject cartArr(JsonObject g) {
        List<JsonObject> groups = objs(g, "specs").stream().map(sp -> o("id", s(sp, "id"), "name", s(sp, "name"),
                "spec", objs(sp, "items").stream().map(it -> pick(it, "id", "item")).collect(Collectors.toList()))).collect(Collectors.toList());
        List<JsonObject> spec = new ArrayList<>(), attr = new ArrayList<>();
        for (JsonObject u : objs(g, "units")) {
            String uid = s(u, "unit_id");
            List<JsonObject> vals = new ArrayList<>();
            for (JsonObject k : objs(g, "skus")) {
                if (price(k, uid) == null) continue;
                List<JsonObject> as = skuAttrs(g, k);
                vals.add(o("goods_id", s(g, "id"), "goods_name", s(g, "goods_name"), "goods_thumbnail", s(g, "goods_thumbnail"),
                        "goods_sku_id", s(k, "id"), "sku_id", s(k, "id"), "goods_sku_unit_id", s(k, "id") + "_" + uid,
                        "attr_id", as.stream().map(a -> s(a, "attr_id")).collect(Collectors.joining(",")),
                        "item_ids", as.stream().map(a -> s(a, "id")).collect(Collectors.joining(",")), "attr", as,
                        "unit_id", uid, "unit_name", s(u, "unit_name"), "sale_price", price(k, uid), "market_price", money(price(k, uid)),
                        "stock_number", n(k, "stock"), "stock_name", "库存" + n(k, "stock"), "min_volume", n(u, "min"), "max_volume", n(u, "max"), "goods_num", 0));
            }
            if (vals.isEmpty()) continue;
            spec.add(o("unit_id", Integer.parseInt(uid), "unit_name", s(u, "unit_name"), "spec", groups));
            attr.add(o("unit_name", s(u, "unit_name"), "unit_value", vals));
        }
        return o("spec", spec, "attr", attr);
    }

    JsonObject detail(JsonObject g, JsonObject me) {
        JsonObject d = cartArr(g), b = find("brands", "id", s(g, "brand_id")), k = objs(g, "skus").get(0);
        for (String key : new String[]{"goods_name", "goods_thumbnail", "goods_sn", "goods_weight", "goods_selling_point", "goods_detail", "attribute"})
            if (g.has(key)) d.add(key, g.get(key));
        DoubleSummaryStatistics st = prices(g);
        List<JsonObject> cs = commentsOf(s(g, "id"));
        int fav = me != null && first("favorites", f -> eq(s(f, "user_id"), s(me, "id")) && eq(s(f, "goods_id"), s(g, "id"))) != null ? 1 : 0;
        List<JsonObject> gallery = new ArrayList<>();
        for (JsonElement e : g.has("gallery") ? g.getAsJsonArray("gallery") : List.<JsonElement>of()) gallery.add(o("img_url", e.getAsString(), "is_video", 0));
        return merge(d, o("goods_id", s(g, "id"), "brand_id", s(g, "brand_id"), "brand_name", s(b, "brand_name"), "gallay", gallery,
                "sale_price_min", money(st.getMin()), "sale_price_max", money(st.getMax()), "market_price_min", money(st.getMin()),
                "market_price_max", money(st.getMax()), "sale_price", money(price(k, s(objs(g, "units").get(0), "unit_id"))),
                "is_collection", fav, "is_collect", fav, "service_mobile", s(cfg, "service_mobile"), "shipping_fee_desc", "到店自提，免运费",
                "comment", cs.stream().limit(2).map(this::commentItem).collect(Collectors.toList()), "applause_rate", rate(cs),
                "all", "" + cs.size(), "image_video", "" + cs.stream().filter(c -> c.getAsJsonArray("attachment").size() > 0).count()));
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    /** Category tree: GoodsCateBean -> GoodsCateBeanItem -> GoodsCateItem. */
    List<JsonObject> children(String pid, int depth) {
        return where("categories", c -> eq(s(c, "pid"), pid)).stream().map(c -> {
            JsonObject x = pick(c, "id", "pid", "category", "goods_thumbnail");
            if (depth > 1) x.add("child", j(children(s(c, "id"), depth - 1)));
            return x;
        }).collect(Collectors.toList());
    }

    boolean inCategory(String cat, String root) {
        for (String c = cat; c != null && !"0".equals(c); c = s(find("categories", "id", c), "pid")) if (c.equals(root)) return true;
        return false;
    }

    Object goodsList(Req r) {
        JsonObject me = r.meOrNull();
        String type = r.p("type"), kw = r.p("keyword"), cat = r.p("category_id");
        List<String> brands = ids(r.p("brand_id")), only = ids(r.p("goods_id"));
        Stream<JsonObject> gs = onSale();
        if ("3".equals(type) || "2".equals(type)) {
            JsonObject u = r.me();
            List<String> mine = "3".equals(type)
                    ? where("favorites", f -> eq(s(f, "user_id"), s(u, "id"))).stream().map(f -> s(f, "goods_id")).collect(Collectors.toList())
                    : ordersOf(u).stream().flatMap(od -> objs(od, "lines").stream()).map(l -> s(l, "goods_id")).collect(Collectors.toList());
            gs = gs.filter(g -> mine.contains(s(g, "id")));
        }
        if ("4".equals(type)) gs = gs.filter(g -> n(g, "promo") == 1);
        if (has(kw) && me != null && first("search_history", h -> eq(s(h, "user_id"), s(me, "id")) && eq(s(h, "keyword"), kw)) == null)
            add("search_history", o("user_id", s(me, "id"), "keyword", kw));
        Comparator<JsonObject> order = "shop_price".equals(r.p("sort")) ? Comparator.comparingDouble(g -> prices(g).getMin()) : Comparator.comparingInt(g -> n(g, "order_num"));
        List<JsonObject> list = gs.filter(g -> cat == null || "0".equals(cat) || inCategory(s(g, "category_id"), cat))
                .filter(g -> brands.isEmpty() || brands.contains(s(g, "brand_id")))
                .filter(g -> only.isEmpty() || only.contains(s(g, "id")))
                .filter(g -> contains(s(g, "goods_name"), kw))
                .sorted("desc".equals(r.p("desc")) ? order.reversed() : order).map(this::item).collect(Collectors.toList());
        JsonObject p = page(list, r, 15);
        if (brands.size() == 1) {
            JsonObject b = find("brands", "id", brands.get(0));
            if (b != null) p.add("brand_info", o("brand_id", s(b, "id"), "brand_name", s(b, "brand_name"), "brand_logo", s(b, "brand_logo"),
                    "goods_number", "" + onSale().filter(g -> eq(s(g, "brand_id"), s(b, "id"))).count()));
        }
        return p;
    }

    // ---- cart helpers ----
    /** The user the request acts for: the caller, or (for a manager) the customer named by user_id. */
    JsonObject target(Req r) {
        JsonObject me = r.me();
        String uid = r.p("user_id");
        if (uid == null || uid.equals(s(me, "id"))) return me;
        if (n(me, "is_admin") != 1) throw err("无权限");
        return need("users", uid, "客户");
    }

    List<JsonObject> cartOf(JsonObject u) { return where("cart", c -> eq(s(c, "user_id"), s(u, "id"))); }

    /** The cart rows named by a JSON array or comma list of ids; all must belong to the user. */
    List<JsonObject> rows(JsonObject u, String cartIds) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids(cartIds)) {
            JsonObject c = find("cart", "id", id);
            if (c == null || !eq(s(c, "user_id"), s(u, "id"))) throw err("购物车商品不存在");
            l.add(c);
        }
        if (l.isEmpty()) throw err("请选择商品");
        return l;
    }

    void volume(JsonObject g, String unitId, int num) {
        JsonObject u = unit(g, unitId);
        if (u == null) throw err("商品单位不存在");
        if (n(u, "min") > 0 && num < n(u, "min")) throw err("最少购买" + n(u, "min") + s(u, "unit_name"));
        if (n(u, "max") > 0 && num > n(u, "max")) throw err("最多购买" + n(u, "max") + s(u, "unit_name"));
    }

    Object addCart(Req r, JsonObject who) {
        List<String> added = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(r.need("goods")).getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject(), g = goodsOf(s(a, "goods_id"));
            String kid = s(a, "sku_id") != null ? s(a, "sku_id") : s(a, "goods_sku_id"), uid = s(a, "unit_id");
            JsonObject k = sku(g, kid);
            if (k == null || price(k, uid) == null) throw err("请选择商品规格");
            if (n(a, "goods_number") <= 0) throw err("商品数量不能为0");
            JsonObject c = first("cart", x -> eq(s(x, "user_id"), s(who, "id")) && eq(s(x, "goods_id"), s(g, "id")) && eq(s(x, "sku_id"), kid) && eq(s(x, "unit_id"), uid));
            int num = n(a, "goods_number") + (c == null ? 0 : n(c, "goods_number"));
            volume(g, uid, num);
            if (num > n(k, "stock")) throw err("库存不足");
            if (c == null) c = add("cart", o("user_id", s(who, "id"), "goods_id", s(g, "id"), "sku_id", kid, "unit_id", uid));
            c.addProperty("goods_number", num);
            c.addProperty("is_choose", 1);
            added.add(s(c, "id"));
        }
        r.msg = "加入购物车成功";
        return o("cart_number", cartOf(who).size(), "cart_id", String.join(",", added));
    }

    /** CartGoodsBean; rows whose goods, SKU or unit price is gone carry invalid_name, as do sold-out SKUs (已售罄). */
    JsonObject cartGoods(JsonObject c, JsonObject who) {
        JsonObject g = find("goods", "id", s(c, "goods_id"));
        JsonObject k = g == null ? null : sku(g, s(c, "sku_id"));
        Double p = price(k, s(c, "unit_id"));
        JsonObject u = unit(g, s(c, "unit_id"));
        JsonObject b = o("cart_id", s(c, "id"), "goods_id", s(c, "goods_id"), "goods_sku_id", s(c, "sku_id"), "unit_id", s(c, "unit_id"),
                "goods_number", n(c, "goods_number"), "is_choose", n(c, "is_choose"), "is_gift", 0,
                "goods_name", s(g, "goods_name"), "goods_thumbnail", s(g, "goods_thumbnail"), "sku_name", skuName(g, k), "unit_name", s(u, "unit_name"),
                "is_collection", first("favorites", f -> eq(s(f, "user_id"), s(who, "id")) && eq(s(f, "goods_id"), s(c, "goods_id"))) != null ? 1 : 0);
        if (p == null || n(g, "off") == 1 || n(k, "stock") == 0) {
            b.addProperty("invalid_name", p == null || n(g, "off") == 1 ? "已失效" : "已售罄");
            return b;
        }
        return merge(b, o("sale_price", money(p),
                "min_volume", n(u, "min"), "max_volume", n(u, "max"),
                "unit", objs(g, "units").stream().filter(x -> price(k, s(x, "unit_id")) != null).map(x -> pick(x, "unit_id", "unit_name")).collect(Collectors.toList())));
    }

    /** An order line (ConfirmGoods) priced from the catalogue. */
    JsonObject line(String gid, String kid, String uid, int num) {
        JsonObject g = goodsOf(gid), k = sku(g, kid), u = unit(g, uid);
        Double p = price(k, uid);
        if (p == null || u == null) throw err("购物车中有失效商品，请删除后再结算");
        return o("goods_id", gid, "goods_sku_id", kid, "sku_id", kid, "unit_id", uid, "unit_name", s(u, "unit_name"),
                "goods_name", s(g, "goods_name"), "goods_thumbnail", s(g, "goods_thumbnail"), "sku_name", skuName(g, k),
                "goods_number", num, "sale_price", money(p), "goods_price", money(p * num));
    }

    JsonObject cartLine(JsonObject c) {
        JsonObject l = line(s(c, "goods_id"), s(c, "sku_id"), s(c, "unit_id"), n(c, "goods_number"));
        l.addProperty("cart_id", s(c, "id"));
        return l;
    }

    JsonObject lineItem(JsonObject l) {
        return pick(l, "goods_id", "goods_name", "goods_number", "goods_thumbnail", "goods_sku_id", "sku_name", "unit_name", "unit_id", "goods_price", "sale_price");
    }

    // ---- addresses ----
    JsonObject address(JsonObject u, String id) {
        List<JsonObject> mine = where("addresses", a -> eq(s(a, "user_id"), s(u, "id")));
        if (id != null) return mine.stream().filter(a -> eq(s(a, "id"), id)).findFirst().orElse(null);
        return mine.stream().max(Comparator.comparingInt((JsonObject a) -> n(a, "is_default")).thenComparingInt(a -> n(a, "id"))).orElse(null);
    }

    void fillAddress(JsonObject a, Req r) {
        for (String k : new String[]{"consignee", "tel", "province_id", "province", "city_id", "city", "county_id", "county", "address"})
            if (r.p(k) != null) a.addProperty(k, r.p(k));
        if (!has(s(a, "consignee")) || !has(s(a, "tel"))) throw err("请填写提货人姓名和手机号");
        if (r.i("is_default", 1) == 1) {
            where("addresses", x -> eq(s(x, "user_id"), s(a, "user_id"))).forEach(x -> x.addProperty("is_default", 0));
            a.addProperty("is_default", 1);
        }
    }

    JsonObject addressBean(JsonObject a) {
        JsonObject b = pick(a, "user_id", "consignee", "tel", "province_id", "province", "city_id", "city", "county_id", "county", "address", "is_default", "create_time");
        b.addProperty("address_id", s(a, "id"));
        return b;
    }

    // ---- orders ----
    double deposit(double amount) { return round2(amount * cfg.get("deposit_rate").getAsDouble()); }

    JsonObject createOrder(JsonObject who, List<JsonObject> lines, JsonObject addr, String payType, String remarks, String from, JsonObject manager) {
        double amount = lines.stream().mapToDouble(l -> d(l, "goods_price")).sum();
        for (JsonObject l : lines) l.addProperty("rec_id", nextId("order_lines"));
        String id = nextId("orders");
        JsonObject od = o("id", id, "order_sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%04d", Integer.parseInt(id)),
                "user_id", s(who, "id"), "lines", lines, "address", addr == null ? null : addressBean(addr), "goods_amount", money(amount),
                "order_amount", money(amount), "deposit_price", money(deposit(amount)), "money_paid", "0.00", "pay_type", payType,
                "pay_status", 0, "order_status", 2, "shipping_status", "0", "remarks", remarks, "order_from", from,
                "personnel_id", manager == null ? null : s(manager, "personnel_id"), "is_comment", 0, "create_time", now());
        t("orders").add(od);
        log(od, "订单已提交");
        return od;
    }

    List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> l = where("orders", od -> eq(s(od, "user_id"), s(u, "id")));
        l.sort(Comparator.comparingInt((JsonObject od) -> n(od, "id")).reversed());
        return l;
    }

    /** The order named by order_id, if it belongs to the caller or the caller is a manager. */
    JsonObject order(Req r) {
        JsonObject me = r.me(), od = find("orders", "id", r.need("order_id"));
        if (od == null || (!eq(s(od, "user_id"), s(me, "id")) && n(me, "is_admin") != 1)) throw err("订单不存在");
        return od;
    }

    static String statusName(JsonObject od) {
        for (String[] x : ORDER_STATUS) if (x[0].equals(s(od, "order_status"))) return x[1];
        return "未知";
    }

    static String count(List<JsonObject> orders, int status) { return "" + orders.stream().filter(od -> n(od, "order_status") == status).count(); }

    /** What the next payment has to cover: the deposit first for a deposit order, then the rest. */
    static double due(JsonObject od) {
        double paid = d(od, "money_paid"), dep = d(od, "deposit_price");
        return round2(Math.max(0, ("2".equals(s(od, "pay_type")) && paid < dep ? dep : d(od, "order_amount")) - paid));
    }

    void pay(JsonObject od, double amount, String name, String paymentId, String remarks) {
        double paid = round2(d(od, "money_paid") + amount), total = d(od, "order_amount");
        add("pay_records", o("order_id", s(od, "id"), "money_paid", money(amount), "pay_name", name, "payment_id", paymentId,
                "pay_time", now(), "remarks", remarks, "status", "1"));
        od.addProperty("money_paid", money(paid));
        od.addProperty("pay_status", paid >= total ? 1 : paid > 0 ? 2 : 0);
        od.addProperty("pay_time", now());
        log(od, "已支付 ¥" + money(amount));
        if (n(od, "order_status") == 2 && (paid >= total || ("2".equals(s(od, "pay_type")) && paid >= d(od, "deposit_price"))))
            setStatus(od, 3, "已付款，等待发货");
    }

    void setStatus(JsonObject od, int status, String note) {
        od.addProperty("order_status", status);
        if (status == 5) od.addProperty("shipping_status", "2");
        log(od, note);
    }

    void log(JsonObject od, String note) {
        add("order_logs", o("order_id", s(od, "id"), "user_id", s(od, "user_id"), "status", s(od, "order_status"), "status_name", note, "read_status", "0"));
    }

    JsonObject orderItem(JsonObject od) {
        List<JsonObject> lines = objs(od, "lines");
        return o("order_id", s(od, "id"), "order_sn", s(od, "order_sn"), "goods_list", lines.stream().map(this::lineItem).collect(Collectors.toList()),
                "goods_number", lines.stream().mapToInt(l -> n(l, "goods_number")).sum(), "sku_number", lines.size(),
                "goods_price", s(od, "goods_amount"), "money_paid", s(od, "money_paid"),
                "order_amount", money(d(od, "order_amount") - d(od, "money_paid")), "mobile", s(od.getAsJsonObject("address"), "tel"),
                "status_name", statusName(od), "order_status", s(od, "order_status"), "type", n(od, "order_status"), "is_after_sales", 0,
                "pay_status", s(od, "pay_status"), "shipping_status", s(od, "shipping_status"));
    }

    JsonObject orderDetail(JsonObject od) {
        List<JsonObject> lines = objs(od, "lines");
        JsonObject u = find("users", "id", s(od, "user_id"));
        return o("order_id", s(od, "id"), "order_sn", s(od, "order_sn"), "user_id", s(od, "user_id"), "user_name", s(u, "user_name"),
                "tel", s(u, "mobile"), "create_time", s(od, "create_time"), "pay_time", s(od, "pay_time"), "pay_type", s(od, "pay_type"),
                "pay_status", n(od, "pay_status"), "pay_status_name", PAY_STATUS[n(od, "pay_status")], "order_status", n(od, "order_status"),
                "status_name", statusName(od), "shipping_status", s(od, "shipping_status"), "address", od.get("address"),
                "goods", lines, "order_gift_goods", List.of(), "goods_amount", s(od, "goods_amount"), "order_amount", d(od, "order_amount"),
                "deposit_price", d(od, "deposit_price"), "money_paid", s(od, "money_paid"), "order_to_be_paid", due(od),
                "remarks", s(od, "remarks"), "is_comment", n(od, "is_comment"), "is_after_sales", 0, "type", n(od, "order_status"),
                "sku_number", "" + lines.size(), "goods_number", "" + lines.stream().mapToInt(l -> n(l, "goods_number")).sum(),
                "shipping_fee", "0.00", "discount_amount", "0.00", "order_from", s(od, "order_from"), "payment_list", cfg.get("payments"),
                "step", where("order_logs", x -> eq(s(x, "order_id"), s(od, "id"))).stream()     // OrderStep: the steps the order has gone through
                        .map(x -> o("img", host + "/static/step" + s(x, "status") + ".png", "status", 1, "title", s(x, "status_name"))).collect(Collectors.toList()));
    }

    // ---- comments ----
    List<JsonObject> commentsOf(String goodsId) {
        List<JsonObject> l = where("comments", c -> eq(s(c, "goods_id"), goodsId));
        l.sort(Comparator.comparingInt((JsonObject c) -> n(c, "id")).reversed());
        return l;
    }

    JsonObject commentItem(JsonObject c) {
        List<JsonObject> att = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("attachment"))
            att.add(o("type", e.getAsString().endsWith(".mp4") ? 1 : 0, "url", e.getAsString()));     // type: the app's is_video
        String name = s(c, "user_name");
        return o("comment_id", n(c, "id"), "content", s(c, "content"), "create_time", s(c, "create_time"), "goods_id", n(c, "goods_id"),
                "goods_rank", s(c, "goods_rank"), "user_id", n(c, "user_id"), "user_name", name == null || name.length() < 2 ? name : name.charAt(0) + "***",
                "attachment", att, "is_image", att.stream().anyMatch(a -> n(a, "type") == 0) ? 1 : 0,
                "is_video", att.stream().anyMatch(a -> n(a, "type") == 1) ? 1 : 0, "is_reply", 0);
    }

    static String rate(List<JsonObject> cs) {
        return cs.isEmpty() ? "100" : "" + Math.round(100.0 * cs.stream().filter(c -> n(c, "goods_rank") >= 4).count() / cs.size());
    }
}
