/*
 * Holds one question as the server sends it. It is Serializable so screens can pass it whole. Only
 * the answer count and the favourite flag can be changed after parsing.
 */
package com.evratix.thinksnsplus.data.beans.qa;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.io.Serializable;

/**
 * A question: its text, author, answer count, whether the viewer favourited it and whether an
 * answer of it is adopted.
 */
public class QABean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String content;
    private int author_id;
    private UserInfoBean user;
    private int answers_count;
    private boolean favorited;
    /**
     * adoption is a boxed Boolean, so it can be true, false or null when the server omits it.
     * Callers must check for null before unboxing.
     */
    private Boolean adoption;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    /**
     * Lets a screen bump the count locally, for example after an answer is posted.
     */
    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    /**
     * favorited is a primitive, so a missing value reads as false.
     */
    public boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public Boolean getAdoption() {
        return adoption;
    }

    public String getCreated_at() {
        return created_at;
    }
}
