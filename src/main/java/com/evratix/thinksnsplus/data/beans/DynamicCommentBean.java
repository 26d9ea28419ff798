/*
 * Holds one feed comment together with its sending state and, from the server's JSON, the users
 * who wrote it and who it answers. DynamicCommentBeanDao stores the scalar fields in a table keyed
 * by comment_mark. The two UserInfoBean fields are not columns, so they are null on entities read
 * from the database. The state moves among the three SEND_ constants while the comment is sent.
 */
package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment on a feed; kept in the local database, keyed by the mark the app gives it when it is written
 * (a comment being sent has no server id yet).
 */
public class DynamicCommentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Sending states. 0 is also the value of a fresh instance's state.
     */
    public static final int SEND_ING = 0;
    public static final int SEND_ERROR = 1;
    public static final int SEND_SUCCESS = 2;

    /**
     * The table key, stored in "_id". If it is null at insert, the DAO fills it with the new row
     * id.
     */
    private Long comment_mark;
    /**
     * The server's id for the comment. It is a plain column and may be null while the comment is
     * unsent.
     */
    private Long id;
    /**
     * Ties the comment to its feed through the feed's own mark, which a feed has before it has a
     * server id.
     */
    private Long feed_mark;
    private Long user_id;
    private Long reply_to_user_id;
    private String comment_content;
    private String created_at;
    /** One of {@link #SEND_ING}, {@link #SEND_ERROR}, {@link #SEND_SUCCESS}. */
    private int state;
    /** Who wrote it. */
    @SerializedName("user")
    private UserInfoBean commentUser;
    /** Who it answers, or null. */
    @SerializedName("reply_user")
    private UserInfoBean replyUser;

    public DynamicCommentBean() {
    }

    /**
     * Used by the DAO; it takes only the stored columns, so commentUser and replyUser stay null.
     */
    public DynamicCommentBean(Long comment_mark, Long id, Long feed_mark, Long user_id, Long reply_to_user_id, String comment_content, String created_at, int state) {
        this.comment_mark = comment_mark;
        this.id = id;
        this.feed_mark = feed_mark;
        this.user_id = user_id;
        this.reply_to_user_id = reply_to_user_id;
        this.comment_content = comment_content;
        this.created_at = created_at;
        this.state = state;
    }

    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(Long reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoBean replyUser) {
        this.replyUser = replyUser;
    }
}
