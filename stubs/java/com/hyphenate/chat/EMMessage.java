/*
 * Stand-in for EaseMob's IM SDK: one chat message (text or location, with string attributes),
 * sent and received through the server stand-in by EMClient.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    /**
     * Only text and location here, while the SDK's Type also has image, voice, video, file and
     * command messages.
     */
    public enum Type {TXT, LOCATION}

    public enum Direct {SEND, RECEIVE}

    /**
     * The SDK's ChatType also has ChatRoom, which this stub lacks.
     */
    public enum ChatType {Chat, GroupChat}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    long serverId;
    String from;
    String to;
    long msgTime = System.currentTimeMillis();
    boolean unread;
    Type type;
    Direct direct = Direct.SEND;
    ChatType chatType = ChatType.Chat;
    Status status = Status.CREATE;
    EMMessageBody body;
    final Map<String, String> attributes = new HashMap<>();
    com.hyphenate.EMCallBack callback;

    public void setMessageStatusCallback(com.hyphenate.EMCallBack callback) {
        this.callback = callback;
    }

    public Status status() {
        return status;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.type = Type.TXT;
        message.body = new EMTextMessageBody(content);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = new EMMessage();
        message.type = Type.LOCATION;
        message.body = new EMLocationMessageBody(locationAddress, latitude, longitude);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    /**
     * A message from createTxtSendMessage or createLocationSendMessage gives "0" here, since
     * neither sets serverId, whereas the SDK gives each message its own id as it is made.
     */
    public String getMsgId() {
        return String.valueOf(serverId);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.get(attribute);
        return value == null ? defaultValue : value;
    }

    /** The conversation this message belongs to: the other user, or the group. */
    String conversationId() {
        return chatType == ChatType.GroupChat || direct == Direct.SEND ? to : from;
    }
}
