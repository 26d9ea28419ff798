/*
 * Collects the fields of a knowledge create or edit request. Every field is a boxed type, so an
 * unset field stays null rather than defaulting to 0 or false. The setters only assign values.
 * topped and category_topped have no setters and are assigned directly through their public
 * fields.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

/**
 * The body of a knowledge item's create or edit; fields left null are not sent, so an edit
 * changes only what it sets (status to publish a draft, topped or category_topped to pin).
 */
public class SendKownledgeBean {
    /**
     * author_id and category_id are Integer, not int, so an edit that does not set them sends
     * nothing for them.
     */
    public Integer author_id;
    public Integer category_id;
    public String title;
    public Integer price;   // 分
    public Integer score;   // 积分
    public String subtitle;
    public String intro;
    /**
     * chapters_enabled is a Boolean, so null here means the edit leaves the chapter setting
     * unchanged rather than turning it off.
     */
    public Boolean chapters_enabled;
    public Integer status;  // 0 草稿, 1 发布
    public String cover;
    public Boolean topped;
    public Boolean category_topped;

    public void setAuthor_id(Integer author_id) {
        this.author_id = author_id;
    }

    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * score is a separate points price and is set independently of price.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setChapters_enabled(Boolean chapters_enabled) {
        this.chapters_enabled = chapters_enabled;
    }

    /**
     * Setting status to 1 on an edit publishes a draft; leaving it null keeps the current state.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
