/*
 * Part of the server stand-in (see AppServer): the users' delivery addresses (one default each)
 * and the shop's orders. Orders are kept per buyer; see the order routes for their rules.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class ShopOrderApi {
    private final AppServer server;
    private final Store store;
    /** every user's addresses: {id, user_id, name, phone, province, city, county, detail, postcode, is_default} */
    public final List<JsonObject> addresses = new ArrayList<>();
    private long nextAddressId = 1;
    /** every order: the order's JSON as the app reads it plus "status" (unpaid, paid, shipped, received) */
    public final List<JsonObject> orders = new ArrayList<>();
    private long nextOrderId = 1;

    ShopOrderApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        store.shopOrders = this;
    }

    JsonObject address(User me, String id) {
        for (JsonObject a : addresses) {
            if (a.get("id").getAsString().equals(id) && a.get("user_id").getAsLong() == me.id) {
                return a;
            }
        }
        throw new ApiError(404, "收货地址不存在");
    }

    /** Writes the fields sent; a new default address takes the flag from the user's others. */
    private JsonObject fill(User me, JsonObject a, Request request) {
        for (String f : new String[]{"name", "phone", "province", "city", "county", "detail", "postcode"}) {
            if (request.body.has(f)) {
                a.add(f, request.body.get(f));
            }
        }
        for (String f : new String[]{"name", "phone", "province", "detail"}) {
            if (!a.has(f) || a.get(f).isJsonNull() || a.get(f).getAsString().trim().isEmpty()) {
                throw new ApiError(422, "收货信息不完整");
            }
        }
        boolean isDefault = request.body.has("is_default") && request.body.get("is_default").getAsBoolean();
        if (isDefault) {
            for (JsonObject other : addresses) {
                if (other.get("user_id").getAsLong() == me.id) {
                    other.addProperty("is_default", false);
                }
            }
        }
        a.addProperty("is_default", isDefault);
        return a;
    }

    /**
     * A new order of one goods for the user (not yet kept): the rules on stock, limits and areas,
     * its price, and the points it takes (paid at once). "pay_amount" is what is left to pay.
     */
    private JsonObject newOrder(User me, long goodsId, int quantity, String optionName, boolean orig, JsonObject address, long points) {
        JsonObject g = store.shop.goods.get(goodsId);
        if (g == null || g.has("deleted_at")) {
            throw new ApiError(404, "商品已被删除");
        }
        int min = intOf(g, "order_min_qty");
        int max = intOf(g, "order_max_qty");
        if (quantity < 1 || (!orig && min > 0 && quantity < min)) {
            throw refused("order_min_qty", "每单最少购买" + Math.max(1, min) + "件");
        }
        if (!orig && max > 0 && quantity > max) {
            throw refused("order_min_qty", "每单最多购买" + max + "件");
        }
        if (g.has("remote_areas")) {
            for (JsonElement area : g.getAsJsonArray("remote_areas")) {
                if (address.get("province").getAsString().contains(area.getAsString())) {
                    throw refused("unsupported_area", "该商品不支持配送到当前地址");
                }
            }
        }
        int limitQty = intOf(g, "buy_limit_qty");
        if (limitQty > 0) {
            long since = intOf(g, "buy_limit_days") > 0 ? System.currentTimeMillis() - intOf(g, "buy_limit_days") * 86400000L : 0;
            int bought = 0;
            for (JsonObject o : orders) {
                if (o.get("user_id").getAsLong() == me.id && o.get("commodity_id").getAsLong() == g.get("id").getAsLong()
                        && o.get("created_ms").getAsLong() >= since) {
                    bought += o.get("quantity").getAsInt();
                }
            }
            if (bought + quantity > limitQty) {
                throw refused("buy_limit_qty_and_days", "超出限购数量，还可购买" + Math.max(0, limitQty - bought) + "件");
            }
        }
        JsonObject option = null;
        if (g.has("sku") && !g.getAsJsonArray("sku").isEmpty()) {
            for (JsonElement e : g.getAsJsonArray("sku")) {
                if (e.getAsJsonObject().get("name").getAsString().equals(optionName)) {
                    option = e.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new ApiError(422, "请选择商品款式");
            }
            if (option.get("inventory").getAsInt() < quantity) {
                throw refused("inventory", "库存不足");
            }
        }
        long extra = option == null || !option.has("extra") ? 0 : option.get("extra").getAsLong();
        long freight = g.get("freight").getAsLong();
        long amount;
        long score = 0;
        if ("score".equals(g.get("type").getAsString()) && !orig) {
            // points first, the part the user's points don't cover is paid in money (1 point = 1 fen)
            long needed = (g.get("score").getAsLong() + extra) * quantity;
            score = Math.min(needed, points);
            amount = g.get("price").getAsLong() * quantity + freight + (needed - score);
        } else {
            amount = (unitPrice(g, me, orig) + extra) * quantity + freight;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextOrderId++);
        o.addProperty("user_id", me.id);
        o.addProperty("commodity_id", g.get("id").getAsLong());
        o.addProperty("shopkeeper_id", g.get("user_id").getAsLong());
        o.addProperty("quantity", quantity);
        o.addProperty("total_score", score);
        o.addProperty("total_amount", amount);
        o.addProperty("pay_amount", amount);
        o.addProperty("commodity_option", optionName);
        o.add("address", address.deepCopy());
        o.addProperty("created_at", now());
        o.addProperty("created_ms", System.currentTimeMillis());
        o.addProperty("comment_id", 0);
        o.addProperty("expresses_count", 0);
        o.addProperty("status", "unpaid");
        o.addProperty("trade_no", "GO" + o.get("id").getAsLong());
        return o;
    }

    /** Keeps a new order: its points are spent and its option's stock lowered. */
    private void keep(User me, JsonObject o) {
        me.score -= o.get("total_score").getAsLong();
        JsonObject g = store.shop.goods.get(o.get("commodity_id").getAsLong());
        if (g.has("sku") && !o.get("commodity_option").isJsonNull()) {
            for (JsonElement e : g.getAsJsonArray("sku")) {
                JsonObject option = e.getAsJsonObject();
                if (option.get("name").getAsString().equals(o.get("commodity_option").getAsString())) {
                    option.addProperty("inventory", option.get("inventory").getAsInt() - o.get("quantity").getAsInt());
                }
            }
        }
        orders.add(o);
    }

    void register() {
        server.route("GET", "api/v2/user/addresses", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonArray list = new JsonArray();
            for (JsonObject a : addresses) {
                if (a.get("user_id").getAsLong() == me.id) {
                    list.add(a);
                }
            }
            return list;
        });
        server.route("POST", "api/v2/user/addresses", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject a = new JsonObject();
            a.addProperty("id", nextAddressId);
            a.addProperty("user_id", me.id);
            fill(me, a, request);
            nextAddressId++;
            addresses.add(a);
            return a;
        });
        server.route("PATCH", "api/v2/user/addresses/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject a = address(me, request.path.get("id")).deepCopy();
            fill(me, a, request);
            JsonObject old = address(me, request.path.get("id"));
            for (String k : a.keySet()) {
                old.add(k, a.get(k));
            }
            return old;
        });
        server.route("DELETE", "api/v2/user/addresses/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            addresses.remove(address(me, request.path.get("id")));
            return new JsonObject();
        });
            // One goods bought: the server's rules on stock, limits, areas and price; points are paid at
        // once, money through Alipay / WeChat (the order stays unpaid until the payment's notice).
        server.route("POST", "api/v2/mall/orders", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject address = address(me, request.required("address_id", "收货地址"));
            String payMethod = request.str("pay_method");
            JsonObject o = newOrder(me, Long.parseLong(request.required("commodity_id", "商品")), Integer.parseInt(request.required("quantity", "数量")),
                    request.str("commodity_option"), "true".equals(request.str("is_orig_price")), address, me.score);
            long amount = o.get("total_amount").getAsLong();
            if (amount > 0 && payMethod == null) {
                JsonObject g = store.shop.goods.get(o.get("commodity_id").getAsLong());
                throw refused("score".equals(g.get("type").getAsString()) ? "score_not_enough" : "balance_not_enough", "请选择支付方式");
            }
            o.addProperty("pay_method", payMethod);
            o.addProperty("user_remark", request.str("user_remark"));
            if (amount == 0) {
                paid(o);
            }
            keep(me, o);
            JsonObject answer = orderJson(o, me);
            if (amount > 0) {
                answer.add("pay_data", payData(o.get("trade_no").getAsString(), amount, payMethod));
            }
            return answer;
        });
        // The ticked cart lines bought together: one order per line under one trade, paid together;
        // the lines leave the cart. WeChat is answered with its pay data only.
        server.route("POST", "api/v2/mall/multipleOrders", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject address = address(me, request.required("address_id", "收货地址"));
            String payMethod = request.str("pay_method");
            List<JsonObject> made = new ArrayList<>();
            long amount = 0;
            long score = 0;
            for (JsonElement e : request.body.getAsJsonArray("commodities")) {
                JsonObject line = e.getAsJsonObject();
                String option = line.has("commodity_option") ? line.get("commodity_option").getAsString() : null;
                JsonObject o = newOrder(me, line.get("commodity_id").getAsLong(), line.get("quantity").getAsInt(),
                        option == null || option.isEmpty() ? null : option, false, address, me.score - score);
                amount += o.get("total_amount").getAsLong();
                score += o.get("total_score").getAsLong();
                made.add(o);
            }
            if (made.isEmpty()) {
                throw new ApiError(422, "请选择商品");
            }
            if (amount > 0 && payMethod == null) {
                throw refused("balance_not_enough", "请选择支付方式");
            }
            String tradeNo = "GM" + made.get(0).get("id").getAsLong();
            for (JsonObject o : made) {
                o.addProperty("trade_no", tradeNo);
                o.addProperty("pay_method", payMethod);
                o.addProperty("user_remark", request.str("user_remark"));
                if (amount == 0) {
                    paid(o);
                }
                keep(me, o);
                store.shop.cart.removeIf(line -> line.userId == me.id && line.goodsId == o.get("commodity_id").getAsLong()
                        && java.util.Objects.equals(line.option == null || line.option.isEmpty() ? null : line.option,
                        o.get("commodity_option").isJsonNull() ? null : o.get("commodity_option").getAsString()));
            }
            if (amount > 0 && "WechatPay_App".equals(payMethod)) {
                return payData(tradeNo, amount, payMethod);
            }
            JsonObject answer = orderJson(made.get(0), me);
            answer.addProperty("total_score", score);
            answer.addProperty("total_amount", amount);
            if (amount > 0) {
                answer.add("pay_data", payData(tradeNo, amount, payMethod));
            }
            return answer;
        });
        server.route("GET", "api/v2/mall/orders/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            return orderJson(order(me, request.path.get("id")), me);
        });
        // Alipay's or WeChat's notice that an order's trade succeeded.
        server.route("POST", "api/v2/mall/orders/notify", request -> {
            String tradeNo = request.required("out_trade_no", "订单号");
            List<JsonObject> trade = new ArrayList<>();
            long amount = 0;
            for (JsonObject o : orders) {
                if (o.get("trade_no").getAsString().equals(tradeNo)) {
                    trade.add(o);
                    amount += o.get("total_amount").getAsLong();
                }
            }
            if (trade.isEmpty()) {
                throw new ApiError(404, "订单不存在");
            }
            if (!yuan(amount).equals(request.required("total_amount", "金额"))) {
                throw new ApiError(422, "金额不符");
            }
            for (JsonObject o : trade) {
                if ("unpaid".equals(o.get("status").getAsString()) && "TRADE_SUCCESS".equals(request.str("trade_status"))) {
                    paid(o);
                }
            }
            return "success";
        });
        // The user's orders as buyer (role "user") or as seller ("shopkeeper"), newest first, without
        // the ones that side deleted; "after" pages on the id.
        server.route("GET", "api/v2/mall/orders", request -> {
            User me = AccountApi.currentUser(store, request);
            boolean seller = "shopkeeper".equals(request.query.get("role"));
            long after = request.queryInt("after", 0);
            int limit = request.queryInt("limit", 15);
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0 && list.size() < limit; i--) {
                JsonObject o = orders.get(i);
                if (o.get(seller ? "shopkeeper_id" : "user_id").getAsLong() == me.id
                        && !o.has(seller ? "shop_deleted" : "user_deleted") && (after == 0 || o.get("id").getAsLong() < after)) {
                    list.add(orderJson(o, me));
                }
            }
            return list;
        });
        // Remarks, or the order deleted from one side's list (the buyer's or the seller's own flag).
        server.route("PATCH", "api/v2/mall/orders/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject o = order(me, request.path.get("id"));
            java.util.Map<String, String> form = new java.util.HashMap<>();
            for (String pair : new String(request.raw, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            boolean buyer = o.get("user_id").getAsLong() == me.id;
            boolean seller = o.get("shopkeeper_id").getAsLong() == me.id;
            if ((form.containsKey("user_deleted") || form.containsKey("user_remark")) && !buyer
                    || (form.containsKey("shop_deleted") || form.containsKey("shop_remark")) && !seller) {
                throw new ApiError(403, "无权操作该订单");
            }
            for (String f : new String[]{"user_deleted", "shop_deleted"}) {
                if ("1".equals(form.get(f))) {
                    o.addProperty(f, 1);
                }
            }
            for (String f : new String[]{"user_remark", "shop_remark"}) {
                if (form.containsKey(f)) {
                    o.addProperty(f, form.get(f));
                }
            }
            return new JsonObject();
        });
        // The buyer confirms receipt, only of a shipped order.
        server.route("POST", "api/v2/mall/orders/{id}/confirm", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject o = order(me, request.path.get("id"));
            if (o.get("user_id").getAsLong() != me.id) {
                throw new ApiError(403, "只有买家可以确认收货");
            }
            if (!"shipped".equals(o.get("status").getAsString())) {
                throw new ApiError(422, "received".equals(o.get("status").getAsString()) ? "订单已确认收货" : "订单尚未发货");
            }
            o.addProperty("status", "received");
            o.addProperty("receipt_at", now());
            return new JsonObject();
        });
    }

    /** The buyer's feed on the goods of a received order becomes the order's comment, once. */
    long comment(User me, String orderId, long goodsId, long feedId) {
        JsonObject o = order(me, orderId);
        if (o.get("user_id").getAsLong() != me.id || o.get("commodity_id").getAsLong() != goodsId) {
            throw new ApiError(403, "只有买家可以评价该订单");
        }
        if (!o.has("receipt_at") || o.get("receipt_at").isJsonNull()) {
            throw new ApiError(422, "确认收货后才能评价");
        }
        if (o.get("comment_id").getAsLong() != 0) {
            throw new ApiError(422, "该订单已评价");
        }
        o.addProperty("comment_id", feedId);
        return o.get("id").getAsLong();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static int intOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    private static String yuan(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** A refused order: {message, error_type} with 422, as the order page reads it. */
    private static ApiError refused(String type, String message) {
        ApiError error = new ApiError(422, message);
        error.extra.addProperty("error_type", type);
        return error;
    }

    /**
     * The price of one piece for the user: market price (the price when the goods has none), or
     * the member price of the user's tier.
     */
    static long unitPrice(JsonObject g, User me, boolean orig) {
        long price = g.has("market_price") && !g.get("market_price").isJsonNull() && g.get("market_price").getAsLong() > 0
                ? g.get("market_price").getAsLong() : g.get("price").getAsLong();
        if (!orig && me != null && me.vipLevel != null && me.vipEnd > System.currentTimeMillis() && g.has("extra") && g.getAsJsonObject("extra").has(me.vipLevel)) {
            price = g.getAsJsonObject("extra").get(me.vipLevel).getAsLong();
        }
        return price;
    }

    private void paid(JsonObject o) {
        o.addProperty("status", "paid");
        o.addProperty("paid_at", now());
        JsonObject g = store.shop.goods.get(o.get("commodity_id").getAsLong());
        g.addProperty("orders_count", intOf(g, "orders_count") + 1);
    }

    /** An order of the user as buyer or as seller. */
    JsonObject order(User me, String id) {
        for (JsonObject o : orders) {
            if (o.get("id").getAsString().equals(id)
                    && (o.get("user_id").getAsLong() == me.id || o.get("shopkeeper_id").getAsLong() == me.id)) {
                return o;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    JsonObject orderJson(JsonObject o, User me) {
        JsonObject json = o.deepCopy();
        json.remove("created_ms");
        boolean buyer = o.get("user_id").getAsLong() == me.id;
        User other = store.users.get(buyer ? o.get("shopkeeper_id").getAsLong() : o.get("user_id").getAsLong());
        json.add(buyer ? "shopkeeper" : "user", AccountApi.userJson(store, other));
        json.add("commodity", store.shop.goods.get(o.get("commodity_id").getAsLong()).deepCopy());
        return json;
    }

    private JsonObject payData(String tradeNo, long amount, String payMethod) {
        JsonObject pay = new JsonObject();
        if ("Alipay_AopApp".equals(payMethod)) {
            pay.addProperty("sign", "out_trade_no=" + tradeNo + "&total_amount=" + yuan(amount)
                    + "&notify_url=" + URLEncoder.encode(store.baseUrl + "api/v2/mall/orders/notify", StandardCharsets.UTF_8));
        } else {
            pay.addProperty("appid", "wx_stand_in");
            pay.addProperty("partnerid", "stand_in");
            pay.addProperty("prepayid", store.wechatPrepayId(tradeNo, yuan(amount), "api/v2/mall/orders/notify"));
            pay.addProperty("packagestr", "Sign=WXPay");
            pay.addProperty("noncestr", tradeNo);
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", "stand_in");
        }
        return pay;
    }
}
