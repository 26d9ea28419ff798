/*
 * Part of the server stand-in (see AppServer): the IM server. Each user has an IM account
 * (username = user id, a password the app's server hands out); IM clients log in with it, send
 * messages to a user or a group and fetch what was sent to them; the users' conversations
 * (Messages.conversations, the message tab's list) follow the messages with their unread counts.
 * Groups and their members are seeded from stub-server-chat.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Request;
import stubserver.Messages.Conversation;
import stubserver.Store.User;

public class ChatApi {
    /** A message as the IM server keeps it. */
    public static class Message {
        public long id;
        public String from;
        public String to;
        /** "chat" (to a user) or "groupchat" (to a group). */
        public String chatType;
        /** "txt" or "loc". */
        public String type;
        public String msg;
        public String addr;
        public double lat;
        public double lng;
        public JsonObject ext;
        public long timestamp;
        /** The users (IM usernames) who read it. */
        public final Set<String> readBy = new HashSet<>();
    }

    /** A chat group: its owner and members are IM usernames. */
    public static class Group {
        public String id;
        public String name;
        public String owner;
        public final List<String> members = new ArrayList<>();
    }

    /** The IM server's data, kept on the Store (store.chat). */
    public static class Data {
        /** IM password per IM username. */
        public final Map<String, String> passwords = new HashMap<>();
        final Map<String, String> tokens = new HashMap<>();
        public final List<Message> messages = new ArrayList<>();
        public final Map<String, Group> groups = new LinkedHashMap<>();
        /** The map's places with their province, city and district (the map service's stand-in searches them). */
        public final List<JsonObject> places = new ArrayList<>();

        Data() {
            try (InputStream in = ChatApi.class.getResourceAsStream("/stub-server-chat.json")) {
                if (in == null) {
                    return;
                }
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : seed.getAsJsonArray("groups")) {
                    JsonObject o = e.getAsJsonObject();
                    Group group = new Group();
                    group.id = o.get("id").getAsString();
                    group.name = o.get("name").getAsString();
                    group.owner = o.get("owner").getAsString();
                    for (JsonElement member : o.getAsJsonArray("members")) {
                        group.members.add(member.getAsString());
                    }
                    groups.put(group.id, group);
                }
                for (JsonElement e : seed.getAsJsonArray("places")) {
                    places.add(e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final AppServer server;
    private final Store store;
    private final Data data;

    ChatApi(AppServer server) {
        this.server = server;
        this.store = server.store;
        this.data = server.store.chat;
    }

    void register() {
        server.route("GET", "api/v2/easemob/password", this::account);
        server.route("POST", "api/v2/im/login", this::login);
        server.route("POST", "api/v2/im/messages", this::send);
        server.route("GET", "api/v2/im/messages", this::messages);
        server.route("POST", "api/v2/im/conversations/{id}/read", this::read);
        server.route("GET", "api/v2/im/groups/{id}", this::group);
        server.route("GET", "api/v2/places", this::places);
    }

    /** The logged-in user's IM account; its password is made the first time it is asked for. */
    private Object account(Request request) {
        User user = AccountApi.currentUser(store, request);
        String username = String.valueOf(user.id);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", user.id);
        o.addProperty("im_pwd_hash", data.passwords.computeIfAbsent(username, u -> UUID.randomUUID().toString().replace("-", "")));
        return o;
    }

    private Object login(Request request) {
        String username = request.required("username", "用户名");
        String password = request.required("password", "密码");
        if (!password.equals(data.passwords.get(username))) {
            throw new ApiError(401, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        data.tokens.put(token, username);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    private String imUser(Request request) {
        String username = request.token == null ? null : data.tokens.get(request.token);
        if (username == null) {
            throw new ApiError(401, "请先登录");
        }
        return username;
    }

    private Object send(Request request) {
        String me = imUser(request);
        Message message = new Message();
        message.from = me;
        message.to = request.required("to", "接收者");
        message.chatType = "groupchat".equals(request.str("chat_type")) ? "groupchat" : "chat";
        message.type = "loc".equals(request.str("type")) ? "loc" : "txt";
        if ("groupchat".equals(message.chatType)) {
            Group group = data.groups.get(message.to);
            if (group == null) {
                throw new ApiError(404, "群组不存在");
            }
            if (!group.members.contains(me)) {
                throw new ApiError(403, "你不是该群成员");
            }
        } else if (store.user(parseId(message.to)) == null) {
            throw new ApiError(404, "用户不存在");
        }
        if ("loc".equals(message.type)) {
            message.addr = request.required("addr", "位置");
            message.lat = request.body.get("lat").getAsDouble();
            message.lng = request.body.get("lng").getAsDouble();
        } else {
            message.msg = request.required("msg", "消息内容");
        }
        message.ext = request.body.has("ext") && request.body.get("ext").isJsonObject() ? request.body.getAsJsonObject("ext") : new JsonObject();
        message.id = data.messages.size() + 1;
        message.timestamp = System.currentTimeMillis();
        message.readBy.add(me);
        data.messages.add(message);
        if ("chat".equals(message.chatType)) {
            String preview = "loc".equals(message.type) ? "[位置]" : message.msg;
            conversation(Long.parseLong(me), Long.parseLong(message.to), preview, message.timestamp, false);
            conversation(Long.parseLong(message.to), Long.parseLong(me), preview, message.timestamp, true);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", message.id);
        o.addProperty("timestamp", message.timestamp);
        return o;
    }

    private static long parseId(String username) {
        try {
            return Long.parseLong(username);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void conversation(long userId, long otherId, String lastMessage, long at, boolean unread) {
        Conversation conversation = null;
        for (Conversation c : store.messages.conversations) {
            if (c.userId == userId && c.otherId == otherId) {
                conversation = c;
            }
        }
        if (conversation == null) {
            conversation = store.messages.addConversation(userId, otherId, lastMessage, 0);
        }
        conversation.lastMessage = lastMessage;
        conversation.lastMessageAt = at;
        if (unread) {
            conversation.unreadCount++;
        }
    }

    /** The messages to or from the user (or to the user's groups) after the {@code since}-th. */
    private Object messages(Request request) {
        String me = imUser(request);
        long since = request.queryInt("since", 0);
        JsonArray list = new JsonArray();
        for (Message message : data.messages) {
            if (message.id > since && sees(me, message)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", message.id);
                o.addProperty("from", message.from);
                o.addProperty("to", message.to);
                o.addProperty("chat_type", message.chatType);
                o.addProperty("type", message.type);
                o.addProperty("msg", message.msg);
                o.addProperty("addr", message.addr);
                o.addProperty("lat", message.lat);
                o.addProperty("lng", message.lng);
                o.add("ext", message.ext);
                o.addProperty("timestamp", message.timestamp);
                o.addProperty("read", message.readBy.contains(me));
                list.add(o);
            }
        }
        return list;
    }

    private boolean sees(String me, Message message) {
        if ("groupchat".equals(message.chatType)) {
            Group group = data.groups.get(message.to);
            return group != null && group.members.contains(me);
        }
        return me.equals(message.from) || me.equals(message.to);
    }

    /** Marks what the user got in a conversation (with a user or a group) read. */
    private Object read(Request request) {
        String me = imUser(request);
        String id = request.path.get("id");
        for (Message message : data.messages) {
            boolean inConversation = "groupchat".equals(message.chatType) ? message.to.equals(id)
                    : message.from.equals(id) && message.to.equals(me);
            if (inConversation && sees(me, message)) {
                message.readBy.add(me);
            }
        }
        for (Conversation c : store.messages.conversations) {
            if (String.valueOf(c.userId).equals(me) && String.valueOf(c.otherId).equals(id)) {
                c.unreadCount = 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "操作成功");
        return o;
    }

    /** The places whose name or address holds the keyword, nearest to (lat, lng) first. */
    private Object places(Request request) {
        String keyword = request.query.getOrDefault("keyword", "");
        double lat = Double.parseDouble(request.query.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(request.query.getOrDefault("lng", "0"));
        JsonArray list = new JsonArray();
        data.places.stream()
                .filter(p -> p.get("name").getAsString().contains(keyword) || p.get("address").getAsString().contains(keyword))
                .sorted(java.util.Comparator.comparingDouble(p -> Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2)))
                .forEach(list::add);
        return list;
    }

    private Object group(Request request) {
        imUser(request);
        Group group = data.groups.get(request.path.get("id"));
        if (group == null) {
            throw new ApiError(404, "群组不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", group.id);
        o.addProperty("name", group.name);
        o.addProperty("owner", group.owner);
        JsonArray members = new JsonArray();
        group.members.forEach(members::add);
        o.add("members", members);
        return o;
    }
}
