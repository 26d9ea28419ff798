/*
 * Describes one conversation as read-only fields: an id, the other party as a user or a group, the
 * last message with its time as text, and an unread count.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One of the user's conversations: the other user or the group, the last message and how many
 * messages of it the user has not read.
 */
public class MessageConversationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private UserInfoBean user;
    /** The group, for a conversation in a chat group (then there is no user). */
    private ChatGroupBean group;
    private String last_message;
    private String last_message_at;
    /**
     * Zero when everything has been read; nothing here changes it as messages are opened.
     */
    private int unread_count;

    public long getId() {
        return id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public ChatGroupBean getGroup() {
        return group;
    }

    public String getLast_message() {
        return last_message;
    }

    public String getLast_message_at() {
        return last_message_at;
    }

    public int getUnread_count() {
        return unread_count;
    }
}
