package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

/**
 * The user rank: the users ranked by the feeds they posted in the period (24 hours, week, month;
 * the city board: the users of the asked city, over 24 hours; none without a city).
 */
public class UserPageApi {
    private final AppServer server;
    private final Store store;

    UserPageApi(AppServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** A feed's time in ms, or -1 when it has none. */
    private static long time(String createdAt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return createdAt == null ? -1 : format.parse(createdAt).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    void register() {
        // the circles a user joined, each as the viewer sees it (joined or not)
        CircleApi circles = new CircleApi(server);
        server.route("GET", "api/v2/users/{user}/circles", request -> {
            User viewer = request.token == null || store.tokens.get(request.token) == null ? null : store.user(store.tokens.get(request.token));
            long userId = Long.parseLong(request.path.get("user"));
            JsonArray rows = new JsonArray();
            for (FeedApi.Circle circle : store.feeds.circles.values()) {
                if ("passed".equals(circle.status) && circle.members.contains(userId)) {
                    rows.add(circles.circleJson(circle, viewer));
                }
            }
            return rows;
        });
        server.route("GET", "api/v2/user-ranks", request -> {
            User viewer = AccountApi.currentUser(store, request);
            String type = request.query.getOrDefault("type", "");
            if (!type.equals("24hours") && !type.equals("week") && !type.equals("month") && !type.equals("city")) {
                throw new ApiError(422, "排行榜类型不正确");
            }
            long day = 24L * 3600 * 1000;
            long since = System.currentTimeMillis() - ("week".equals(type) ? 7 * day : "month".equals(type) ? 30 * day : day);
            String city = "city".equals(type) ? request.query.get("location") : null;
            Map<Long, Long> totals = new HashMap<>();
            List<User> ranked = new ArrayList<>();
            for (User user : store.users.values()) {
                if (!store.people.deleted.contains(user.id) && (!"city".equals(type) || city != null && city.equals(user.location))) {
                    ranked.add(user);
                    totals.put(user.id, 0L);
                }
            }
            for (FeedApi.Feed feed : store.feeds.feeds.values()) {
                if (totals.containsKey(feed.userId) && time(feed.createdAt) >= since) {
                    totals.put(feed.userId, totals.get(feed.userId) + 1);
                }
            }
            ranked.sort((a, b) -> totals.get(b.id).equals(totals.get(a.id)) ? Long.compare(a.id, b.id) : Long.compare(totals.get(b.id), totals.get(a.id)));
            int limit = request.queryInt("limit", 20);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < ranked.size() && i < limit; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("rank", i + 1);
                row.addProperty("total", String.valueOf(totals.get(ranked.get(i).id)));
                row.add("user", PeopleApi.userJson(store, ranked.get(i), viewer.id));
                rows.add(row);
            }
            return rows;
        });
    }
}
