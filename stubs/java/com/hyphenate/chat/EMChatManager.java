/*
 * Stand-in for EaseMob's IM SDK: sends messages, keeps the conversations of this run and tells the
 * listeners of the messages that arrive (see EMClient).
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMMessageListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastId;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Sends the message; its status callback tells how it ended, on the IM thread. */
    public void sendMessage(EMMessage message) {
        message.status = EMMessage.Status.INPROGRESS;
        conversationOf(message).add(message);
        client.executor.execute(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("to", message.to);
            body.addProperty("chat_type", message.chatType == EMMessage.ChatType.GroupChat ? "groupchat" : "chat");
            if (message.body instanceof EMLocationMessageBody) {
                EMLocationMessageBody location = (EMLocationMessageBody) message.body;
                body.addProperty("type", "loc");
                body.addProperty("addr", location.getAddress());
                body.addProperty("lat", location.getLatitude());
                body.addProperty("lng", location.getLongitude());
            } else {
                body.addProperty("type", "txt");
                body.addProperty("msg", ((EMTextMessageBody) message.body).getMessage());
            }
            JsonObject ext = new JsonObject();
            message.attributes.forEach(ext::addProperty);
            body.add("ext", ext);
            try {
                JsonObject sent = client.call("POST", "api/v2/im/messages", body).getAsJsonObject();
                message.serverId = sent.get("id").getAsLong();
                message.msgTime = sent.get("timestamp").getAsLong();
                message.status = EMMessage.Status.SUCCESS;
                if (message.callback != null) {
                    message.callback.onSuccess();
                }
            } catch (IOException e) {
                message.status = EMMessage.Status.FAIL;
                if (message.callback != null) {
                    // Every failure here reports the fixed code 500 with the IOException's
                    // message, whereas EaseMob's SDK passes an EMError code that depends on the
                    // cause.
                    message.callback.onError(500, e.getMessage());
                }
            }
        });
    }

    synchronized void reset() {
        conversations.clear();
        lastId = 0;
    }

    /** Fetches the messages the server got since the last fetch; the received ones go to the listeners. */
    void sync() throws IOException {
        List<EMMessage> received = new ArrayList<>();
        for (JsonElement e : client.call("GET", "api/v2/im/messages?since=" + lastId, null).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            long id = o.get("id").getAsLong();
            lastId = Math.max(lastId, id);
            EMMessage message = new EMMessage();
            message.serverId = id;
            message.from = o.get("from").getAsString();
            message.to = o.get("to").getAsString();
            message.msgTime = o.get("timestamp").getAsLong();
            message.chatType = "groupchat".equals(o.get("chat_type").getAsString()) ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat;
            message.direct = message.from.equals(client.getCurrentUser()) ? EMMessage.Direct.SEND : EMMessage.Direct.RECEIVE;
            message.status = EMMessage.Status.SUCCESS;
            if ("loc".equals(o.get("type").getAsString())) {
                message.type = EMMessage.Type.LOCATION;
                message.body = new EMLocationMessageBody(o.get("addr").getAsString(), o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
            } else {
                message.type = EMMessage.Type.TXT;
                message.body = new EMTextMessageBody(o.get("msg").getAsString());
            }
            for (Map.Entry<String, JsonElement> attribute : o.getAsJsonObject("ext").entrySet()) {
                message.attributes.put(attribute.getKey(), attribute.getValue().getAsString());
            }
            if (message.direct == EMMessage.Direct.SEND && knows(message)) {
                continue;
            }
            message.unread = message.direct == EMMessage.Direct.RECEIVE && !o.get("read").getAsBoolean();
            conversationOf(message).add(message);
            if (message.direct == EMMessage.Direct.RECEIVE) {
                received.add(message);
            }
        }
        if (!received.isEmpty()) {
            mainHandler.post(() -> {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(received);
                }
            });
        }
    }

    void markRead(EMConversation conversation) {
        client.executor.execute(() -> {
            try {
                client.call("POST", "api/v2/im/conversations/" + conversation.conversationId() + "/read", new JsonObject());
            } catch (IOException ignored) {
                // read here; the server counts it unread until the next time
            }
        });
    }

    private synchronized boolean knows(EMMessage message) {
        EMConversation conversation = conversations.get(message.conversationId());
        if (conversation != null) {
            for (EMMessage known : conversation.getAllMessages()) {
                if (known.serverId == message.serverId) {
                    return true;
                }
            }
        }
        return false;
    }

    private synchronized ConversationMessages conversationOf(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId(),
                message.chatType == EMMessage.ChatType.GroupChat ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        return m -> {
            synchronized (conversation) {
                conversation.messages.add(m);
            }
        };
    }

    private interface ConversationMessages {
        void add(EMMessage message);
    }
}
