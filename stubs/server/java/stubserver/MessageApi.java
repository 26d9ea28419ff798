/*
 * Part of the server stand-in (see AppServer): the logged-in user's notices (paged lists, read
 * state, unread counts per type) and conversations, with users and in the user's IM groups.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Messages.Conversation;
import stubserver.Messages.Notice;
import stubserver.Store.User;

class MessageApi {
    /** Notices in a full page. */
    static final int PER_PAGE = 15;
    /** The notice types the app shows or clears; each is counted, 0 when it has none. */
    static final String[] TYPES = {"reward", "review", "system", "adoption", "selling_knowledge"};

    private final AppServer server;
    private final Store store;
    private final Messages messages;

    MessageApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.messages = server.store.messages;
    }

    void register() {
        server.route("GET", "api/v2/user/unread-counts", this::unreadCounts);
        server.route("GET", "api/v2/user/notifications", this::notices);
        server.route("PATCH", "api/v2/user/notifications", this::readNotices);
        server.route("GET", "api/v2/user/conversations", this::conversations);
    }

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String type(Request request) {
        String type = request.query.get("type");
        if (type == null || type.isEmpty()) {
            throw new ApiError(422, "消息类型不能为空");
        }
        return type;
    }

    private Object unreadCounts(Request request) {
        User user = AccountApi.currentUser(store, request);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String type : TYPES) {
            counts.put(type, 0);
        }
        for (Notice notice : messages.notices) {
            if (notice.userId == user.id) {
                counts.put(notice.type, messages.unread(user.id, notice.type));
            }
        }
        return counts;
    }

    /**
     * A page of the user's notices of a type, the latest first: by {@code page} (PER_PAGE a page,
     * with the next page's address), or {@code limit} of them from the {@code offset}-th.
     */
    private Object notices(Request request) {
        User user = AccountApi.currentUser(store, request);
        List<Notice> all = messages.notices(user.id, type(request));
        boolean byOffset = request.query.containsKey("offset");
        int perPage = byOffset ? request.queryInt("limit", PER_PAGE) : PER_PAGE;
        int page = byOffset ? 0 : Math.max(1, request.queryInt("page", 1));
        int from = byOffset ? Math.max(0, request.queryInt("offset", 0)) : (page - 1) * perPage;
        int to = Math.min(all.size(), from + perPage);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            data.add(noticeJson(all.get(i)));
        }
        JsonObject links = new JsonObject();
        links.addProperty("next", !byOffset && to < all.size() ? store.baseUrl + "api/v2/user/notifications?page=" + (page + 1) : null);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("links", links);
        o.add("meta", meta);
        return o;
    }

    private JsonObject noticeJson(Notice notice) {
        JsonObject data = new JsonObject();
        data.addProperty("content", notice.content);
        User sender = notice.senderId == null ? null : store.user(notice.senderId);
        if (sender != null) {
            data.add("sender", AccountApi.userJson(store, sender));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(notice.id));
        o.addProperty("type", notice.type);
        o.addProperty("read_at", notice.readAt == null ? null : time(notice.readAt));
        o.addProperty("created_at", time(notice.createdAt));
        o.add("data", data);
        return o;
    }

    /** Marks all the user's notices of a type read. */
    private Object readNotices(Request request) {
        User user = AccountApi.currentUser(store, request);
        long now = System.currentTimeMillis();
        for (Notice notice : messages.notices(user.id, type(request))) {
            if (notice.readAt == null) {
                notice.readAt = now;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "操作成功");
        return o;
    }

    /** The user's conversations with users and in the user's groups on the IM server, the latest first. */
    private Object conversations(Request request) {
        User user = AccountApi.currentUser(store, request);
        List<JsonObject> rows = new ArrayList<>();
        messages.conversations.stream()
                .filter(c -> c.userId == user.id && store.user(c.otherId) != null)
                .forEach(c -> rows.add(conversationJson(c)));
        String me = String.valueOf(user.id);
        for (ChatApi.Group group : store.chat.groups.values()) {
            if (group.members.contains(me)) {
                rows.add(groupConversationJson(group, me));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
        JsonArray list = new JsonArray();
        rows.forEach(o -> {
            o.remove("at");
            list.add(o);
        });
        return list;
    }

    /** A group conversation: the group, its last message and what the user has not read of it. */
    private JsonObject groupConversationJson(ChatApi.Group group, String me) {
        ChatApi.Message last = null;
        int unread = 0;
        for (ChatApi.Message message : store.chat.messages) {
            if ("groupchat".equals(message.chatType) && group.id.equals(message.to)) {
                last = message;
                unread += message.readBy.contains(me) ? 0 : 1;
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", group.id);
        info.addProperty("name", group.name);
        info.addProperty("owner", Long.parseLong(group.owner));
        info.addProperty("affiliations_count", group.members.size());
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(group.id));
        o.add("group", info);
        o.addProperty("last_message", last == null ? null : "loc".equals(last.type) ? "[位置]" : last.msg);
        o.addProperty("last_message_at", last == null ? null : time(last.timestamp));
        o.addProperty("unread_count", unread);
        o.addProperty("at", last == null ? 0 : last.timestamp);
        return o;
    }

    private JsonObject conversationJson(Conversation conversation) {
        JsonObject o = new JsonObject();
        o.addProperty("at", conversation.lastMessageAt);
        o.addProperty("id", conversation.id);
        o.add("user", AccountApi.userJson(store, store.user(conversation.otherId)));
        o.addProperty("last_message", conversation.lastMessage);
        o.addProperty("last_message_at", time(conversation.lastMessageAt));
        o.addProperty("unread_count", conversation.unreadCount);
        return o;
    }
}
