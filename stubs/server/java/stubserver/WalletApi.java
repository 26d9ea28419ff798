/*
 * Part of the server stand-in (see AppServer): the wallet (money, in fen) and the points
 * (currency): balances, bills, recharge orders and their payment notices, withdrawals, the daily
 * check-in, the tasks, tips, and paid pinning of posts and comments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class WalletApi {
    /** One line of a user's wallet or points bills; type 1 in, -1 out; status 0 waiting, 1 done. */
    public static class Bill {
        public long id;
        public long userId;
        public String title;
        public String body;
        public long amount;
        public int type;
        public int status;
        public String createdAt;
    }

    /** A recharge order: of the wallet (fen) or of points (paid in fen); paid once notified. */
    public static class Order {
        public long id;
        public long userId;
        public boolean points;
        public long amount;
        public String type;
        public boolean paid;
    }

    /** A tip, a withdrawal or a pin request. */
    public static class Record {
        public long id;
        /** feeds, users, news, answers (tips); alipay (withdrawals); feed, comment (pins). */
        public String type;
        public long targetId;
        public long userId;
        public Long toUserId;
        public long amount;
        public int days;
        public String account;
        public String realName;
        public String createdAt;
    }

    /** This part's data, kept in {@link Store#wallet}. */
    public static class Data {
        /** user id -> wallet balance in fen. */
        public final Map<Long, Long> balances = new HashMap<>();
        public final List<Bill> bills = new ArrayList<>();
        public final List<Bill> pointBills = new ArrayList<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Record> cashes = new ArrayList<>();
        public final List<Record> pointCashes = new ArrayList<>();
        public final List<Record> tips = new ArrayList<>();
        public final List<Record> pins = new ArrayList<>();
        /** user id -> the day of the last check-in, and how many days in a row it ends. */
        public final Map<Long, LocalDate> lastCheckin = new HashMap<>();
        public final Map<Long, Integer> checkinDays = new HashMap<>();
        /** The wallet and points settings (seed "wallet"). */
        final JsonObject config;
        private long nextId;

        Data(JsonObject seed) {
            config = seed.getAsJsonObject("wallet");
            for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("balances").entrySet()) {
                balances.put(Long.parseLong(e.getKey()), e.getValue().getAsLong());
            }
        }

        public long balance(long userId) {
            return balances.getOrDefault(userId, 0L);
        }

        long nextId() {
            return ++nextId;
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    WalletApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.store.wallet;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The user's wallet as the app reads it in the user ({user_id, balance}). */
    static JsonObject walletJson(Store store, User user) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("balance", store.wallet.balance(user.id));
        return o;
    }

    /** The settings the app's config (bootstrappers) carries: "wallet" and "currency". */
    static void addConfig(Store store, JsonObject config) {
        JsonObject wallet = new JsonObject();
        wallet.add("cash", store.wallet.config.get("cash").deepCopy());
        wallet.add("recharge", store.wallet.config.get("recharge").deepCopy());
        wallet.add("pay_password", store.wallet.config.get("pay_password"));
        config.add("wallet", wallet);
        JsonObject currency = new JsonObject();
        JsonObject points = store.wallet.config.getAsJsonObject("currency");
        JsonObject settings = new JsonObject();
        settings.add("recharge_ratio", points.get("recharge_ratio"));
        settings.add("rechargeoptions", points.get("recharge_options"));
        currency.add("settings", settings);
        config.add("currency", currency);
    }

    private Bill bill(List<Bill> bills, long userId, String title, String body, long amount, int type, int status) {
        Bill bill = new Bill();
        bill.id = data.nextId();
        bill.userId = userId;
        bill.title = title;
        bill.body = body;
        bill.amount = amount;
        bill.type = type;
        bill.status = status;
        bill.createdAt = now();
        bills.add(bill);
        return bill;
    }

    private static JsonObject billJson(Bill bill) {
        JsonObject o = new JsonObject();
        o.addProperty("id", bill.id);
        o.addProperty("user_id", bill.userId);
        o.addProperty("title", bill.title);
        o.addProperty("body", bill.body);
        o.addProperty("amount", bill.amount);
        o.addProperty("type", bill.type);
        o.addProperty("status", bill.status);
        o.addProperty("created_at", bill.createdAt);
        return o;
    }

    private static long amount(Request request) {
        String value = request.required("amount", "金额");
        try {
            long amount = new BigDecimal(value).longValueExact();
            if (amount <= 0) {
                throw new ApiError(422, "金额必须大于0");
            }
            return amount;
        } catch (ArithmeticException | NumberFormatException e) {
            throw new ApiError(422, "金额必须为整数");
        }
    }

    /** Takes {@code amount} fen from the wallet: refused when the balance is lower. */
    private void charge(User user, long amount) {
        if (data.balance(user.id) < amount) {
            throw new ApiError(422, "余额不足");
        }
        data.balances.put(user.id, data.balance(user.id) - amount);
    }

    /** With the pay password switched on, the user's (log-in) password must come with a payment. */
    private void checkPayPassword(User user, Request request) {
        if (data.config.get("pay_password").getAsBoolean() && !String.valueOf(user.password).equals(request.str("password"))) {
            throw new ApiError(422, "支付密码错误");
        }
    }

    private JsonObject orderJson(Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("amount", order.amount);
        o.addProperty("status", order.paid ? 1 : 0);
        JsonObject pay = new JsonObject();
        if ("AlipayOrder".equals(order.type)) {
            // Unlike Alipay's app payment order string, which carries app_id, method, biz_content
            // and an RSA sign, this is a plain query of the trade number, the amount in yuan (fen
            // with two decimals, so 1234 fen gives 12.34), the subject and the notify address.
            pay.addProperty("sign", "out_trade_no=RC" + order.id + "&total_amount=" + BigDecimal.valueOf(order.amount, 2).toPlainString()
                    + "&subject=" + URLEncoder.encode(order.points ? "积分充值" : "钱包充值", StandardCharsets.UTF_8)
                    + "&notify_url=" + URLEncoder.encode(store.baseUrl + "api/v2/recharge-orders/notify", StandardCharsets.UTF_8));
        } else {
            pay.addProperty("appid", "wx_stand_in");
            pay.addProperty("partnerid", "stand_in");
            pay.addProperty("prepayid", store.wechatPrepayId("RC" + order.id, BigDecimal.valueOf(order.amount, 2).toPlainString(), "api/v2/recharge-orders/notify"));
            pay.addProperty("packagestr", "Sign=WXPay");
            // WeChat Pay expects noncestr to be a random string; here it is the order id times
            // 7919 in hex, so the same order always gets the same nonce.
            pay.addProperty("noncestr", Long.toHexString(order.id * 7919));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the same fixed text for every order, not the signature over the other
            // pay fields that WeChat Pay's app payment checks.
            pay.addProperty("sign", "stand_in");
        }
        o.add("pay_data", pay);
        return o;
    }

    private Order newOrder(Request request, boolean points) {
        User user = AccountApi.currentUser(store, request);
        long amount = amount(request);
        String type = request.required("type", "支付方式");
        if (!"AlipayOrder".equals(type) && !"WechatOrder".equals(type)) {
            throw new ApiError(422, "不支持的支付方式");
        }
        JsonObject currency = data.config.getAsJsonObject("currency");
        if (points && (amount < currency.get("recharge_min").getAsLong() || amount > currency.get("recharge_max").getAsLong())) {
            throw new ApiError(422, "充值金额超出范围");
        }
        Order order = new Order();
        order.id = data.nextId();
        order.userId = user.id;
        order.points = points;
        order.amount = amount;
        order.type = type;
        data.orders.add(order);
        return order;
    }

    private JsonObject order(Request request, boolean points) {
        User user = AccountApi.currentUser(store, request);
        for (Order order : data.orders) {
            if (String.valueOf(order.id).equals(request.path.get("id")) && order.userId == user.id && order.points == points) {
                return orderJson(order);
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    private JsonArray page(List<JsonObject> rows, Request request) {
        int offset = Math.max(0, request.queryInt("offset", 0));
        int limit = Math.max(1, request.queryInt("limit", 20));
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** Who wrote the feed {@code feedId}, or null when there is none. */
    private Long feedAuthor(long feedId) {
        FeedApi.Feed feed = store.feeds.feeds.get(feedId);
        return feed == null ? null : feed.userId;
    }

    /** Who wrote the comment {@code id} under the feed {@code feedId}, or null when there is none. */
    private Long commentAuthor(long feedId, long id) {
        for (FeedApi.Comment comment : store.feeds.comments) {
            if (comment.id == id && comment.feedId == feedId) {
                return comment.userId;
            }
        }
        return null;
    }

    private Long author(String type, Request request) {
        switch (type) {
            case "feeds":
                return feedAuthor(Long.parseLong(request.path.get("id")));
            case "users":
                return store.user(Long.parseLong(request.path.get("id"))) == null ? null : Long.parseLong(request.path.get("id"));
            default:
                return null;
        }
    }

    /** A tip of {@code amount} fen from the user to the author of {@code type} {@code id}. */
    private Object tip(String type, Request request) {
        User user = AccountApi.currentUser(store, request);
        Long toId = author(type, request);
        if (toId == null) {
            throw new ApiError(404, "打赏对象不存在");
        }
        if (toId == user.id) {
            throw new ApiError(422, "不能打赏自己");
        }
        long amount = amount(request);
        checkPayPassword(user, request);
        charge(user, amount);
        data.balances.put(toId, data.balance(toId) + amount);
        User to = store.user(toId);
        bill(data.bills, user.id, "打赏", "打赏" + to.name, amount, -1, 1);
        bill(data.bills, toId, "收到打赏", user.name + "打赏了你", amount, 1, 1);
        Record tip = new Record();
        tip.id = data.nextId();
        tip.type = type;
        tip.targetId = Long.parseLong(request.path.get("id"));
        tip.userId = user.id;
        tip.toUserId = toId;
        tip.amount = amount;
        tip.createdAt = now();
        data.tips.add(tip);
        store.messages.addNotice(toId, "reward", ("feeds".equals(type) ? "打赏了你的动态 " : "打赏了你 ")
                + String.format(Locale.CHINA, "%.2f元", amount / 100.0), user.id);
        return message("打赏成功");
    }

    private Object tips(String type, Request request) {
        User me = AccountApi.currentUser(store, request);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = data.tips.size() - 1; i >= 0; i--) {
            Record tip = data.tips.get(i);
            if (tip.type.equals(type) && String.valueOf(tip.targetId).equals(request.path.get("id"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", tip.id);
                o.add("user", PeopleApi.userJson(store, store.user(tip.userId), me.id));
                o.addProperty("amount", tip.amount);
                o.addProperty("created_at", tip.createdAt);
                rows.add(o);
            }
        }
        return page(rows, request);
    }

    /** A pin request: charged from the wallet, then waiting for review. */
    private Object pin(Request request, String type, Long author, long targetId) {
        User user = AccountApi.currentUser(store, request);
        request.query.forEach(request.body::addProperty);
        if (author == null) {
            throw new ApiError(404, "feed".equals(type) ? "动态不存在" : "评论不存在");
        }
        if (author != user.id) {
            throw new ApiError(403, "只能置顶自己的内容");
        }
        long amount = amount(request);
        String day = request.required("day", "置顶天数");
        if (!day.matches("\\d+") || Integer.parseInt(day) <= 0) {
            throw new ApiError(422, "置顶天数必须大于0");
        }
        charge(user, amount);
        bill(data.bills, user.id, "置顶", request.str("title"), amount, -1, 1);
        Record pin = new Record();
        pin.id = data.nextId();
        pin.type = type;
        pin.targetId = targetId;
        pin.userId = user.id;
        pin.amount = amount;
        pin.days = Integer.parseInt(day);
        pin.createdAt = now();
        data.pins.add(pin);
        JsonObject o = new JsonObject();
        o.addProperty("data", data.balance(user.id));
        JsonArray messages = new JsonArray();
        messages.add("置顶申请已提交");
        o.add("message", messages);
        return o;
    }

    private JsonObject checkinJson(User user) {
        JsonArray rewards = data.config.getAsJsonArray("checkin");
        LocalDate last = data.lastCheckin.get(user.id);
        LocalDate today = LocalDate.now();
        boolean signed = today.equals(last);
        int days = data.checkinDays.getOrDefault(user.id, 0);
        // the day of the week-long round that today's check-in is (or was)
        int day = signed ? (days - 1) % rewards.size() + 1
                : today.minusDays(1).equals(last) ? days % rewards.size() + 1 : 1;
        JsonArray list = new JsonArray();
        for (int i = 0; i < rewards.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("day", i + 1);
            o.addProperty("get_integral", rewards.get(i).getAsInt());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("day", day);
        o.addProperty("get_integral", rewards.get(day - 1).getAsInt());
        o.addProperty("is_sign", signed);
        o.add("list", list);
        return o;
    }

    void register() {
        // wallet: recharge orders, withdrawals and their history
        server.route("POST", "api/v2/wallet/recharge", request -> orderJson(newOrder(request, false)));
        server.route("GET", "api/v2/wallet/recharge/{id}", request -> order(request, false));
        server.route("POST", "api/v2/wallet/cashes", request -> {
            User user = AccountApi.currentUser(store, request);
            long amount = amount(request);
            String account = request.required("account", "支付宝账号");
            String realName = request.required("realname", "真实姓名");
            if (amount < data.config.getAsJsonObject("cash").get("min_amount").getAsLong()) {
                throw new ApiError(422, "提现金额不能低于最低提现金额");
            }
            charge(user, amount);
            bill(data.bills, user.id, "提现", "提现到支付宝" + account, amount, -1, 0);
            Record cash = new Record();
            cash.id = data.nextId();
            cash.type = "alipay";
            cash.userId = user.id;
            cash.amount = amount;
            cash.account = account;
            cash.realName = realName;
            cash.createdAt = now();
            data.cashes.add(cash);
            return message("提现申请成功");
        });
        // newest first, the page after the one whose id is "after"
        server.route("GET", "api/v2/wallet/cashes", request -> {
            User user = AccountApi.currentUser(store, request);
            long after = request.queryInt("after", 0);
            JsonArray page = new JsonArray();
            for (int i = data.cashes.size() - 1; i >= 0 && page.size() < request.queryInt("limit", 20); i--) {
                Record cash = data.cashes.get(i);
                if (cash.userId == user.id && (after == 0 || cash.id < after)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", cash.id);
                    o.addProperty("value", cash.amount);
                    o.addProperty("type", cash.type);
                    o.addProperty("account", cash.account);
                    o.addProperty("status", 0);
                    o.addProperty("created_at", cash.createdAt);
                    page.add(o);
                }
            }
            return page;
        });
        // Alipay's or WeChat's notice that a recharge order's trade succeeded
        server.route("POST", "api/v2/recharge-orders/notify", request -> {
            String tradeNo = request.required("out_trade_no", "订单号");
            for (Order order : data.orders) {
                if (("RC" + order.id).equals(tradeNo)) {
                    if (BigDecimal.valueOf(order.amount, 2).compareTo(new BigDecimal(request.required("total_amount", "金额"))) != 0) {
                        throw new ApiError(422, "金额不符");
                    }
                    if (!order.paid && "TRADE_SUCCESS".equals(request.str("trade_status"))) {
                        order.paid = true;
                        if (order.points) {
                            long points = order.amount * data.config.getAsJsonObject("currency").get("recharge_ratio").getAsLong();
                            store.user(order.userId).score += points;
                            bill(data.pointBills, order.userId, "充值", "积分充值", points, 1, 1);
                        } else {
                            data.balances.put(order.userId, data.balance(order.userId) + order.amount);
                            bill(data.bills, order.userId, "充值", "钱包充值", order.amount, 1, 1);
                        }
                    }
                    return "success";
                }
            }
            throw new ApiError(404, "订单不存在");
        });

        // points: settings, bills, recharge, withdrawal
        server.route("GET", "api/v2/currency", request -> {
            AccountApi.currentUser(store, request);
            return data.config.getAsJsonObject("currency").deepCopy();
        });
        server.route("GET", "api/v2/currency/orders", request -> {
            User user = AccountApi.currentUser(store, request);
            String action = request.query.get("action");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = data.pointBills.size() - 1; i >= 0; i--) {
                Bill bill = data.pointBills.get(i);
                if (bill.userId == user.id && (action == null || action.isEmpty() || action.equals(String.valueOf(bill.type)))) {
                    rows.add(billJson(bill));
                }
            }
            return page(rows, request);
        });
        server.route("POST", "api/v2/currency/recharge", request -> orderJson(newOrder(request, true)));
        server.route("GET", "api/v2/currency/recharge/{id}", request -> order(request, true));
        server.route("POST", "api/v2/currency/cash", request -> {
            User user = AccountApi.currentUser(store, request);
            long amount = amount(request);
            JsonObject currency = data.config.getAsJsonObject("currency");
            if (amount < currency.get("cash_min").getAsLong() || amount > currency.get("cash_max").getAsLong()) {
                throw new ApiError(422, "提取数量超出范围");
            }
            if (user.score < amount) {
                throw new ApiError(422, "积分不足");
            }
            user.score -= amount;
            bill(data.pointBills, user.id, "提取", "积分提取", amount, -1, 0);
            Record cash = new Record();
            cash.id = data.nextId();
            cash.type = "points";
            cash.userId = user.id;
            cash.amount = amount;
            cash.createdAt = now();
            data.pointCashes.add(cash);
            return message("提取申请已提交");
        });

        // the daily check-in and the tasks
        server.route("GET", "api/v2/user/checkin/rules", request -> checkinJson(AccountApi.currentUser(store, request)));
        server.route("GET", "api/v2/user/checkin", request -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_sign", LocalDate.now().equals(data.lastCheckin.get(AccountApi.currentUser(store, request).id)));
            return o;
        });
        server.route("POST", "api/v2/user/checkin", request -> {
            User user = AccountApi.currentUser(store, request);
            JsonObject today = checkinJson(user);
            if (today.get("is_sign").getAsBoolean()) {
                throw new ApiError(422, "今天已经签到过了");
            }
            int reward = today.get("get_integral").getAsInt();
            user.score += reward;
            data.checkinDays.put(user.id, today.get("day").getAsInt() == 1 ? 1 : data.checkinDays.get(user.id) + 1);
            data.lastCheckin.put(user.id, LocalDate.now());
            bill(data.pointBills, user.id, "签到", "签到奖励", reward, 1, 1);
            today.addProperty("is_sign", true);
            return today;
        });
        server.route("GET", "api/v2/user-tasks", request -> {
            User user = AccountApi.currentUser(store, request);
            JsonArray tasks = new JsonArray();
            for (JsonElement e : data.config.getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                String type = task.get("type").getAsString();
                // a user asking is logged in today; shares are counted by the share task
                int current = "task:login".equals(type) ? 1 : "task:shares".equals(type) ? store.shares.getOrDefault(user.id, 0) : 0;
                task.addProperty("current", Math.min(current, task.get("max").getAsInt() > 0 ? task.get("max").getAsInt() : current));
                tasks.add(task);
            }
            return tasks;
        });

        // tips, and who tipped
        server.route("POST", "api/v2/feeds/{id}/rewards", request -> tip("feeds", request));
        server.route("POST", "api/v2/users/{id}/rewards", request -> tip("users", request));
        for (String type : new String[]{"feeds", "users", "news", "answers"}) {
            server.route("GET", "api/v2/" + type + "/{id}/rewards", request -> tips(type, request));
        }

        // paid pinning of a post, or of a comment under it
        server.route("POST", "api/v2/feeds/{id}/pinneds", request -> {
            long id = Long.parseLong(request.path.get("id"));
            return pin(request, "feed", feedAuthor(id), id);
        });
        server.route("POST", "api/v2/feeds/{feed}/comments/{id}/pinneds", request -> {
            long id = Long.parseLong(request.path.get("id"));
            return pin(request, "comment", commentAuthor(Long.parseLong(request.path.get("feed")), id), id);
        });
    }
}
