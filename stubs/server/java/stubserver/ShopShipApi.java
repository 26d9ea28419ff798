/*
 * Part of the server stand-in (see AppServer): shipping the shop's orders. The express companies
 * (seeded from stub-server-ship.json), the shipments of an order (only its seller ships a paid order,
 * which then shows shipped), their tracking entries ("infos", added by the courier's side) and
 * changing or deleting a shipment.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

/**
 * Shipments live in the in-memory expresses list, with ids taken from nextId starting at 1. Each
 * route checks access through order, which returns the order to its shopkeeper, or to its buyer
 * when seller is false, and otherwise throws 403; express applies the same check through the
 * shipment's order_id. POST needs a paid or shipped order. It raises the company's usages_count,
 * which sorts the company listing from highest down, and the order's expresses_count, and it marks
 * the order shipped. DELETE lowers that count and turns a shipped order back to paid when it
 * reaches zero.
 */
public class ShopShipApi {
    private final AppServer server;
    private final Store store;
    /** {id, name, is_popular, usages_count} */
    public final List<JsonObject> companies = new ArrayList<>();
    /** {id, order_id, company {id, name}, number, remark, created_at, infos [{content, time}]} */
    public final List<JsonObject> expresses = new ArrayList<>();
    private long nextId = 1;

    ShopShipApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        JsonObject seed = AppServer.seed("/stub-server-ship.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            companies.add(e.getAsJsonObject());
        }
    }

    private JsonObject company(String id) {
        for (JsonObject c : companies) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new ApiError(422, "快递公司不存在");
    }

    /** The order (buyer or seller may see it); with {@code seller}, only its seller may act. */
    private JsonObject order(User me, long orderId, boolean seller) {
        for (JsonObject o : store.shopOrders.orders) {
            if (o.get("id").getAsLong() == orderId) {
                if (o.get("shopkeeper_id").getAsLong() == me.id || !seller && o.get("user_id").getAsLong() == me.id) {
                    return o;
                }
                throw new ApiError(403, "只有卖家可以操作物流信息");
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    private JsonObject express(User me, String id, boolean seller) {
        for (JsonObject e : expresses) {
            if (e.get("id").getAsString().equals(id)) {
                order(me, e.get("order_id").getAsLong(), seller);
                return e;
            }
        }
        throw new ApiError(404, "物流信息不存在");
    }

    private JsonObject companyJson(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        return o;
    }

    private void fill(JsonObject e, Request request) {
        if (request.str("company_id") != null) {
            e.add("company", companyJson(company(request.str("company_id"))));
        }
        if (request.str("number") != null) {
            if (request.str("number").trim().isEmpty()) {
                throw new ApiError(422, "运单号不能为空");
            }
            e.addProperty("number", request.str("number").trim());
        }
        if (request.str("remark") != null) {
            e.addProperty("remark", request.str("remark"));
        }
    }

    void register() {
        server.route("GET", "api/v2/kd100/companies", request -> {
            String keyword = request.query.get("keyword");
            boolean popular = "1".equals(request.query.get("is_popular"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : companies) {
                if ((!popular || c.get("is_popular").getAsInt() == 1)
                        && (keyword == null || keyword.isEmpty() || c.get("name").getAsString().contains(keyword))) {
                    found.add(c);
                }
            }
            found.sort((a, b) -> b.get("usages_count").getAsInt() - a.get("usages_count").getAsInt());
            int offset = request.queryInt("offset", 0);
            int limit = request.queryInt("limit", 20);
            JsonArray list = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + limit; i++) {
                list.add(companyJson(found.get(i)));
            }
            return list;
        });
        server.route("GET", "api/v2/kd100/companies/{id}", request -> companyJson(company(request.path.get("id"))));
        // the seller ships a paid order: the order shows shipped
        server.route("POST", "api/v2/mall/expresses", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject o = order(me, Long.parseLong(request.required("order_id", "订单")), true);
            String status = o.get("status").getAsString();
            if (!"paid".equals(status) && !"shipped".equals(status)) {
                throw new ApiError(422, "该订单不能发货");
            }
            request.required("company_id", "快递公司");
            request.required("number", "运单号");
            JsonObject e = new JsonObject();
            e.addProperty("id", nextId++);
            e.add("order_id", o.get("id"));
            fill(e, request);
            e.addProperty("created_at", utcNow());
            e.add("infos", new JsonArray());
            expresses.add(e);
            JsonObject c = company(request.str("company_id"));
            c.addProperty("usages_count", c.get("usages_count").getAsInt() + 1);
            o.addProperty("status", "shipped");
            o.addProperty("expresses_count", o.get("expresses_count").getAsInt() + 1);
            return e;
        });
        server.route("GET", "api/v2/mall/orders/{id}/expresses", request -> {
            JsonObject o = order(AccountApi.currentUser(store, request), Long.parseLong(request.path.get("id")), false);
            JsonArray list = new JsonArray();
            for (JsonObject e : expresses) {
                if (e.get("order_id").getAsLong() == o.get("id").getAsLong()) {
                    list.add(e);
                }
            }
            return list;
        });
        server.route("GET", "api/v2/mall/expresses/{id}", request ->
                express(AccountApi.currentUser(store, request), request.path.get("id"), false));
        server.route("PATCH", "api/v2/mall/expresses/{id}", request -> {
            JsonObject e = express(AccountApi.currentUser(store, request), request.path.get("id"), true);
            fill(e, request);
            return e;
        });
        // the order's last shipment gone: it is no longer shipped
        server.route("DELETE", "api/v2/mall/expresses/{id}", request -> {
            User me = AccountApi.currentUser(store, request);
            JsonObject e = express(me, request.path.get("id"), true);
            JsonObject o = order(me, e.get("order_id").getAsLong(), true);
            expresses.remove(e);
            int left = o.get("expresses_count").getAsInt() - 1;
            o.addProperty("expresses_count", left);
            if (left == 0 && "shipped".equals(o.get("status").getAsString())) {
                o.addProperty("status", "paid");
            }
            return new JsonObject();
        });
    }

    private static String utcNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
