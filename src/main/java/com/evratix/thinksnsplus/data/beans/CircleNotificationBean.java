/*
 * Holds one notification: its creation time, read time and id, all as strings, plus a nested
 * DataBean that pairs the sending user with a CircleListBean. The fields are public, so the
 * getters and setters are not the only way to change them.
 */
package com.evratix.thinksnsplus.data.beans;

public class CircleNotificationBean {

    public String created_at;
    public String read_at;
    public DataBean data;
    public String id;

    public String getCreated_at() {
        return created_at;
    }

    public String getRead_at() {
        return read_at;
    }

    public DataBean getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Nested payload of the notification, holding the sender as a UserInfoBean and the circle as a
     * CircleListBean; either stays null until it is set.
     */
    public static class DataBean {

        public UserInfoBean sender;
        public CircleListBean topic;

        public UserInfoBean getSender() {
            return sender;
        }

        public CircleListBean getTopic() {
            return topic;
        }

        public void setSender(UserInfoBean sender) {
            this.sender = sender;
        }

        public void setTopic(CircleListBean topic) {
            this.topic = topic;
        }
    }

}
