/*
 * Part of the server stand-in (see AppServer): events. Categories, lists (recommended, by category,
 * by keyword, collected by the viewer, of a user), detail, create and edit by the organiser (title,
 * date and a known category required; the price is not negative; the cover is an uploaded file's
 * node "channel:id"), collections. A field a body sends as null is absent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Store.User;

public class EventsApi {
    public static class Event {
        public long id, userId, categoryId, expense;
        public Long coverFileId;
        public String title, date, area, address, content;
        public Double latitude, longitude;
        public final Set<Long> collectors = new HashSet<>();
        public final Set<Long> joiners = new HashSet<>();
    }

    public final Map<Long, String> categories = new LinkedHashMap<>();
    public final Map<Long, Event> events = new LinkedHashMap<>();
    private long nextId = 100;
    private final AppServer server;
    private final Store store;

    EventsApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        store.events = this;
        JsonObject seed = AppServer.seed("/stub-server-events.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject o = e.getAsJsonObject();
            Event event = new Event();
            event.id = o.get("id").getAsLong();
            event.userId = o.get("user_id").getAsLong();
            fill(event, o);
            events.put(event.id, event);
        }
    }

    /** Takes the fields present in {@code o}, with the server's checks. */
    private void fill(Event event, JsonObject o) {
        if (o.has("title")) {
            event.title = str(o, "title");
        }
        if (o.has("date")) {
            event.date = str(o, "date");
        }
        if (o.has("category_id") && !o.get("category_id").isJsonNull()) {
            event.categoryId = o.get("category_id").getAsLong();
        }
        if (o.has("expense")) {
            event.expense = o.get("expense").getAsLong();
        }
        for (String key : new String[]{"area", "address", "content"}) {
            if (o.has(key)) {
                String value = str(o, key);
                if ("area".equals(key)) {
                    event.area = value;
                } else if ("address".equals(key)) {
                    event.address = value;
                } else {
                    event.content = value;
                }
            }
        }
        if (o.has("latitude") && !o.get("latitude").isJsonNull()) {
            event.latitude = o.get("latitude").getAsDouble();
            event.longitude = o.get("longitude").getAsDouble();
        }
        String avatar = str(o, "avatar");
        if (avatar != null) {
            String id = avatar.substring(avatar.indexOf(':') + 1);
            if (!id.matches("\\d+") || !store.settings.files.containsKey(Long.parseLong(id))) {
                throw new ApiError(422, "封面不存在");
            }
            event.coverFileId = Long.parseLong(id);
        }
        if (event.title == null || event.title.trim().isEmpty()) {
            throw new ApiError(422, "请输入活动标题");
        }
        if (event.date == null || event.date.isEmpty()) {
            throw new ApiError(422, "请选择活动时间");
        }
        if (!categories.containsKey(event.categoryId)) {
            throw new ApiError(422, "请选择活动分类");
        }
        if (event.expense < 0) {
            throw new ApiError(422, "费用不正确");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Long viewer(Request r) {
        return r.token == null ? null : store.tokens.get(r.token);
    }

    private Event event(String id) {
        Event event = id.matches("\\d+") ? events.get(Long.parseLong(id)) : null;
        if (event == null) {
            throw new ApiError(404, "活动不存在");
        }
        return event;
    }

    private JsonObject category(long id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", categories.get(id));
        return o;
    }

    private JsonObject json(Event e, Long viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("user_id", e.userId);
        User user = store.user(e.userId);
        if (user != null) {
            o.add("user", AccountApi.userJson(store, user));
        }
        if (e.coverFileId != null) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", store.baseUrl + "api/v2/files/" + e.coverFileId);
            o.add("avatar", avatar);
        }
        o.add("category", category(e.categoryId));
        o.addProperty("title", e.title);
        o.addProperty("date", e.date);
        o.addProperty("area", e.area);
        o.addProperty("address", e.address);
        o.addProperty("latitude", e.latitude);
        o.addProperty("longitude", e.longitude);
        o.addProperty("expense", e.expense);
        o.addProperty("content", e.content);
        o.addProperty("collected", viewer != null && e.collectors.contains(viewer));
        o.addProperty("want_join", viewer != null && e.joiners.contains(viewer));
        o.addProperty("want_joins_count", e.joiners.size());
        return o;
    }

    void register() {
        server.route("GET", "api/v2/activities/categories", r -> {
            JsonArray list = new JsonArray();
            categories.keySet().forEach(id -> list.add(category(id)));
            return list;
        });
        server.route("GET", "api/v2/activities", r -> {
            Long viewer = viewer(r);
            String type = r.query.get("type");
            String categoryId = r.query.get("category_id");
            String keyword = r.query.get("keyword");
            String userId = r.query.get("user_id");
            if ("collect".equals(type) && viewer == null) {
                throw new ApiError(401, "请先登录");
            }
            List<Event> found = new ArrayList<>();
            for (Event e : events.values()) {
                if (("collect".equals(type) && !e.collectors.contains(viewer))
                        || ("search".equals(type) && (keyword == null || keyword.isEmpty() || !e.title.contains(keyword)))
                        || ("user".equals(type) && (userId == null || e.userId != Long.parseLong(userId)))
                        || (type == null && (categoryId == null || e.categoryId != Long.parseLong(categoryId)))) {
                    continue;
                }
                found.add(e);
            }
            found.sort((a, b) -> Long.compare(b.id, a.id));
            int offset = r.queryInt("offset", 0);
            int limit = r.queryInt("limit", 20);
            JsonArray list = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                list.add(json(found.get(i), viewer));
            }
            return list;
        });
        server.route("GET", "api/v2/activities/{id}", r -> json(event(r.path.get("id")), viewer(r)));
        server.route("POST", "api/v2/activities", r -> {
            KnowledgeApi.absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Event event = new Event();
            fill(event, r.body);
            event.id = ++nextId;
            event.userId = user.id;
            events.put(event.id, event);
            return json(event, user.id);
        });
        server.route("PATCH", "api/v2/activities/{id}", r -> {
            KnowledgeApi.absentNulls(r);
            User user = AccountApi.currentUser(store, r);
            Event event = event(r.path.get("id"));
            if (event.userId != user.id) {
                throw new ApiError(403, "只能编辑自己发起的活动");
            }
            Event edited = new Event();
            edited.title = event.title;
            edited.date = event.date;
            edited.categoryId = event.categoryId;
            edited.expense = event.expense;
            edited.area = event.area;
            edited.address = event.address;
            edited.content = event.content;
            edited.latitude = event.latitude;
            edited.longitude = event.longitude;
            edited.coverFileId = event.coverFileId;
            fill(edited, r.body);
            event.title = edited.title;
            event.date = edited.date;
            event.categoryId = edited.categoryId;
            event.expense = edited.expense;
            event.area = edited.area;
            event.address = edited.address;
            event.content = edited.content;
            event.latitude = edited.latitude;
            event.longitude = edited.longitude;
            event.coverFileId = edited.coverFileId;
            return json(event, user.id);
        });
        server.route("POST", "api/v2/activities/{id}/collection", r -> {
            event(r.path.get("id")).collectors.add(AccountApi.currentUser(store, r).id);
            return new JsonObject();
        });
        server.route("DELETE", "api/v2/activities/{id}/collection", r -> {
            event(r.path.get("id")).collectors.remove(AccountApi.currentUser(store, r).id);
            return new JsonObject();
        });
    }
}
