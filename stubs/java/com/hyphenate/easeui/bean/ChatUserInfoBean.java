/*
 * Stand-in for the app's customised EaseUI kit (built on EaseMob's SDK, can't run here): who wrote
 * a chat message, as a chat row shows it. Only the members the app calls.
 */
package com.hyphenate.easeui.bean;

public class ChatUserInfoBean {
    private Long user_id;
    private String name;
    private String avatar;

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
