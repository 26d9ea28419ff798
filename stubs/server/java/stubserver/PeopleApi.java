/*
 * Part of the server stand-in (see AppServer): users as others see them, follows, user search,
 * suggested users, positions and nearby users, tags, and profile changes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class PeopleApi {
    /** The most tags a user can have. */
    static final int MAX_TAGS = 5;

    /** This part's data, kept in {@link Store#people}. */
    public static class Data {
        /** user id -> the users the user follows, in the order followed. */
        public final Map<Long, LinkedHashSet<Long>> followings = new HashMap<>();
        /** user id -> the user's last position: latitude, longitude. */
        public final Map<Long, double[]> positions = new HashMap<>();
        /** user id -> the ids of the user's tags. */
        public final Map<Long, LinkedHashSet<Long>> tags = new HashMap<>();
        /** The users whose accounts are deleted. */
        public final Set<Long> deleted = new HashSet<>();
        /** The tag categories, each with its tags: [{id, name, tags: [{id, name}]}]. */
        final JsonArray tagCategories;

        Data(JsonObject seed) {
            JsonObject people = seed.getAsJsonObject("people");
            tagCategories = people.getAsJsonArray("tag_categories");
            for (JsonElement e : people.getAsJsonArray("follows")) {
                follow(e.getAsJsonArray().get(0).getAsLong(), e.getAsJsonArray().get(1).getAsLong());
            }
            for (JsonElement e : people.getAsJsonArray("positions")) {
                JsonObject o = e.getAsJsonObject();
                positions.put(o.get("user_id").getAsLong(), new double[]{o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble()});
            }
        }

        public boolean follows(long userId, long targetId) {
            return followings.containsKey(userId) && followings.get(userId).contains(targetId);
        }

        public void follow(long userId, long targetId) {
            followings.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(targetId);
        }

        public Set<Long> tagsOf(long userId) {
            return tags.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    PeopleApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.store.people;
    }

    /** The logged-in user of a request, or null for a guest. */
    private Long viewer(Request request) {
        return request.token == null ? null : store.tokens.get(request.token);
    }

    /** A user as the viewer sees them: whether they follow each other, the counts and the tags. */
    static JsonObject userJson(Store store, User user, Long viewerId) {
        Data data = store.people;
        JsonObject o = AccountApi.userJson(store, user);
        o.addProperty("follower", viewerId != null && data.follows(viewerId, user.id));
        o.addProperty("following", viewerId != null && data.follows(user.id, viewerId));
        o.addProperty("has_deleted", data.deleted.contains(user.id));
        JsonObject extra = new JsonObject();
        extra.addProperty("likes_count", 0);
        extra.addProperty("feeds_count", store.feeds.feeds.values().stream().filter(f -> f.userId == user.id).count());
        extra.addProperty("followers_count", fansCount(data, user.id));
        extra.addProperty("followings_count", data.followings.containsKey(user.id) ? data.followings.get(user.id).size() : 0);
        o.add("extra", extra);
        JsonArray tags = new JsonArray();
        for (long tagId : data.tagsOf(user.id)) {
            tags.add(tagJson(data, tagId));
        }
        o.add("tags", tags);
        return o;
    }

    private static int fansCount(Data data, long userId) {
        int fans = 0;
        for (Set<Long> follows : data.followings.values()) {
            fans += follows.contains(userId) ? 1 : 0;
        }
        return fans;
    }

    private static JsonObject tagJson(Data data, long tagId) {
        for (JsonElement category : data.tagCategories) {
            for (JsonElement tag : category.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsLong() == tagId) {
                    JsonObject o = tag.getAsJsonObject().deepCopy();
                    o.addProperty("tag_category_id", category.getAsJsonObject().get("id").getAsLong());
                    return o;
                }
            }
        }
        return null;
    }

    /** The page {@code offset}/{@code limit} of the users, as the viewer sees them. */
    private JsonArray page(List<User> users, Request request) {
        int limit = Math.max(0, request.queryInt("limit", 15));
        int offset = Math.max(0, request.queryInt("offset", 0));
        JsonArray page = new JsonArray();
        for (int i = offset; i < users.size() && i < offset + limit; i++) {
            page.add(userJson(store, users.get(i), viewer(request)));
        }
        return page;
    }

    private User target(Request request, String name) {
        String id = request.path.get(name);
        User user = id.matches("\\d+") ? store.user(Long.parseLong(id)) : null;
        if (user == null) {
            throw new ApiError(404, "用户不存在");
        }
        return user;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** Distance in km between two positions (latitude, longitude in degrees). */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    void register() {
        server.route("PUT", "api/v2/user/followings/{user}", request -> {
            User me = AccountApi.currentUser(store, request);
            User user = target(request, "user");
            if (user.id == me.id) {
                throw new ApiError(422, "不能关注自己");
            }
            if (data.deleted.contains(user.id)) {
                throw new ApiError(422, "该用户已注销");
            }
            data.follow(me.id, user.id);
            return message("关注成功");
        });
        server.route("DELETE", "api/v2/user/followings/{user}", request -> {
            User me = AccountApi.currentUser(store, request);
            User user = target(request, "user");
            data.followings.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).remove(user.id);
            return message("已取消关注");
        });
        // a user's fans and follows, the latest first
        server.route("GET", "api/v2/users/{user}/followers", request -> {
            User user = target(request, "user");
            List<User> fans = new ArrayList<>();
            for (Map.Entry<Long, LinkedHashSet<Long>> e : data.followings.entrySet()) {
                if (e.getValue().contains(user.id)) {
                    fans.add(0, store.user(e.getKey()));
                }
            }
            return page(fans, request);
        });
        server.route("GET", "api/v2/users/{user}/followings", request -> {
            User user = target(request, "user");
            List<User> follows = new ArrayList<>();
            for (long id : data.followings.getOrDefault(user.id, new LinkedHashSet<>())) {
                follows.add(0, store.user(id));
            }
            return page(follows, request);
        });
        // users whose name holds the keyword; deleted users are not found
        server.route("GET", "api/v2/user/search", request -> {
            String keyword = request.query.getOrDefault("keyword", "").trim().toLowerCase();
            List<User> found = new ArrayList<>();
            for (User user : store.users.values()) {
                if (!keyword.isEmpty() && user.name != null && user.name.toLowerCase().contains(keyword)
                        && !data.deleted.contains(user.id)) {
                    found.add(user);
                }
            }
            return page(found, request);
        });
        // the users the logged-in user doesn't follow yet, those with the most fans first
        server.route("GET", "api/v2/user/recommends", request -> {
            User me = AccountApi.currentUser(store, request);
            List<User> users = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user.id != me.id && !data.follows(me.id, user.id) && !data.deleted.contains(user.id)) {
                    users.add(user);
                }
            }
            users.sort(Comparator.comparingInt((User u) -> -fansCount(data, u.id)).thenComparingLong(u -> u.id));
            return page(users, request);
        });
        // the users with a position, the nearest to the one asked about first
        server.route("GET", "api/v2/around", request -> {
            double[] here = {Double.parseDouble(request.query.get("latitude")), Double.parseDouble(request.query.get("longitude"))};
            List<User> users = new ArrayList<>();
            for (long id : data.positions.keySet()) {
                users.add(store.user(id));
            }
            users.sort(Comparator.comparingDouble(u -> distance(here, data.positions.get(u.id))));
            JsonArray page = new JsonArray();
            for (JsonElement user : page(users, request)) {
                JsonObject o = new JsonObject();
                long id = user.getAsJsonObject().get("user_id").getAsLong();
                o.addProperty("user_id", id);
                o.addProperty("distance", distance(here, data.positions.get(id)));
                o.add("user", user);
                page.add(o);
            }
            return page;
        });
        server.route("POST", "api/v2/around", request -> {
            User me = AccountApi.currentUser(store, request);
            data.positions.put(me.id, new double[]{Double.parseDouble(request.required("latitude", "纬度")),
                    Double.parseDouble(request.required("longitude", "经度"))});
            return message("位置已更新");
        });
        server.route("GET", "api/v2/tags", request -> data.tagCategories);
        server.route("GET", "api/v2/user/tags", request -> userJson(store, AccountApi.currentUser(store, request), null).get("tags"));
        server.route("PUT", "api/v2/user/tags/{tag}", request -> {
            User me = AccountApi.currentUser(store, request);
            long tagId = tag(request);
            Set<Long> mine = data.tagsOf(me.id);
            if (!mine.contains(tagId) && mine.size() >= MAX_TAGS) {
                throw new ApiError(422, "最多可选" + MAX_TAGS + "个标签");
            }
            mine.add(tagId);
            return message("标签已添加");
        });
        server.route("DELETE", "api/v2/user/tags/{tag}", request -> {
            data.tagsOf(AccountApi.currentUser(store, request).id).remove(tag(request));
            return message("标签已删除");
        });
        // the profile's fields sent: avatar is the id of a file the user uploaded
        server.route("PATCH", "api/v2/user", request -> {
            User me = AccountApi.currentUser(store, request);
            String avatar = request.str("avatar");
            if (avatar != null) {
                SettingsApi.StoredFile file = avatar.matches("\\d+") ? store.settings.files.get(Long.parseLong(avatar)) : null;
                if (file == null || file.userId != me.id) {
                    throw new ApiError(422, "头像文件不存在");
                }
                me.avatar = "api/v2/files/" + file.id;
            }
            return message("资料已更新");
        });
    }

    /** The tag of the path; 404 for one no category has. */
    private long tag(Request request) {
        String id = request.path.get("tag");
        if (!id.matches("\\d+") || tagJson(data, Long.parseLong(id)) == null) {
            throw new ApiError(404, "标签不存在");
        }
        return Long.parseLong(id);
    }
}
