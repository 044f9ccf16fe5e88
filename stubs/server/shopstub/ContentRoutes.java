// Stand-in shop server (not the real backend): articles, videos, lives, likes/collects, messages, CMS pages, app config, pig prices, factories.
package shopstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

abstract class ContentRoutes extends ShopRoutes {
    ContentRoutes() {
        // ---- app config ----
        get("/index/index/index/appinit", r -> merge(cfg.getAsJsonObject("app").deepCopy(), o("service_mobile", s(cfg, "service_mobile"))));
        get("/index/index/index/h5toapp", r -> o("config_v", n(cfg.getAsJsonObject("app"), "config_v"), "list", cfg.get("h5toapp")));
        get("/index/index/index/getregionjson", r -> cfg.get("regions"));
        get("/index/user/article/dlist", r -> o("art_list", t("cms"), "service_mobile", s(cfg, "service_mobile")));
        get("/index/user/article/cget", r -> need("cms", r.need("id"), "文章"));

        // ---- articles ----
        get("/index/article/article/categoryClist", r -> t("article_cates"));
        get("/index/article/article/recommendList", r -> {
            JsonObject me = r.meOrNull();
            return page(newest("articles").filter(a -> n(a, "recommend") == 1).map(a -> article(a, me)).collect(Collectors.toList()), r, 15);
        });
        get("/index/article/article/dlist", r -> {
            String cat = r.p("category_id"), type = r.p("item_type"), col = r.p("is_collect");
            JsonObject me = col == null ? r.meOrNull() : r.me();
            return page(newest("articles").filter(a -> cat == null || eq(cat, s(a, "category_id")))
                    .filter(a -> type == null || eq(type, s(a, "item_type")))
                    .filter(a -> col == null || marked(me, "1", "2", s(a, "id")) == "1".equals(col))
                    .map(a -> article(a, me)).collect(Collectors.toList()), r, 15);
        });
        get("/index/article/article/info", r -> {
            JsonObject a = need("articles", r.need("id"), "文章"), me = r.meOrNull();
            a.addProperty("click_number", n(a, "click_number") + 1);
            read(me, "art", s(a, "id"));
            return merge(pick(a, "id", "title", "title_desc", "body", "attachment", "author", "create_time", "click_number"),
                    o("is_zan", marked(me, "1", "1", s(a, "id")) ? 1 : 0, "is_collect", marked(me, "1", "2", s(a, "id")) ? 1 : 0));
        });
        get("/index/article/contentCollect/operate", r -> mark(r, true));
        get("/index/article/contentCollect/cancellationoperate", r -> mark(r, false));

        // ---- videos and lives ----
        get("/index/content/content/getVideoList", r -> {
            int col = r.i("is_collect", 2);
            JsonObject me = col == 2 ? r.meOrNull() : r.me();
            return page(newest("videos").filter(v -> col == 2 || marked(me, "2", "2", s(v, "id")) == (col == 1))
                    .map(v -> video(v, me)).collect(Collectors.toList()), r, 15);
        });
        get("/index/content/content/getVideoDetail", r -> video(need("videos", r.need("id"), "视频"), r.meOrNull()));
        post("/index/content/content/incPlayNum", r -> {
            JsonObject v = need("videos", r.need("id"), "视频");
            v.addProperty("play_num", n(v, "play_num") + 1);
            return "";
        });
        get("/index/content/content/getLiveList", r -> page(newest("lives").filter(l -> r.p("status") == null || eq(r.p("status"), s(l, "status")))
                .map(l -> merge(pick(l, "id", "title", "desc", "cover", "link"),
                        o("status", n(l, "status"), "status_name", new String[]{"", "直播中", "未开始", "已结束"}[n(l, "status")])))
                .collect(Collectors.toList()), r, 15));

        // ---- messages ----
        get("/index/article/article/nreadNumber", r -> {
            JsonObject me = r.meOrNull();
            long act = me == null ? 0 : t("activities").stream().filter(a -> !isRead(me, "act", s(a, "id"))).count();
            long ord = me == null ? 0 : where("order_logs", l -> eq(s(l, "user_id"), s(me, "id")) && eq(s(l, "read_status"), "0")).size();
            long art = me == null ? 0 : where("articles", a -> eq(s(a, "item_type"), "10") && !isRead(me, "art", s(a, "id"))).size();
            return o("act_number", "" + act, "order_number", "" + ord, "art_number", "" + art, "total", "" + (act + ord + art));
        });
        get("/index/order/order/orderLog", r -> {
            JsonObject me = r.me();
            return page(newest("order_logs").filter(l -> eq(s(l, "user_id"), s(me, "id"))).map(l -> {
                JsonObject od = find("orders", "id", s(l, "order_id")), first = objs(od, "lines").get(0);
                return merge(pick(l, "order_id", "create_time", "read_status", "status", "status_name"), o("log_id", s(l, "id"),
                        "order_sn", s(od, "order_sn"), "goods_name", s(first, "goods_name"), "goods_thumbnail", s(first, "goods_thumbnail"), "type_id", "1"));
            }).collect(Collectors.toList()), r, 15);
        });
        get("/index/content/apiactivity/activitylist", r -> {
            JsonObject me = r.me();
            return page(newest("activities").map(a -> o("activity_id", s(a, "id"), "group_name", s(a, "group_name"), "cover_img", s(a, "cover_img"),
                    "create_time", s(a, "create_time"), "read_status", isRead(me, "act", s(a, "id")) ? "1" : "0")).collect(Collectors.toList()), r, 15);
        });
        get("/index/content/apiactivity/getActivityDetail", r -> {
            JsonObject a = need("activities", r.need("activity_id"), "活动");
            read(r.meOrNull(), "act", s(a, "id"));
            List<String> gids = ids(s(a, "goods_ids"));
            List<JsonObject> goods = onSale().filter(g -> gids.contains(s(g, "id"))).map(this::item).collect(Collectors.toList());
            return merge(pick(a, "id", "group_name", "cover_img", "desc", "goods_ids", "create_time"), o("goods_list", page(goods, r, 15).get("data")));
        });

        // ---- pig prices, factories, monitoring ----
        get("/index/content/quote/pigPrice", r -> {
            List<JsonObject> rows = prices(r.p("province_name"));
            JsonObject b = o("address", rows.isEmpty() ? null : s(rows.get(0), "province"));
            String[] names = {"feizhu", "zizhu", "eryuan"};
            for (int k = 0; k < 3; k++) {
                String kind = "" + (k + 1), key = names[k];
                rows.stream().filter(x -> eq(s(x, "kind"), kind)).findFirst().ifPresent(x -> {
                    b.addProperty(key, s(x, "money"));
                    b.addProperty(key + "_qushi", s(x, "zhang_die"));
                });
            }
            b.addProperty("showtime", rows.isEmpty() ? null : s(rows.get(0), "add_time"));
            return b;
        });
        get("/index/content/quote/getPigPriceList", r -> page(prices(r.p("province_name")).stream().filter(x -> eq(s(x, "kind"), r.need("type")))
                .map(x -> merge(pick(x, "add_time", "money", "zhang_die", "puote_name", "puote_sname"),
                        o("aid", s(x, "id"), "city_name", s(x, "city"), "puote_user_id", "")))
                .collect(Collectors.toList()), r, 15));
        get("/index/content/apifactory/factoryList", r -> page(t("factories").stream()
                .map(f -> merge(pick(f, "factory_name", "factory_cover", "address", "location", "desc", "create_time"), o("factory_id", s(f, "id"))))
                .collect(Collectors.toList()), r, 15));
        get("/index/content/apifactory/getFactoryDetail", r -> {
            JsonObject f = need("factories", r.need("factory_id"), "厂区");
            return merge(f.deepCopy(), o("id", n(f, "id")));
        });
        get("/index/content/apifactory/monitorList", r -> page(t("monitors").stream()
                .map(m -> merge(m.deepCopy(), o("factory_name", s(find("factories", "id", s(m, "factory_id")), "factory_name"))))
                .collect(Collectors.toList()), r, 15));
    }

    Stream<JsonObject> newest(String table) {
        return t(table).stream().sorted(Comparator.comparing((JsonObject x) -> s(x, "create_time")).thenComparingInt(x -> n(x, "id")).reversed());
    }

    JsonObject article(JsonObject a, JsonObject me) {
        JsonObject c = find("article_cates", "id", s(a, "category_id"));
        return merge(pick(a, "id", "category_id", "item_type", "title", "title_desc", "body", "attachment", "click_number", "create_time"),
                o("category_name", s(c, "category"), "is_delete", "0", "is_disable", "0", "read_type", isRead(me, "art", s(a, "id")) ? "1" : "0"));
    }

    JsonObject video(JsonObject v, JsonObject me) {
        return merge(pick(v, "id", "title", "desc", "cover", "link", "create_time", "release_time", "status"),
                o("play_num", "" + n(v, "play_num"), "like_num", n(v, "like_num"), "collect_num", n(v, "collect_num"),
                        "is_zan", marked(me, "2", "1", s(v, "id")) ? 1 : 0, "is_collect", marked(me, "2", "2", s(v, "id")) ? 1 : 0));
    }

    /** Likes (type 1) and collects (type 2) of articles (cate 1), videos (cate 2 or 4) and lives (cate 3). */
    boolean marked(JsonObject me, String cate, String type, String id) {
        return me != null && first("likes", x -> eq(s(x, "user_id"), s(me, "id")) && eq(s(x, "cate"), cate) && eq(s(x, "type"), type) && eq(s(x, "ref"), id)) != null;
    }

    Object mark(Req r, boolean on) {
        JsonObject me = r.me();
        String cate = "4".equals(r.need("cate")) ? "2" : r.need("cate"), type = r.need("type"), id = r.need("id");
        if (!type.equals("1") && !type.equals("2")) throw err("参数错误：type");
        JsonObject target = need("2".equals(cate) ? "videos" : "3".equals(cate) ? "lives" : "articles", id, "内容");
        boolean was = marked(me, cate, type, id);
        if (on && !was) add("likes", o("user_id", s(me, "id"), "cate", cate, "type", type, "ref", id));
        if (!on && was) t("likes").removeIf(x -> eq(s(x, "user_id"), s(me, "id")) && eq(s(x, "cate"), cate) && eq(s(x, "type"), type) && eq(s(x, "ref"), id));
        String counter = "1".equals(type) ? "like_num" : "collect_num";
        if (on != was) target.addProperty(counter, Math.max(0, n(target, counter) + (on ? 1 : -1)));
        r.msg = (on ? "" : "已取消") + ("1".equals(type) ? "点赞" : "收藏") + (on ? "成功" : "");
        return "";
    }

    boolean isRead(JsonObject me, String kind, String id) {
        return me != null && first("reads", x -> eq(s(x, "user_id"), s(me, "id")) && eq(s(x, "kind"), kind) && eq(s(x, "ref"), id)) != null;
    }

    void read(JsonObject me, String kind, String id) {
        if (me != null && !isRead(me, kind, id)) add("reads", o("user_id", s(me, "id"), "kind", kind, "ref", id));
    }

    /** Price rows of a province (matched by name prefix either way), or of every province when it has none; newest first. */
    List<JsonObject> prices(String province) {
        List<JsonObject> all = new ArrayList<>(t("pig_prices"));
        all.sort(Comparator.comparing((JsonObject x) -> s(x, "add_time")).reversed());
        List<JsonObject> mine = all.stream().filter(x -> has(province) && (province.startsWith(s(x, "province")) || s(x, "province").startsWith(province)))
                .collect(Collectors.toList());
        return mine.isEmpty() ? all : mine;
    }
}
