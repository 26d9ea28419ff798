/*
 * Part of the server stand-in (see AppServer): paid knowledge. Categories and items (create, edit,
 * drafts, publish, delete only while unused, pins by an admin, collections), chapters (paid parts
 * shown to the author, buyers and admins only, read marks), orders paid with points or money (money
 * goes through the payment stand-ins and stays unpaid until paid), order lists per user, author
 * and admin, with the author's unread count. A field a body sends as null is absent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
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

public class KnowledgeApi {
    public static class Item {
        public long id, authorId, categoryId, price, score, comments;
        public String title, subtitle, intro, cover, createdAt, deletedAt, toppedAt, categoryToppedAt;
        public int status;
        /** Who collected (liked) the item. */
        public final Set<Long> collectors = new HashSet<>();
    }

    public static class Chapter {
        public long id, knowledgeId;
        public String title, free, paid;
        public int status;
    }

    public static class Order {
        public long id, knowledgeId, userId, authorId, amount, score, lastReadChapter;
        public int payStatus, commentId;
        public String payMethod, remark, createdAt, paidAt, userDeletedAt, shopDeletedAt;
        public boolean authorRead;
    }

    /** The data: seeded categories and items, the admins and who may publish. */
    public static class Data {
        public final Map<Long, String> categories = new LinkedHashMap<>();
        public final Map<Long, Item> items = new LinkedHashMap<>();
        public final Map<Long, Chapter> chapters = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final Set<Long> admins = new HashSet<>();
        /** "all": every user may publish; "verified": only users with a passed certification. */
        public String publish = "verified";
        /** "both" (money and points), "price" or "score". */
        public String pricePolicy = "both";
        public long nextId = 100;

        Data(JsonObject seed) {
            JsonObject k = seed.has("knowledge") ? seed.getAsJsonObject("knowledge") : new JsonObject();
            if (k.has("publish")) {
                publish = k.get("publish").getAsString();
            }
            if (k.has("price_policy")) {
                pricePolicy = k.get("price_policy").getAsString();
            }
            if (k.has("admins")) {
                k.getAsJsonArray("admins").forEach(e -> admins.add(e.getAsLong()));
            }
            if (k.has("categories")) {
                k.getAsJsonArray("categories").forEach(e -> categories.put(e.getAsJsonObject().get("id").getAsLong(),
                        e.getAsJsonObject().get("name").getAsString()));
            }
            if (k.has("items")) {
                for (JsonElement e : k.getAsJsonArray("items")) {
                    JsonObject o = e.getAsJsonObject();
                    Item item = new Item();
                    item.id = o.get("id").getAsLong();
                    item.authorId = o.get("author_id").getAsLong();
                    item.categoryId = o.get("category_id").getAsLong();
                    item.title = o.get("title").getAsString();
                    item.subtitle = o.get("subtitle").getAsString();
                    item.intro = o.get("intro").getAsString();
                    item.price = o.get("price").getAsLong();
                    item.score = o.get("score").getAsLong();
                    item.status = 1;
                    item.createdAt = now();
                    items.put(item.id, item);
                }
            }
        }

        /** A feed commenting on a bought item: only its buyer, on a paid order of that item, once. */
        void comment(User me, long orderId, long knowledgeId, long feedId) {
            Order order = orders.stream().filter(o -> o.id == orderId).findFirst()
                    .orElseThrow(() -> new ApiError(404, "订单不存在"));
            if (order.userId != me.id || order.knowledgeId != knowledgeId || order.payStatus != 1) {
                throw new ApiError(403, "只有买家可以评价该订单");
            }
            if (order.commentId != 0) {
                throw new ApiError(422, "该订单已评价");
            }
            order.commentId = (int) feedId;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    KnowledgeApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = store.knowledge;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private Long viewer(Request request) {
        return request.token == null ? null : store.tokens.get(request.token);
    }

    private boolean isAdmin(Long userId) {
        return userId != null && data.admins.contains(userId);
    }

    static boolean canPublish(Store store, User user) {
        if ("all".equals(store.knowledge.publish)) {
            return true;
        }
        SettingsApi.Certification c = store.settings.certifications.get(user.id);
        return c != null && c.status == 1;
    }

    private Item item(String id) {
        Item item = data.items.get(Long.parseLong(id));
        if (item == null) {
            throw new ApiError(404, "知识不存在");
        }
        return item;
    }

    private boolean bought(Item item, Long userId) {
        return userId != null && data.orders.stream().anyMatch(o -> o.knowledgeId == item.id && o.userId == userId && o.payStatus == 1);
    }

    private boolean canRead(Item item, Long userId) {
        return userId != null && (item.authorId == userId || isAdmin(userId) || bought(item, userId));
    }

    private long orderCount(Item item) {
        return data.orders.stream().filter(o -> o.knowledgeId == item.id && o.payStatus == 1).count();
    }

    private JsonObject category(long id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", data.categories.get(id));
        o.addProperty("knowledge_count", data.items.values().stream().filter(i -> i.categoryId == id && i.status == 1 && i.deletedAt == null).count());
        return o;
    }

    JsonObject itemJson(Item item, Long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", item.id);
        o.addProperty("author_id", item.authorId);
        o.addProperty("category_id", item.categoryId);
        o.addProperty("title", item.title);
        o.addProperty("subtitle", item.subtitle);
        o.addProperty("intro", item.intro);
        o.addProperty("price", item.price);
        o.addProperty("score", item.score);
        o.addProperty("status", item.status);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", item.cover == null ? "" : item.cover);
        o.add("cover", cover);
        o.addProperty("created_at", item.createdAt);
        o.addProperty("deleted_at", item.deletedAt);
        o.addProperty("topped_at", item.toppedAt);
        o.addProperty("category_topped_at", item.categoryToppedAt);
        o.addProperty("likes_count", item.collectors.size());
        o.addProperty("comments_count", item.comments);
        o.addProperty("orders_count", orderCount(item));
        o.addProperty("liked", viewer != null && item.collectors.contains(viewer));
        o.addProperty("purchased", bought(item, viewer));
        long pub = data.chapters.values().stream().filter(c -> c.knowledgeId == item.id && c.status == 1).count();
        o.addProperty("chapters_count", data.chapters.values().stream().filter(c -> c.knowledgeId == item.id).count());
        o.addProperty("chapters_pub_count", pub);
        o.add("author", AccountApi.userJson(store, store.user(item.authorId)));
        o.add("category", category(item.categoryId));
        return o;
    }

    private JsonObject chapterJson(Chapter chapter, Long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", chapter.id);
        o.addProperty("knowledge_id", chapter.knowledgeId);
        o.addProperty("title", chapter.title);
        o.addProperty("status", chapter.status);
        o.addProperty("published", chapter.status == 1);
        o.addProperty("free_content", chapter.free);
        o.addProperty("paid_content", canRead(data.items.get(chapter.knowledgeId), viewer) ? chapter.paid : null);
        o.addProperty("has_paid_content", chapter.paid != null && !chapter.paid.isEmpty());
        return o;
    }

    private JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("commodity_id", order.knowledgeId);
        o.addProperty("user_id", order.userId);
        o.addProperty("shopkeeper_id", order.authorId);
        o.addProperty("total_amount", order.amount);
        o.addProperty("total_score", order.score);
        o.addProperty("pay_method", order.payMethod);
        o.addProperty("pay_status", order.payStatus);
        o.addProperty("user_remark", order.remark);
        o.addProperty("comment_id", order.commentId);
        o.addProperty("last_read_cid", order.lastReadChapter);
        o.addProperty("created_at", order.createdAt);
        o.addProperty("paid_at", order.paidAt);
        o.addProperty("user_deleted_at", order.userDeletedAt);
        o.addProperty("shop_deleted_at", order.shopDeletedAt);
        o.add("user", AccountApi.userJson(store, store.user(order.userId)));
        o.add("author", AccountApi.userJson(store, store.user(order.authorId)));
        Item item = data.items.get(order.knowledgeId);
        o.add("knowledge", itemJson(item, order.userId));
        return o;
    }

    private Order order(String id, User user) {
        for (Order o : data.orders) {
            if (o.id == Long.parseLong(id) && (o.userId == user.id || o.authorId == user.id || isAdmin(user.id))) {
                return o;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    private static boolean flag(Request r, String name) {
        JsonElement e = r.body.get(name);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsInt() != 0);
    }

    /** The app's client sends nulls: a field sent as null is absent. */
    static void absentNulls(Request r) {
        r.body.entrySet().removeIf(e -> e.getValue().isJsonNull());
    }

    /** Checks and sets an item's fields from a create or edit body. */
    private void fill(Item item, Request r, boolean create) {
        if (create || r.body.has("title")) {
            item.title = r.required("title", "标题");
            item.subtitle = r.required("subtitle", "副标题");
            item.intro = r.required("intro", "简介");
        }
        if (r.body.has("cover") && !r.body.get("cover").isJsonNull()) {
            item.cover = r.str("cover");
        } else if (create) {
            throw new ApiError(422, "封面不能为空");
        }
        if (r.body.has("category_id") && r.body.get("category_id").getAsLong() != 0) {
            if (!data.categories.containsKey(r.body.get("category_id").getAsLong())) {
                throw new ApiError(422, "分类不存在");
            }
            item.categoryId = r.body.get("category_id").getAsLong();
        } else if (create) {
            throw new ApiError(422, "分类不能为空");
        }
        if (r.body.has("price")) {
            item.price = r.body.get("price").getAsLong();
        }
        if (r.body.has("score")) {
            item.score = r.body.get("score").getAsLong();
        }
        if (item.price < 0 || item.score < 0) {
            throw new ApiError(422, "价格不正确");
        }
        if (r.body.has("status") && !r.body.get("status").isJsonNull()) {
            item.status = r.body.get("status").getAsInt() == 1 ? 1 : 0;
        }
    }

    void register() {
        server.route("GET", "api/v2/knowledge/can-publish", r -> {
            JsonObject o = new JsonObject();
            User user = AccountApi.currentUser(store, r);
            o.addProperty("can_publish", canPublish(store, user));
            o.addProperty("is_admin", isAdmin(user.id));
            return o;
        });
        server.route("GET", "api/v2/knowledge/categories", r -> {
            JsonArray list = new JsonArray();
            data.categories.keySet().forEach(id -> list.add(category(id)));
            return list;
        });
        server.route("POST", "api/v2/knowledge/categories", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            if (!isAdmin(user.id)) {
                throw new ApiError(403, "没有权限");
            }
            String name = r.required("name", "分类名");
            if (data.categories.containsValue(name)) {
                throw new ApiError(422, "分类已存在");
            }
            long id = ++data.nextId;
            data.categories.put(id, name);
            return category(id);
        });
        server.route("GET", "api/v2/knowledge", r -> {
            Long viewer = viewer(r);
            String status = r.query.getOrDefault("status", "1");
            String userId = r.query.get("user_id");
            String categoryId = r.query.get("category_id");
            String keyword = r.query.get("keyword");
            boolean collect = "only".equals(r.query.get("collect"));
            List<Item> found = new ArrayList<>();
            for (Item item : data.items.values()) {
                boolean mine = viewer != null && item.authorId == viewer;
                if (item.deletedAt != null || !status.contains(String.valueOf(item.status)) || (item.status != 1 && !mine)
                        || (userId != null && !userId.isEmpty() && item.authorId != Long.parseLong(userId))
                        || (categoryId != null && !categoryId.isEmpty() && item.categoryId != Long.parseLong(categoryId))
                        || (keyword != null && !keyword.isEmpty() && !item.title.contains(keyword))
                        || (collect && (viewer == null || !item.collectors.contains(viewer)))) {
                    continue;
                }
                found.add(item);
            }
            boolean inCategory = categoryId != null && !categoryId.isEmpty();
            found.sort((a, b) -> {
                String ta = inCategory ? a.categoryToppedAt : a.toppedAt;
                String tb = inCategory ? b.categoryToppedAt : b.toppedAt;
                return ta != null && tb == null ? -1 : ta == null && tb != null ? 1 : Long.compare(b.id, a.id);
            });
            int offset = r.queryInt("offset", 0);
            int limit = r.queryInt("limit", 15);
            JsonArray list = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                list.add(itemJson(found.get(i), viewer));
            }
            return list;
        });
        server.route("POST", "api/v2/knowledge", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            if (!canPublish(store, user)) {
                throw new ApiError(403, "没有发布知识的权限");
            }
            Item item = new Item();
            fill(item, r, true);
            item.id = ++data.nextId;
            item.authorId = user.id;
            item.createdAt = now();
            data.items.put(item.id, item);
            return itemJson(item, user.id);
        });
        server.route("PATCH", "api/v2/knowledge/{id}", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Item item = item(r.path.get("id"));
            if (item.deletedAt != null) {
                throw new ApiError(404, "知识已被删除");
            }
            boolean pin = r.body.has("topped") || r.body.has("category_topped");
            if (pin) {
                if (!isAdmin(user.id)) {
                    throw new ApiError(403, "没有权限");
                }
                if (r.body.has("topped")) {
                    item.toppedAt = flag(r, "topped") ? now() : null;
                }
                if (r.body.has("category_topped")) {
                    item.categoryToppedAt = flag(r, "category_topped") ? now() : null;
                }
            } else {
                if (item.authorId != user.id) {
                    throw new ApiError(403, "没有权限");
                }
                fill(item, r, false);
            }
            return itemJson(item, user.id);
        });
        server.route("DELETE", "api/v2/knowledge/{id}", r -> {
            User user = AccountApi.currentUser(store, r);
            Item item = item(r.path.get("id"));
            if (item.authorId != user.id && !isAdmin(user.id)) {
                throw new ApiError(403, "没有权限");
            }
            if (!item.collectors.isEmpty() || item.comments > 0 || orderCount(item) > 0) {
                throw new ApiError(422, "已有点赞、评论或购买，不能删除");
            }
            item.deletedAt = now();
            return new JsonObject();
        });
        server.route("POST", "api/v2/knowledge/{id}/collection", r -> {
            User user = AccountApi.currentUser(store, r);
            Item item = item(r.path.get("id"));
            if (item.deletedAt != null) {
                throw new ApiError(422, "知识已被删除");
            }
            item.collectors.add(user.id);
            return new JsonObject();
        });
        server.route("DELETE", "api/v2/knowledge/{id}/collection", r -> {
            item(r.path.get("id")).collectors.remove(AccountApi.currentUser(store, r).id);
            return new JsonObject();
        });
        server.route("GET", "api/v2/knowledge/{id}/chapters", r -> {
            Long viewer = viewer(r);
            Item item = item(r.path.get("id"));
            JsonArray list = new JsonArray();
            data.chapters.values().stream().filter(c -> c.knowledgeId == item.id && (c.status == 1 || (viewer != null && item.authorId == viewer)))
                    .forEach(c -> list.add(chapterJson(c, viewer)));
            return list;
        });
        server.route("POST", "api/v2/knowledge/chapters", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Chapter chapter = new Chapter();
            chapter.knowledgeId = r.body.get("knowledge_id").getAsLong();
            Item item = item(String.valueOf(chapter.knowledgeId));
            if (item.authorId != user.id) {
                throw new ApiError(403, "没有权限");
            }
            chapterFill(chapter, r);
            chapter.id = ++data.nextId;
            data.chapters.put(chapter.id, chapter);
            return chapterJson(chapter, user.id);
        });
        // One chapter; "with" adds prev/next (among the chapters the viewer may see) and the knowledge.
        server.route("GET", "api/v2/knowledge/chapters/{id}", r -> {
            Long viewer = viewer(r);
            Chapter chapter = data.chapters.get(Long.parseLong(r.path.get("id")));
            Item item = chapter == null ? null : data.items.get(chapter.knowledgeId);
            boolean own = item != null && viewer != null && item.authorId == viewer;
            if (item == null || (chapter.status != 1 && !own)) {
                throw new ApiError(404, "章节不存在");
            }
            JsonObject o = chapterJson(chapter, viewer);
            String with = r.query.getOrDefault("with", "");
            List<Chapter> seen = new ArrayList<>();
            data.chapters.values().stream().filter(c -> c.knowledgeId == item.id && (c.status == 1 || own)).forEach(seen::add);
            int at = seen.indexOf(chapter);
            if (with.contains("prev") && at > 0) {
                o.add("prev", chapterJson(seen.get(at - 1), viewer));
            }
            if (with.contains("next") && at < seen.size() - 1) {
                o.add("next", chapterJson(seen.get(at + 1), viewer));
            }
            if (with.contains("knowledge")) {
                // prev/next carry it too: the reader opens them as the next current chapter
                for (String side : new String[]{"", "prev", "next"}) {
                    JsonObject c = side.isEmpty() ? o : o.getAsJsonObject(side);
                    if (c != null) {
                        c.add("knowledge", itemJson(item, viewer));
                    }
                }
            }
            return o;
        });
        server.route("DELETE", "api/v2/knowledge/chapters/{id}", r -> {
            User user = AccountApi.currentUser(store, r);
            Chapter chapter = data.chapters.get(Long.parseLong(r.path.get("id")));
            if (chapter == null) {
                throw new ApiError(404, "章节不存在");
            }
            if (data.items.get(chapter.knowledgeId).authorId != user.id && !isAdmin(user.id)) {
                throw new ApiError(403, "没有权限");
            }
            data.chapters.remove(chapter.id);
            return new JsonObject();
        });
        server.route("PATCH", "api/v2/knowledge/chapters/{id}", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Chapter chapter = data.chapters.get(Long.parseLong(r.path.get("id")));
            if (chapter == null) {
                throw new ApiError(404, "章节不存在");
            }
            if (data.items.get(chapter.knowledgeId).authorId != user.id) {
                throw new ApiError(403, "没有权限");
            }
            chapterFill(chapter, r);
            return chapterJson(chapter, user.id);
        });
        server.route("POST", "api/v2/knowledge/orders", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Item item = item(r.str("knowledge_id"));
            if (item.deletedAt != null || item.status != 1) {
                throw new ApiError(422, "知识已被删除");
            }
            if (item.authorId == user.id || bought(item, user.id)) {
                throw new ApiError(422, "无需购买");
            }
            // pay_score: the points spent on the item's points price (all of it when not sent);
            // the part not covered is paid in money at the recharge ratio.
            long payScore = r.body.has("pay_score") && !r.body.get("pay_score").isJsonNull() ? r.body.get("pay_score").getAsLong() : item.score;
            if (payScore < 0 || payScore > item.score) {
                throw new ApiError(422, "积分抵扣不正确");
            }
            if (user.score < payScore) {
                throw new ApiError(422, "integration_check");
            }
            long ratio = Math.max(1, store.wallet.config.getAsJsonObject("currency").get("recharge_ratio").getAsLong());
            Order order = new Order();
            order.id = ++data.nextId;
            order.knowledgeId = item.id;
            order.userId = user.id;
            order.authorId = item.authorId;
            order.score = payScore;
            order.amount = item.price + (item.score - payScore) / ratio;
            order.remark = r.str("user_remark");
            order.payMethod = r.str("pay_method");
            order.createdAt = now();
            if (order.amount > 0 && order.payMethod == null) {
                throw new ApiError(422, "请选择支付方式");
            }
            data.orders.add(order);
            JsonObject o;
            if (order.amount == 0) {
                paid(order);
                o = orderJson(order);
            } else {
                // Money goes through the payment SDK; the order stays unpaid until its notice.
                o = orderJson(order);
                JsonObject pay = new JsonObject();
                String yuan = BigDecimal.valueOf(order.amount, 2).toPlainString();
                // The sign field carries a plain query string with no signature in it, unlike an
                // Alipay app-payment order string, which the Alipay SDK takes only with the
                // merchant's signature and sign type appended.
                pay.addProperty("sign", "out_trade_no=KN" + order.id + "&total_amount=" + yuan
                        + "&subject=" + URLEncoder.encode(item.title, StandardCharsets.UTF_8)
                        + "&notify_url=" + URLEncoder.encode(store.baseUrl + "api/v2/knowledge/orders/notify", StandardCharsets.UTF_8));
                pay.addProperty("prepayid", store.wechatPrepayId("KN" + order.id, yuan, "api/v2/knowledge/orders/notify"));
                // The partner id is fixed and the nonce is built from the order id, and no sign
                // field is sent, unlike WeChat Pay's app payment, which takes the merchant's id, a
                // random nonce and a signature over these fields.
                pay.addProperty("partnerid", "stub");
                pay.addProperty("noncestr", "kn" + order.id);
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("packagestr", "Sign=WXPay");
                o.add("pay_data", pay);
            }
            return o;
        });
        // Alipay's or WeChat's notice that an order's trade succeeded.
        server.route("POST", "api/v2/knowledge/orders/notify", r -> {
            String tradeNo = r.required("out_trade_no", "订单号");
            for (Order order : data.orders) {
                if (("KN" + order.id).equals(tradeNo)) {
                    if (BigDecimal.valueOf(order.amount, 2).compareTo(new BigDecimal(r.required("total_amount", "金额"))) != 0) {
                        throw new ApiError(422, "金额不符");
                    }
                    if (order.payStatus == 0 && "TRADE_SUCCESS".equals(r.str("trade_status"))) {
                        paid(order);
                    }
                    return "success";
                }
            }
            throw new ApiError(404, "订单不存在");
        });
        server.route("GET", "api/v2/knowledge/orders/{id}", r -> orderJson(order(r.path.get("id"), AccountApi.currentUser(store, r))));
        server.route("GET", "api/v2/knowledge/orders", r -> {
            User user = AccountApi.currentUser(store, r);
            String type = r.query.getOrDefault("user_type", "user");
            if ("admin".equals(type) && !isAdmin(user.id)) {
                throw new ApiError(403, "没有权限");
            }
            String status = r.query.getOrDefault("pay_status", "1");
            int after = r.queryInt("after", 0);
            int limit = r.queryInt("limit", 15);
            int offset = r.queryInt("offset", 0);
            List<Order> found = new ArrayList<>();
            for (int i = data.orders.size() - 1; i >= 0; i--) {
                Order o = data.orders.get(i);
                boolean mine = "user".equals(type) ? o.userId == user.id && o.userDeletedAt == null
                        : "author".equals(type) ? o.authorId == user.id && o.shopDeletedAt == null : true;
                if (mine && status.contains(String.valueOf(o.payStatus)) && (after == 0 || o.id < after)) {
                    found.add(o);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                Order o = found.get(i);
                if ("author".equals(type)) {
                    o.authorRead = true;
                }
                list.add(orderJson(o));
            }
            return list;
        });
        // After the fixed paths (categories, orders, can-publish) that the same pattern matches.
        server.route("GET", "api/v2/knowledge/{id}", r -> {
            Item item = item(r.path.get("id"));
            Long viewer = viewer(r);
            if (item.status != 1 && (viewer == null || (item.authorId != viewer && !isAdmin(viewer)))) {
                throw new ApiError(404, "知识不存在");
            }
            return itemJson(item, viewer);
        });
        server.route("PATCH", "api/v2/knowledge/orders/{id}", r -> {
            absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Order order = order(r.path.get("id"), user);
            if (r.body.has("last_read_cid") && order.userId == user.id) {
                order.lastReadChapter = r.body.get("last_read_cid").getAsLong();
            }
            if (flag(r, "user_deleted") && order.userId == user.id) {
                order.userDeletedAt = now();
            }
            if (flag(r, "shop_deleted") && order.authorId == user.id) {
                order.shopDeletedAt = now();
            }
            if (flag(r, "admin_deleted") && isAdmin(user.id)) {
                data.orders.remove(order);
            }
            return orderJson(order);
        });
    }

    /** A paid order: its points are taken, the item opens to the buyer, and the author gets the order notice. */
    private void paid(Order order) {
        User user = store.user(order.userId);
        user.score -= order.score;
        order.payStatus = 1;
        order.paidAt = now();
        // the author's order notice (cleared when the author opens the sold orders)
        store.messages.addNotice(order.authorId, "selling_knowledge", user.name + " 购买了《" + data.items.get(order.knowledgeId).title + "》", user.id);
    }

    private void chapterFill(Chapter chapter, Request r) {
        chapter.title = r.required("title", "标题");
        chapter.free = r.str("free_content");
        chapter.paid = r.str("paid_content");
        if ((chapter.free == null || chapter.free.isEmpty()) && (chapter.paid == null || chapter.paid.isEmpty())) {
            throw new ApiError(422, "内容不能为空");
        }
        chapter.status = flag(r, "published") || flag(r, "status") ? 1 : 0;
    }
}
