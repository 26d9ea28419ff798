/*
 * Carries one notification: its id, when it was sent and read, and the message text nested in a
 * data object.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * One system notification to the user: its text and when it was sent and read.
 */
public class TSPNotificationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Kept as text, like created_at; nothing here parses either.
     */
    private String read_at;
    private String created_at;
    private DataBean data;

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The text sits one level down and is reached as getData().getContent(); no constructor or
     * setter here fills it.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String content;

        public String getContent() {
            return content;
        }
    }
}
