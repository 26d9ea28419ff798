/*
 * Part of the server stand-in (see AppServer): the users' delivery addresses (one default each)
 * and the shop's orders. Orders are kept per buyer; see the order routes for their rules.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class ShopOrderApi {
    private final AppServer server;
    private final Store store;
    /** every user's addresses: {id, user_id, name, phone, province, city, county, detail, postcode, is_default} */
    public final List<JsonObject> addresses = new ArrayList<>();
    private long nextAddressId = 1;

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
    }
}
