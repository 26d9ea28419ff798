/*
 * Part of the server stand-in (see AppServer): selling goods. Publishing (only sellers: the mall
 * admins and users with a passed certification, as can-publish answers) and editing goods (owner
 * only, through ShopApi's PATCH), and the merchant contact info (get, check, update), seeded from
 * stub-server-sell.json. Prices and limits are checked as the server would.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

/**
 * Loads merchant contact records into the merchants map, keyed by user_id, from the seed when
 * built. The POST commodities route checks canPublish, gives the new goods an id one past the
 * largest existing key (1 when there are none), records the owner and passes the body through
 * apply. apply validates the body, then copies FIELDS, removing any that are absent or null, and
 * resolves image nodes through uploaded against store.settings.files. edit calls apply only after
 * an owner check. The shop-info routes read and replace merchant records, keeping the stored QR
 * file id when none is sent.
 */
public class ShopSellApi {
    private static final String[] FIELDS = {"category_id", "brand_id", "title", "top_text", "bottom_text", "type", "price",
            "market_price", "score", "freight", "extra", "sku", "buy_limit_days", "buy_limit_qty", "order_min_qty",
            "order_max_qty", "buying_read", "remote_areas"};

    private final AppServer server;
    private final Store store;
    /** user id -> merchant contact info {phone, weChat, qrCode: the QR picture's file id} */
    public final Map<Long, JsonObject> merchants = new LinkedHashMap<>();

    ShopSellApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        JsonObject seed = AppServer.seed("/stub-server-sell.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            merchants.put(e.getAsJsonObject().get("user_id").getAsLong(), e.getAsJsonObject());
        }
    }

    /** The same rule as can-publish. */
    boolean canPublish(User me) {
        SettingsApi.Certification c = store.settings.certifications.get(me.id);
        return store.shop.admins.contains(me.id) || c != null && c.status == 1;
    }

    private static int intOf(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * Checks the goods fields and copies them into g; photos and content images as the served
     * addresses of the uploaded files their nodes name.
     */
    void apply(JsonObject g, JsonObject body) {
        JsonElement title = body.get("title");
        if (title == null || title.isJsonNull() || title.getAsString().trim().isEmpty()) {
            throw new ApiError(422, "请输入商品名称");
        }
        boolean score = "score".equals(body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "member");
        if (!score && intOf(body, "price") <= 0 || score && intOf(body, "score") <= 0) {
            throw new ApiError(422, "商品价格必须大于0");
        }
        JsonElement category = body.get("category_id");
        boolean found = false;
        for (JsonElement c : store.shop.categories) {
            found |= category != null && !category.isJsonNull() && c.getAsJsonObject().get("id").getAsLong() == category.getAsLong();
        }
        if (!found) {
            throw new ApiError(422, "请选择商品分类");
        }
        for (String key : new String[]{"buy_limit_days", "buy_limit_qty", "order_min_qty", "order_max_qty"}) {
            if (intOf(body, key) < 0 || intOf(body, key) > 65535) {
                throw new ApiError(422, "数量不能超过65535");
            }
        }
        if (intOf(body, "buy_limit_days") > 0 && intOf(body, "buy_limit_qty") <= 0) {
            throw new ApiError(422, "请输入限购总件数");
        }
        for (String key : FIELDS) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                g.add(key, body.get(key).deepCopy());
            } else {
                g.remove(key);
            }
        }
        if (body.has("content_images") && body.get("content_images").isJsonArray()) {
            JsonArray images = new JsonArray();
            for (JsonElement node : body.getAsJsonArray("content_images")) {
                JsonObject image = uploaded(node.getAsString());
                image.addProperty("node", image.get("file").getAsLong());
                images.add(image);
            }
            g.add("content_images", images);
        } else {
            g.remove("content_images");
        }
        if (body.has("photos") && body.get("photos").isJsonArray() && body.getAsJsonArray("photos").size() > 0) {
            JsonArray photos = new JsonArray();
            for (JsonElement p : body.getAsJsonArray("photos")) {
                JsonElement node = p.getAsJsonObject().get("image");
                if (node == null || node.isJsonNull()) {
                    return;
                }
                JsonObject image = uploaded(node.getAsString());
                image.addProperty("node", node.getAsString());
                JsonObject o = new JsonObject();
                o.add("image", image);
                photos.add(o);
            }
            g.add("photos", photos);
        }
    }

    /** An uploaded file by its storage node ("public:12", or its id): its served address, id and size. */
    private JsonObject uploaded(String node) {
        String id = node.substring(node.lastIndexOf(':') + 1);
        SettingsApi.StoredFile file = id.matches("\\d+") ? store.settings.files.get(Long.parseLong(id)) : null;
        if (file == null) {
            throw new ApiError(422, "图片不存在");
        }
        JsonObject image = new JsonObject();
        image.addProperty("url", "api/v2/files/" + file.id);
        image.addProperty("file", file.id);
        try {
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file.bytes));
            if (picture != null) {
                image.addProperty("width", picture.getWidth());
                image.addProperty("height", picture.getHeight());
            }
        } catch (java.io.IOException e) {
            // not a picture: no size
        }
        return image;
    }

    /** ShopApi's PATCH with goods fields: only the owner edits. */
    void edit(JsonObject g, Request request, User me) {
        if (g.get("user_id").getAsLong() != me.id) {
            throw new ApiError(403, "无权编辑该商品");
        }
        apply(g, request.body);
    }

    private JsonObject merchantJson(User me) {
        JsonObject m = merchants.get(me.id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", me.id);
        if (m != null) {
            o.add("phone", m.get("phone"));
            o.add("weChat", m.get("weChat"));
            if (m.has("qrCode")) {
                JsonObject qrCode = new JsonObject();
                qrCode.addProperty("url", store.baseUrl + "api/v2/files/" + m.get("qrCode").getAsLong());
                o.add("qrCode", qrCode);
            }
        }
        return o;
    }

    void register() {
        server.route("POST", "api/v2/mall/commodities", request -> {
            User me = AccountApi.currentUser(store, request);
            if (!canPublish(me)) {
                throw new ApiError(403, "您没有发布商品的权限");
            }
            JsonObject g = new JsonObject();
            long id = 1;
            for (long k : store.shop.goods.keySet()) {
                id = Math.max(id, k + 1);
            }
            g.addProperty("id", id);
            g.addProperty("user_id", me.id);
            apply(g, request.body);
            store.shop.goods.put(id, g);
            return store.shop.goodsJson(g, me);
        });
        server.route("GET", "api/v2/mall/shop-info", request -> merchantJson(AccountApi.currentUser(store, request)));
        // a seller may publish once the contact info is on file
        server.route("GET", "api/v2/mall/shop-info-check", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject o = new JsonObject();
            o.addProperty("status", merchants.containsKey(me.id));
            o.addProperty("is_original", store.shop.admins.contains(me.id));
            return o;
        });
        server.route("POST", "api/v2/mall/shop-info", request -> {
            User me = AccountApi.currentUser(store, request);
            String phone = request.body.has("phone") && !request.body.get("phone").isJsonNull() ? request.body.get("phone").getAsString() : "";
            String weChat = request.body.has("weChat") && !request.body.get("weChat").isJsonNull() ? request.body.get("weChat").getAsString() : "";
            if (phone.isEmpty() && weChat.isEmpty()) {
                throw new ApiError(422, "请填写手机号或微信号");
            }
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new ApiError(422, "手机号格式不正确");
            }
            JsonObject m = new JsonObject();
            m.addProperty("user_id", me.id);
            m.addProperty("phone", phone);
            m.addProperty("weChat", weChat);
            // the QR picture by its file node ("channel:id" or the id); none sent keeps the one on file
            JsonElement qrCode = request.body.get("qrCode");
            if (qrCode != null && !qrCode.isJsonNull()) {
                String id = qrCode.getAsString().substring(qrCode.getAsString().indexOf(':') + 1);
                if (!id.matches("\\d+") || !store.settings.files.containsKey(Long.parseLong(id))) {
                    throw new ApiError(422, "二维码图片不存在");
                }
                m.addProperty("qrCode", Long.parseLong(id));
            } else if (merchants.containsKey(me.id) && merchants.get(me.id).has("qrCode")) {
                m.add("qrCode", merchants.get(me.id).get("qrCode"));
            }
            merchants.put(me.id, m);
            return new JsonObject();
        });
    }
}
