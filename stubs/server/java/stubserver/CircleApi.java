package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.FeedApi.Circle;
import stubserver.Store.User;

/**
 * The circles beyond what FeedApi keeps of them (whose circles they are, FeedApi.Data#circles):
 * joining and leaving, searching, the members and their right to post, and the rankings by the
 * tips the circles' posts got, and who tipped them.
 */
public class CircleApi {
    /** This part's data, kept in {@link Store#circles}. */
    public static class Data {
        /** circle id -> the members the founder let post. */
        public final Map<Long, Set<Long>> pubUsers = new HashMap<>();
        /** circle id -> the users its founder keeps out. */
        public final Map<Long, Set<Long>> blacklist = new HashMap<>();
        /** circle id -> its summary. */
        public final Map<Long, String> summaries = new HashMap<>();
        /** circle id -> the file id of its logo. */
        public final Map<Long, Long> logos = new HashMap<>();
    }

    private final AppServer server;
    private final Store store;
    private final FeedApi.Data feeds;
    private final Data data;

    CircleApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.feeds = server.store.feeds;
        this.data = server.store.circles;
    }

    private Circle circle(Request request) {
        Circle circle = feeds.circles.get(Long.parseLong(request.path.get("circle")));
        if (circle == null) {
            throw new ApiError(404, "圈子不存在");
        }
        return circle;
    }

    JsonObject circleJson(Circle circle, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", circle.id);
        o.addProperty("name", circle.name);
        o.addProperty("status", circle.status);
        o.addProperty("creator_user_id", circle.creatorId);
        o.addProperty("followers_count", circle.members.size());
        int count = 0;
        for (FeedApi.Feed feed : feeds.feeds.values()) {
            count += feed.circles.contains(circle.id) ? 1 : 0;
        }
        o.addProperty("feeds_count", count);
        o.addProperty("reward_amount_count", tipsSince(circle, 0));
        o.addProperty("has_followed", viewer != null && circle.members.contains(viewer.id));
        o.addProperty("desc", data.summaries.get(circle.id));
        if (data.logos.containsKey(circle.id)) {
            JsonObject logo = new JsonObject();
            logo.addProperty("url", store.baseUrl + "api/v2/files/" + data.logos.get(circle.id));
            o.add("logo", logo);
        }
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The tips the circle's posts got since {@code since} (ms), in the wallet's unit. */
    private long tipsSince(Circle circle, long since) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long total = 0;
        for (WalletApi.Record tip : store.wallet.tips) {
            FeedApi.Feed feed = "feeds".equals(tip.type) ? feeds.feeds.get(tip.targetId) : null;
            try {
                if (feed != null && feed.circles.contains(circle.id) && format.parse(tip.createdAt).getTime() >= since) {
                    total += tip.amount;
                }
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return total;
    }

    /** The rule of api/v2/vip/circle-check: a VIP tier with circles, under its number of them. */
    private boolean createsWithoutReview(User user) {
        int created = 0;
        for (Circle circle : feeds.circles.values()) {
            created += circle.creatorId == user.id ? 1 : 0;
        }
        boolean member = user.vipLevel != null && user.vipEnd > System.currentTimeMillis();
        JsonObject tier = member ? store.vip.getAsJsonObject(user.vipLevel) : null;
        return store.vip.get("switch").getAsBoolean() && tier != null
                && tier.get("createPrivateTopic").getAsBoolean() && created < tier.get("topic_num").getAsInt();
    }

    void register() {
        server.route("GET", "api/v2/circle-ranks", request -> {
            User user = AccountApi.currentUser(store, request);
            String type = request.query.getOrDefault("type", "");
            long day = 24L * 3600 * 1000;
            long period = "week".equals(type) ? 7 * day : "month".equals(type) ? 30 * day : day;
            if (!type.equals("24hours") && !type.equals("week") && !type.equals("month") && !type.equals("city")) {
                throw new ApiError(422, "排行榜类型不正确");
            }
            String city = "city".equals(type) ? request.query.get("location") : null;
            long since = System.currentTimeMillis() - period;
            Map<Circle, Long> totals = new LinkedHashMap<>();
            for (Circle circle : feeds.circles.values()) {
                if ("passed".equals(circle.status) && (!"city".equals(type) || city != null && city.equals(store.user(circle.creatorId).location))) {
                    totals.put(circle, tipsSince(circle, since));
                }
            }
            List<Circle> ranked = new ArrayList<>(totals.keySet());
            ranked.sort((a, b) -> totals.get(b).equals(totals.get(a)) ? Long.compare(a.id, b.id) : Long.compare(totals.get(b), totals.get(a)));
            int limit = request.queryInt("limit", 20);
            JsonArray topics = new JsonArray();
            JsonArray mine = new JsonArray();
            for (int i = 0; i < ranked.size(); i++) {
                Circle circle = ranked.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("rank", i + 1);
                row.addProperty("total", String.valueOf(totals.get(circle)));
                row.add("topic", circleJson(circle, user));
                if (i < limit) {
                    topics.add(row);
                }
                if (circle.members.contains(user.id)) {
                    mine.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.add("topics", topics);
            o.add("my_topics", mine);
            return o;
        });
        server.route("GET", "api/v2/circles/search", request -> {
            User user = AccountApi.currentUser(store, request);
            String keyword = request.query.getOrDefault("keyword", "");
            int offset = Math.max(0, request.queryInt("offset", 0));
            int limit = Math.max(1, request.queryInt("limit", 15));
            List<Circle> found = new ArrayList<>();
            for (Circle circle : feeds.circles.values()) {
                if ("passed".equals(circle.status) && !keyword.isEmpty() && circle.name.contains(keyword)) {
                    found.add(circle);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + limit; i++) {
                rows.add(circleJson(found.get(i), user));
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("per_page", limit);
            meta.addProperty("current_page", offset / limit + 1);
            JsonObject o = new JsonObject();
            o.add("data", rows);
            o.add("meta", meta);
            o.add("links", new JsonObject());
            return o;
        });
        server.route("POST", "api/v2/circles", request -> {
            User user = AccountApi.currentUser(store, request);
            String name = request.required("name", "圈子名称").trim();
            long next = 0;
            for (Circle circle : feeds.circles.values()) {
                if (circle.name.equals(name)) {
                    throw new ApiError(422, "圈子名称已存在");
                }
                next = Math.max(next, circle.id);
            }
            Circle circle = new Circle();
            circle.id = next + 1;
            circle.name = name;
            circle.creatorId = user.id;
            circle.members.add(user.id);
            // members whose VIP tier lets them create circles skip the review
            circle.status = createsWithoutReview(user) ? "passed" : "reviewing";
            feeds.circles.put(circle.id, circle);
            data.summaries.put(circle.id, request.str("summary"));
            if (request.body.has("logo")) {
                data.logos.put(circle.id, request.body.get("logo").getAsLong());
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", circle.id);
            o.addProperty("need_review", !"passed".equals(circle.status));
            return o;
        });
        // only its founder edits a circle: name (unique), summary, logo (a file id)
        server.route("PATCH", "api/v2/circles/{circle}", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (circle.creatorId != user.id) {
                throw new ApiError(403, "只有圈主可以编辑圈子");
            }
            String name = request.required("name", "圈子名称").trim();
            for (Circle other : feeds.circles.values()) {
                if (other.id != circle.id && other.name.equals(name)) {
                    throw new ApiError(422, "圈子名称已存在");
                }
            }
            circle.name = name;
            data.summaries.put(circle.id, request.str("summary"));
            if (request.body.has("logo")) {
                data.logos.put(circle.id, request.body.get("logo").getAsLong());
            }
            return circleJson(circle, user);
        });
        server.route("PUT", "api/v2/circles/{circle}/join", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (!"passed".equals(circle.status)) {
                throw new ApiError(422, "圈子还在审核中");
            }
            if (data.blacklist.getOrDefault(circle.id, new HashSet<>()).contains(user.id)) {
                throw new ApiError(403, "你已被圈主加入黑名单");
            }
            if (!circle.members.add(user.id)) {
                throw new ApiError(422, "你已经加入了这个圈子");
            }
            return message("加入成功");
        });
        server.route("DELETE", "api/v2/circles/{circle}/exit", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (circle.creatorId == user.id) {
                throw new ApiError(422, "圈主不能退出自己的圈子");
            }
            if (!circle.members.remove(user.id)) {
                throw new ApiError(422, "你还不是这个圈子的成员");
            }
            data.pubUsers.getOrDefault(circle.id, new HashSet<>()).remove(user.id);
            return message("已退出圈子");
        });
        server.route("GET", "api/v2/circles/{circle}", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (!"passed".equals(circle.status) && circle.creatorId != user.id) {
                throw new ApiError(404, "圈子不存在");
            }
            return circleJson(circle, user);
        });
        server.route("GET", "api/v2/circles/{circle}/new-joiners", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            List<Long> ids = new ArrayList<>(circle.members);
            JsonArray rows = new JsonArray();
            for (int i = ids.size() - 1; i >= 0 && rows.size() < 10; i--) {
                if (ids.get(i) != circle.creatorId && store.user(ids.get(i)) != null) {
                    rows.add(PeopleApi.userJson(store, store.user(ids.get(i)), user.id));
                }
            }
            return rows;
        });
        // who tipped the circle's posts, the most in all first
        server.route("GET", "api/v2/circles/{circle}/rewards", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            Map<Long, Long> totals = new LinkedHashMap<>();
            Map<Long, String> last = new HashMap<>();
            for (WalletApi.Record tip : store.wallet.tips) {
                FeedApi.Feed feed = "feeds".equals(tip.type) ? feeds.feeds.get(tip.targetId) : null;
                if (feed != null && feed.circles.contains(circle.id) && store.user(tip.userId) != null) {
                    totals.merge(tip.userId, tip.amount, Long::sum);
                    last.put(tip.userId, tip.createdAt);
                }
            }
            List<Long> ranked = new ArrayList<>(totals.keySet());
            ranked.sort((a, b) -> totals.get(b).equals(totals.get(a)) ? Long.compare(a, b) : Long.compare(totals.get(b), totals.get(a)));
            int offset = Math.max(0, request.queryInt("offset", 0));
            int limit = Math.max(1, request.queryInt("limit", 20));
            JsonArray rows = new JsonArray();
            for (int i = offset; i < ranked.size() && i < offset + limit; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("id", ranked.get(i));
                row.add("user", PeopleApi.userJson(store, store.user(ranked.get(i)), user.id));
                row.addProperty("amount", totals.get(ranked.get(i)));
                row.addProperty("created_at", last.get(ranked.get(i)));
                rows.add(row);
            }
            return rows;
        });
        server.route("PUT", "api/v2/circles/{circle}/blacklist/{user}", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (circle.creatorId != user.id) {
                throw new ApiError(403, "只有圈主可以拉黑成员");
            }
            long target = Long.parseLong(request.path.get("user"));
            if (target == circle.creatorId || store.user(target) == null) {
                throw new ApiError(422, "不能拉黑这个用户");
            }
            if (!data.blacklist.computeIfAbsent(circle.id, k -> new HashSet<>()).add(target)) {
                throw new ApiError(422, "已经在黑名单中");
            }
            circle.members.remove(target);
            data.pubUsers.getOrDefault(circle.id, new HashSet<>()).remove(target);
            return message("已加入黑名单");
        });
        server.route("GET", "api/v2/circles/{circle}/members", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            List<String> types = List.of(request.query.getOrDefault("type", "founder,member").split(","));
            String keyword = request.query.getOrDefault("keyword", "");
            Set<Long> pub = data.pubUsers.getOrDefault(circle.id, new HashSet<>());
            List<JsonObject> rows = new ArrayList<>();
            for (long id : circle.members) {
                User member = store.user(id);
                boolean founder = id == circle.creatorId;
                if (member == null || !types.contains(founder ? "founder" : "member") || !member.name.contains(keyword)) {
                    continue;
                }
                JsonObject o = PeopleApi.userJson(store, member, user.id);
                o.addProperty("can_pub", founder || pub.contains(id) ? 1 : 0);
                rows.add(o);
            }
            int offset = Math.max(0, request.queryInt("offset", 0));
            int limit = Math.max(1, request.queryInt("limit", 15));
            JsonArray page = new JsonArray();
            for (int i = offset; i < rows.size() && i < offset + limit; i++) {
                page.add(rows.get(i));
            }
            return page;
        });
        server.route("PUT", "api/v2/circles/{circle}/pub-permissions", request -> {
            User user = AccountApi.currentUser(store, request);
            Circle circle = circle(request);
            if (circle.creatorId != user.id) {
                throw new ApiError(403, "只有圈主可以设置发帖权限");
            }
            boolean grant = "1".equals(request.required("can_pub", "权限"));
            if (!request.body.has("user_ids") || request.body.getAsJsonArray("user_ids").size() == 0) {
                throw new ApiError(422, "请选择成员");
            }
            Set<Long> pub = data.pubUsers.computeIfAbsent(circle.id, k -> new HashSet<>());
            for (JsonElement e : request.body.getAsJsonArray("user_ids")) {
                long id = e.getAsLong();
                if (!circle.members.contains(id) || id == circle.creatorId) {
                    throw new ApiError(422, "只能设置圈子普通成员的权限");
                }
                if (grant) {
                    pub.add(id);
                } else {
                    pub.remove(id);
                }
            }
            return message("设置成功");
        });
    }
}
