/*
 * Part of the server stand-in (see AppServer): the shop's goods (list with filters and paging,
 * detail, collect, delete, pin, hit-share; reports are SettingsApi's), categories, brands and the cart, seeded from
 * stub-server-shop.json. Prices are in fen; photo urls are made absolute like avatars. A goods
 * carries its seller (with follow flags and goods count), the viewer's member price, comment right
 * and, for goods with buy conditions, how far the viewer is in each.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class ShopApi {
    /** One cart line of a user. */
    public static class CartLine {
        public long id;
        public long userId;
        public long goodsId;
        public int quantity;
        public String option;
    }

    private final AppServer server;
    private final Store store;
    final JsonArray categories;
    final JsonArray brands;
    public final Map<Long, JsonObject> goods = new LinkedHashMap<>();
    /** goods id -> the users who collected it */
    public final Map<Long, Set<Long>> likes = new LinkedHashMap<>();
    public final List<CartLine> cart = new ArrayList<>();
    /** user id -> how many goods shares the user made */
    public final Map<Long, Integer> goodsShares = new java.util.concurrent.ConcurrentHashMap<>();
    /** the mall admins (seed "admins"): they may delete any goods and pin goods */
    final Set<Long> admins = new HashSet<>();
    private long nextCartId = 1;

    ShopApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        store.shop = this;
        JsonObject seed = AppServer.seed("/stub-server-shop.json").getAsJsonObject();
        categories = seed.getAsJsonArray("categories");
        brands = seed.getAsJsonArray("brands");
        for (JsonElement e : seed.getAsJsonArray("admins")) {
            admins.add(e.getAsLong());
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.put(g.get("id").getAsLong(), g);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private JsonObject find(Request request) {
        JsonObject g = goods.get(Long.parseLong(request.path.get("id")));
        if (g == null) {
            throw new ApiError(404, "商品不存在");
        }
        return g;
    }

    private JsonObject brand(JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return null;
        }
        for (JsonElement b : brands) {
            if (b.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods as the given user sees it: seller, brand, collect state and member price. */
    JsonObject goodsJson(JsonObject g, User me) {
        JsonObject o = g.deepCopy();
        long id = g.get("id").getAsLong();
        User seller = store.users.get(g.get("user_id").getAsLong());
        if (seller != null) {
            JsonObject user = PeopleApi.userJson(store, seller, me == null ? null : me.id);
            user.addProperty("commodities_count", goods.values().stream()
                    .filter(x -> x.get("user_id").getAsLong() == seller.id && !x.has("deleted_at")).count());
            o.add("user", user);
        }
        o.add("brand", brand(g.get("brand_id")));
        // a goods always carries its photos, empty when it has none
        if (!o.has("photos")) {
            o.add("photos", new JsonArray());
        }
        for (JsonElement p : o.getAsJsonArray("photos")) {
            JsonObject image = p.getAsJsonObject().getAsJsonObject("image");
            image.addProperty("url", store.baseUrl + image.get("url").getAsString());
        }
        if (o.has("content_images")) {
            for (JsonElement p : o.getAsJsonArray("content_images")) {
                p.getAsJsonObject().addProperty("url", store.baseUrl + p.getAsJsonObject().get("url").getAsString());
            }
        }
        o.addProperty("isLiked", me != null && likes.getOrDefault(id, Set.of()).contains(me.id));
        // member goods: the tiers' prices and the price this viewer pays
        if (g.has("type") && "member".equals(g.get("type").getAsString())) {
            JsonObject extra = o.has("extra") && o.get("extra").isJsonObject() ? o.getAsJsonObject("extra") : new JsonObject();
            extra.addProperty("mine", ShopOrderApi.unitPrice(g, me, false));
            o.add("extra", extra);
        }
        // a buyer comments once for each received order of the goods
        if (me != null) {
            for (JsonObject order : store.shopOrders.orders) {
                if (order.get("user_id").getAsLong() == me.id && order.get("commodity_id").getAsLong() == id
                        && "received".equals(order.get("status").getAsString()) && order.get("comment_id").getAsLong() == 0) {
                    o.addProperty("isCan_comment", true);
                    o.addProperty("mall_order_id", order.get("id").getAsLong());
                    break;
                }
            }
        }
        if (me != null && g.has("buy_conditions")) {
            o.add("user_done_stats", doneStats(me));
        }
        return o;
    }

    /** How far the user is in each kind of buy condition, counted from the stored data. */
    private JsonObject doneStats(User me) {
        JsonObject done = new JsonObject();
        done.addProperty("checkin", store.wallet.checkinDays.getOrDefault(me.id, 0));
        done.addProperty("comments", store.feeds.comments.stream().filter(c -> c.userId == me.id).count());
        done.addProperty("invite_users", store.users.values().stream().filter(u -> u.inviterId != null && u.inviterId == me.id).count());
        done.addProperty("share_commodities", goodsShares.getOrDefault(me.id, 0));
        // circles are shared through the share task, which counts them
        done.addProperty("share_topics", store.shares.getOrDefault(me.id, 0));
        done.addProperty("topic_feeds", store.feeds.feeds.values().stream().filter(f -> f.userId == me.id && !f.circles.isEmpty()).count());
        done.addProperty("topics", store.feeds.circles.values().stream().filter(c -> c.creatorId == me.id).count());
        return done;
    }

    private User optionalUser(Request request) {
        return request.token == null ? null : AccountApi.currentUser(store, request);
    }

    /** The fields of a form body (application/x-www-form-urlencoded) or of a JSON body. */
    private static Map<String, String> fields(Request request) {
        Map<String, String> map = new LinkedHashMap<>();
        if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(request.raw, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
                map.put(e.getKey(), e.getValue().isJsonNull() ? null
                        : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return map;
    }

    private static boolean matches(String filter, JsonElement value) {
        return filter == null || filter.isEmpty() || (value != null && !value.isJsonNull() && value.getAsString().equals(filter));
    }

    void register() {
        server.route("GET", "api/v2/mall/categories", request -> categories);
        // sellers: the admins and users with a passed certification
        server.route("GET", "api/v2/mall/commodity/can-publish", request -> {
            User me = AccountApi.currentUser(store, request);
            SettingsApi.Certification c = store.settings.certifications.get(me.id);
            JsonObject o = new JsonObject();
            o.addProperty("can_publish", admins.contains(me.id) || c != null && c.status == 1);
            o.addProperty("is_admin", admins.contains(me.id));
            return o;
        });
        server.route("GET", "api/v2/mall-brands", request -> {
            int offset = request.queryInt("offset", 0);
            int limit = request.queryInt("limit", 15);
            JsonArray page = new JsonArray();
            for (int i = offset; i < brands.size() && i < offset + limit; i++) {
                page.add(brands.get(i));
            }
            return page;
        });
        // goods not deleted, filtered by seller, category, brand, type, keyword and (liked=only)
        // the user's collection; topped goods first (in a category's list, those pinned in the
        // category), then the newest; offset/limit paging
        server.route("GET", "api/v2/mall/commodities", request -> {
            User me = optionalUser(request);
            String keyword = request.query.get("keyword");
            boolean onlyLiked = "only".equals(request.query.get("liked"));
            String category = request.query.get("category_id");
            String pin = category == null || category.isEmpty() || "0".equals(category) ? "topped_at" : "category_topped_at";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : goods.values()) {
                long id = g.get("id").getAsLong();
                if (g.has("deleted_at") || !matches(request.query.get("user_id"), g.get("user_id"))
                        || !matches("0".equals(category) ? null : category, g.get("category_id"))
                        || !matches(request.query.get("brand_id"), g.get("brand_id"))
                        || !matches(request.query.get("type"), g.get("type"))
                        || (keyword != null && !keyword.isEmpty() && !g.get("title").getAsString().contains(keyword))
                        || (onlyLiked && (me == null || !likes.getOrDefault(id, Set.of()).contains(me.id)))) {
                    continue;
                }
                found.add(g);
            }
            found.sort((a, b) -> Boolean.compare(b.has(pin), a.has(pin)) != 0
                    ? Boolean.compare(b.has(pin), a.has(pin))
                    : Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            int offset = request.queryInt("offset", 0);
            int limit = request.queryInt("limit", 20);
            JsonArray page = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + limit; i++) {
                page.add(goodsJson(found.get(i), me));
            }
            return page;
        });
        server.route("GET", "api/v2/mall/commodities/{id}", request -> goodsJson(find(request), optionalUser(request)));
        server.route("PUT", "api/v2/mall/commodities/{id}/like", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject g = find(request);
            if (g.has("deleted_at")) {
                throw new ApiError(404, "商品已被删除");
            }
            likes.computeIfAbsent(g.get("id").getAsLong(), k -> new HashSet<>()).add(me.id);
            return new JsonObject();
        });
        server.route("DELETE", "api/v2/mall/commodities/{id}/like", request -> {
            User me = AccountApi.currentUser(store, request);
            likes.getOrDefault(find(request).get("id").getAsLong(), new HashSet<>()).remove(me.id);
            return new JsonObject();
        });
        // the owner or a mall admin deletes (deleted=true); an admin pins to all or in the category
        server.route("PATCH", "api/v2/mall/commodities/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject g = find(request);
            boolean admin = admins.contains(me.id);
            Map<String, String> f = fields(request);
            if ("true".equals(f.get("deleted"))) {
                if (!admin && g.get("user_id").getAsLong() != me.id) {
                    throw new ApiError(403, "无权删除该商品");
                }
                g.addProperty("deleted_at", now());
            }
            for (String key : new String[]{"topped", "category_topped"}) {
                if (f.get(key) != null) {
                    if (!admin) {
                        throw new ApiError(403, "无权置顶该商品");
                    }
                    if ("true".equals(f.get(key))) {
                        g.addProperty(key + "_at", now());
                    } else {
                        g.remove(key + "_at");
                    }
                }
            }
            if (f.get("title") != null) {
                store.shopSell.edit(g, request, me);
            }
            return goodsJson(g, me);
        });
        server.route("PUT", "api/v2/mall/commodities/{id}/hit-share", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject g = find(request);
            goodsShares.merge(me.id, 1, Integer::sum);
            g.addProperty("shares_count", g.has("shares_count") ? g.get("shares_count").getAsInt() + 1 : 1);
            return new JsonObject();
        });
        server.route("GET", "api/v2/mall/shopping-carts-count", request -> {
            User me = AccountApi.currentUser(store, request);
            int count = 0;
            for (CartLine line : cart) {
                if (line.userId == me.id) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
        server.route("GET", "api/v2/mall/shopping-carts", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonArray lines = new JsonArray();
            for (CartLine line : cart) {
                if (line.userId == me.id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", line.id);
                    o.addProperty("user_id", line.userId);
                    o.addProperty("commodity_id", line.goodsId);
                    o.addProperty("quantity", line.quantity);
                    o.addProperty("commodity_option", line.option);
                    o.add("commodity", goodsJson(goods.get(line.goodsId), me));
                    lines.add(o);
                }
            }
            return lines;
        });
        // the same goods and option again adds to the line's quantity
        server.route("POST", "api/v2/mall/shopping-carts", request -> {
            User me = AccountApi.currentUser(store, request);
            Map<String, String> f = fields(request);
            long goodsId = Long.parseLong(f.get("commodity_id"));
            JsonObject g = goods.get(goodsId);
            if (g == null || g.has("deleted_at")) {
                throw new ApiError(404, "商品已被删除");
            }
            int quantity = f.get("quantity") == null ? 1 : Integer.parseInt(f.get("quantity"));
            if (quantity < 1) {
                throw new ApiError(422, "数量不能小于1");
            }
            String option = f.get("commodity_option");
            for (CartLine line : cart) {
                if (line.userId == me.id && line.goodsId == goodsId && java.util.Objects.equals(line.option, option)) {
                    line.quantity += quantity;
                    return new JsonObject();
                }
            }
            CartLine line = new CartLine();
            line.id = nextCartId++;
            line.userId = me.id;
            line.goodsId = goodsId;
            line.quantity = quantity;
            line.option = option;
            cart.add(line);
            return new JsonObject();
        });
        server.route("PATCH", "api/v2/mall/shopping-carts/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            int quantity = Integer.parseInt(request.required("quantity", "数量"));
            if (quantity < 1) {
                throw new ApiError(422, "数量不能小于1");
            }
            for (CartLine line : cart) {
                if (line.userId == me.id && line.id == Long.parseLong(request.path.get("id"))) {
                    line.quantity = quantity;
                    return new JsonObject();
                }
            }
            throw new ApiError(404, "购物车中没有该商品");
        });
        server.route("POST", "api/v2/mall/shopping-carts/multiple-destroy", request -> {
            User me = AccountApi.currentUser(store, request);
            Set<Long> ids = new HashSet<>();
            if (request.body.has("shopping_cart_ids")) {
                for (JsonElement e : request.body.getAsJsonArray("shopping_cart_ids")) {
                    ids.add(e.getAsLong());
                }
            }
            cart.removeIf(line -> line.userId == me.id && ids.contains(line.id));
            return new JsonObject();
        });
    }
}
