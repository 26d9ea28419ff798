/*
 * Holds one comment left on the user's content: the ids of the commenter, the content's owner, the
 * user being replied to and the content itself, plus the comment text and its creation time as
 * text. Every field is a nullable wrapper or a String, so any of them may be absent.
 * CommentedBeanDao builds instances through the eight-argument constructor or fills existing ones
 * through the setters, and reads them back through the getters.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A comment someone left on the current user's content (a "commented" message); kept in the local database.
 */
public class CommentedBean implements Serializable {
    /**
     * The serial version is fixed, so instances serialized earlier still deserialize as long as
     * the fields stay compatible; changing the number makes Java serialization reject the older
     * forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key. A null id is left unbound on insert, so SQLite picks the row id, and
     * CommentedBeanDao.updateKeyAfterInsert then stores that id back here.
     */
    private Long id;
    /** Who commented. */
    private Long user_id;
    /** Whose content was commented on. */
    private Long target_user;
    /** Whom the comment answers, 0 or null for none. */
    private Long reply_user;
    /** What kind of content (feed, news, answer, ...). */
    private String channel;
    /** The commented content's id. */
    private Long source_id;
    private String comment_content;
    /**
     * Kept exactly as the text given. Nothing here parses it, so sorting on this column compares
     * strings, not times.
     */
    private String created_at;

    /**
     * Leaves every field null until the setters fill them in.
     */
    public CommentedBean() {
    }

    /**
     * The argument order matches the table's column order, and CommentedBeanDao.readEntity relies
     * on it when it passes cursor columns 0 to 7 in sequence.
     */
    public CommentedBean(Long id, Long user_id, Long target_user, Long reply_user, String channel, Long source_id, String comment_content, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.target_user = target_user;
        this.reply_user = reply_user;
        this.channel = channel;
        this.source_id = source_id;
        this.comment_content = comment_content;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getTarget_user() {
        return target_user;
    }

    public void setTarget_user(Long target_user) {
        this.target_user = target_user;
    }

    public Long getReply_user() {
        return reply_user;
    }

    public void setReply_user(Long reply_user) {
        this.reply_user = reply_user;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getSource_id() {
        return source_id;
    }

    public void setSource_id(Long source_id) {
        this.source_id = source_id;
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
}
