/*
 * Part of the server stand-in (see AppServer): the users' notices (rewards, reviews, system
 * notices, ...) with their read state, and the users' conversations; seeded from the "notices"
 * of stub-server-seed.json.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Messages {
    /** A notice to a user; unread until readAt is set. */
    public static class Notice {
        public long id;
        public long userId;
        public String type;
        public String content;
        /** The user it is from, or null for one from the system. */
        public Long senderId;
        public long createdAt;
        public Long readAt;
    }

    /** A conversation of a user with another user. */
    public static class Conversation {
        public long id;
        public long userId;
        public long otherId;
        public String lastMessage;
        public long lastMessageAt;
        public int unreadCount;
    }

    public final List<Notice> notices = new ArrayList<>();
    public final List<Conversation> conversations = new ArrayList<>();
    private long nextId;

    Messages(JsonObject seed) {
        if (seed.has("notices")) {
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                Notice notice = addNotice(o.get("user_id").getAsLong(), o.get("type").getAsString(),
                        o.get("content").getAsString(), o.has("sender_id") ? o.get("sender_id").getAsLong() : null);
                notice.createdAt = now - o.get("minutes_ago").getAsLong() * 60_000;
            }
        }
    }

    /** Sends a new unread notice to a user. */
    public Notice addNotice(long userId, String type, String content, Long senderId) {
        Notice notice = new Notice();
        notice.id = ++nextId;
        notice.userId = userId;
        notice.type = type;
        notice.content = content;
        notice.senderId = senderId;
        notice.createdAt = System.currentTimeMillis();
        notices.add(notice);
        return notice;
    }

    /** Starts a conversation of a user with another user. */
    public Conversation addConversation(long userId, long otherId, String lastMessage, int unreadCount) {
        Conversation conversation = new Conversation();
        conversation.id = ++nextId;
        conversation.userId = userId;
        conversation.otherId = otherId;
        conversation.lastMessage = lastMessage;
        conversation.lastMessageAt = System.currentTimeMillis();
        conversation.unreadCount = unreadCount;
        conversations.add(conversation);
        return conversation;
    }

    /** The user's notices of a type, the latest first. */
    public List<Notice> notices(long userId, String type) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.userId == userId && notice.type.equals(type)) {
                list.add(notice);
            }
        }
        list.sort((a, b) -> a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : Long.compare(b.id, a.id));
        return list;
    }

    /** How many of the user's notices of a type are unread. */
    public int unread(long userId, String type) {
        int count = 0;
        for (Notice notice : notices(userId, type)) {
            if (notice.readAt == null) {
                count++;
            }
        }
        return count;
    }
}
