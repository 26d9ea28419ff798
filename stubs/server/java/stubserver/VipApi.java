/*
 * Part of the server stand-in (see AppServer): the app's config (bootstrappers) with the VIP
 * switch and tiers, VIP orders and their payment notices, and the exchange of the low tier for the
 * middle one.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

class VipApi {
    static final String LOW = "low";
    static final String MIDDLE = "middle";
    static final int STATUS_UNPAID = 0;
    static final int STATUS_PAID = 1;
    static final Map<String, Integer> DAYS = Map.of("month", 30, "season", 90, "year", 365);

    /** A VIP order: what it buys, what it costs (yuan), and whether its payment arrived. */
    static class Order {
        long id;
        long userId;
        String level;
        String duration;
        String type;
        BigDecimal amount;
        int status = STATUS_UNPAID;
    }

    private final AppServer server;
    private final Store store;
    private final List<Order> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    VipApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    private static SimpleDateFormat utc() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private JsonObject tier(String level) {
        return store.vip.getAsJsonObject(level);
    }

    private String tierName(String level) {
        return tier(level).get("name").getAsString();
    }

    /** The enabled duration of an enabled tier, or null. */
    private JsonObject setting(String level, String duration) {
        if (!store.vip.has(level) || !tier(level).get("enable").getAsBoolean()) {
            return null;
        }
        for (JsonElement e : tier(level).getAsJsonArray("setting")) {
            JsonObject setting = e.getAsJsonObject();
            if (setting.get("duration").getAsString().equals(duration)) {
                return setting.get("enable").getAsBoolean() ? setting : null;
            }
        }
        return null;
    }

    private static boolean isMember(User user, String level) {
        return level.equals(user.vipLevel) && user.vipEnd > System.currentTimeMillis();
    }

    /** The user's membership as the app reads it ({level, name, end_time}), or null. */
    static JsonObject vipJson(Store store, User user) {
        if (user.vipLevel == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("level", user.vipLevel);
        o.addProperty("name", store.vip.getAsJsonObject(user.vipLevel).get("name").getAsString());
        o.addProperty("end_time", utc().format(new Date(user.vipEnd)));
        return o;
    }

    private void checkSwitch() {
        if (!store.vip.get("switch").getAsBoolean()) {
            throw new ApiError(422, "会员暂未开放");
        }
    }

    private JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("level", order.level);
        o.addProperty("duration", order.duration);
        o.addProperty("amount", order.amount.toPlainString());
        o.addProperty("status", order.status);
        JsonObject pay = new JsonObject();
        if ("AlipayOrder".equals(order.type)) {
            // Alipay's app payment order string carries app_id, method, biz_content and an RSA
            // sign over them; this one is only the trade number, amount, subject and notify
            // address joined as a query, with no signature.
            pay.addProperty("sign", "out_trade_no=VIP" + order.id + "&total_amount=" + order.amount.toPlainString()
                    + "&subject=" + URLEncoder.encode(tierName(order.level), StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(store.baseUrl + "api/v2/vip/orders/notify", StandardCharsets.UTF_8));
        } else {
            pay.addProperty("appid", "wx_stand_in");
            pay.addProperty("partnerid", "stand_in");
            pay.addProperty("prepayid", store.wechatPrepayId("VIP" + order.id, order.amount.toPlainString(), "api/v2/vip/orders/notify"));
            pay.addProperty("packagestr", "Sign=WXPay");
            pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay's app payment needs sign to be a signature computed over appid,
            // partnerid, prepayid, package, noncestr and timestamp; here it is random hex
            // unrelated to those fields.
            pay.addProperty("sign", Long.toHexString(random.nextLong()));
        }
        o.add("pay_data", pay);
        return o;
    }

    /** A paid order: its tier for its duration (added to the same tier's time left), and its points. */
    private void grant(Order order) {
        User user = store.user(order.userId);
        long now = System.currentTimeMillis();
        long from = isMember(user, order.level) ? user.vipEnd : now;
        user.vipLevel = order.level;
        user.vipEnd = from + TimeUnit.DAYS.toMillis(DAYS.get(order.duration));
        user.score += setting(order.level, order.duration) == null ? 0
                : setting(order.level, order.duration).get("currency").getAsLong();
        order.status = STATUS_PAID;
    }

    void register() {
        server.route("GET", "api/v2/bootstrappers", request -> {
            JsonObject config = new JsonObject();
            config.addProperty("vip_switch", store.vip.get("switch").getAsBoolean());
            JsonObject vip = new JsonObject();
            JsonObject tiers = new JsonObject();
            for (String level : new String[]{LOW, MIDDLE}) {
                JsonObject tier = tier(level).deepCopy();
                tier.addProperty("level", level);
                tiers.add(level, tier);
            }
            vip.add("config", tiers);
            vip.addProperty("exchange", store.vip.get("exchange").getAsString());
            config.add("vip", vip);
            config.add("invite", store.invite.deepCopy());
            WalletApi.addConfig(store, config);
            FeedApi.addConfig(config);
            JsonObject knowledge = new JsonObject();
            knowledge.addProperty("price_policy", store.knowledge.pricePolicy);
            config.add("knowledge", knowledge);
            // the mall settings: no icon set for its "all categories" entry
            config.add("mall", new JsonObject());
            return config;
        });
        server.route("POST", "api/v2/vip/orders", request -> {
            User user = AccountApi.currentUser(store, request);
            checkSwitch();
            String level = request.required("level", "会员等级");
            String duration = request.required("duration", "会员时长");
            String type = request.required("type", "支付方式");
            JsonObject setting = setting(level, duration);
            if (setting == null) {
                throw new ApiError(422, "该会员暂不可购买");
            }
            if (!"AlipayOrder".equals(type) && !"WechatOrder".equals(type)) {
                throw new ApiError(422, "不支持的支付方式");
            }
            if (LOW.equals(level) && isMember(user, MIDDLE)) {
                throw new ApiError(422, "您已是" + tierName(MIDDLE) + "，无需开通" + tierName(LOW));
            }
            if (MIDDLE.equals(level) && isMember(user, LOW)) {
                throw new ApiError(422, "请将" + tierName(LOW) + "兑换为" + tierName(MIDDLE));
            }
            Order order = new Order();
            order.id = orders.size() + 1;
            order.userId = user.id;
            order.level = level;
            order.duration = duration;
            order.type = type;
            order.amount = setting.get("price").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            orders.add(order);
            return orderJson(order);
        });
        server.route("GET", "api/v2/vip/orders/{id}", request -> {
            User user = AccountApi.currentUser(store, request);
            for (Order order : orders) {
                if (String.valueOf(order.id).equals(request.path.get("id")) && order.userId == user.id) {
                    return orderJson(order);
                }
            }
            throw new ApiError(404, "订单不存在");
        });
        // Alipay's or WeChat's notice that an order's trade succeeded.
        server.route("POST", "api/v2/vip/orders/notify", request -> {
            String tradeNo = request.required("out_trade_no", "订单号");
            for (Order order : orders) {
                if (("VIP" + order.id).equals(tradeNo)) {
                    if (order.amount.compareTo(new BigDecimal(request.required("total_amount", "金额"))) != 0) {
                        throw new ApiError(422, "金额不符");
                    }
                    if (order.status == STATUS_UNPAID && "TRADE_SUCCESS".equals(request.str("trade_status"))) {
                        grant(order);
                    }
                    return "success";
                }
            }
            throw new ApiError(404, "订单不存在");
        });
        server.route("PUT", "api/v2/vip/upgrade", request -> {
            User user = AccountApi.currentUser(store, request);
            checkSwitch();
            if (!isMember(user, LOW)) {
                throw new ApiError(422, "只有" + tierName(LOW) + "可以兑换");
            }
            if (setting(MIDDLE, "month") == null || setting(LOW, "month") == null) {
                throw new ApiError(422, tierName(MIDDLE) + "暂不可兑换");
            }
            long now = System.currentTimeMillis();
            try {
                if (now > utc().parse(store.vip.get("exchange").getAsString()).getTime()) {
                    throw new ApiError(422, "兑换已截止");
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            // The time left is worth the same at the middle tier's price.
            BigDecimal low = setting(LOW, "month").get("price").getAsBigDecimal();
            BigDecimal middle = setting(MIDDLE, "month").get("price").getAsBigDecimal();
            user.vipEnd = now + BigDecimal.valueOf(user.vipEnd - now).multiply(low)
                    .divide(middle, 0, RoundingMode.DOWN).longValue();
            user.vipLevel = MIDDLE;
            return vipJson(store, user);
        });
    }
}
