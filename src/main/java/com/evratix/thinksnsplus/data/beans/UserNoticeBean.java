/*
 * Holds one notice as it arrives in serialized form. Its fields have getters but no setters and no
 * constructor that takes values, so only deserialization fills them in. Both times stay as the
 * strings received, and nothing here parses or compares them.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One notice to the user (a reward, a review, ...): what it says, who it is from, and when it was
 * sent and read.
 */
public class UserNoticeBean implements Serializable {
    /**
     * Fixed at 1, so instances serialized earlier stay readable as long as field changes remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String type;
    private String read_at;
    private String created_at;
    /**
     * The sender inside is a full UserInfoBean, with whatever profile fields the payload carries.
     */
    private NoticeData data;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public NoticeData getData() {
        return data;
    }

    /**
     * The notice's text and the user it is from (absent for notices from the system).
     */
    public static class NoticeData implements Serializable {
        private static final long serialVersionUID = 1L;

        private String content;
        private UserInfoBean sender;

        public String getContent() {
            return content;
        }

        public UserInfoBean getSender() {
            return sender;
        }
    }
}
