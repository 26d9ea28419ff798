/*
 * Has two public fields, an int id and a review flag, each with a plain getter and setter; they
 * default to 0 and false until set.
 */
package com.evratix.thinksnsplus.data.beans;

public class CreateCircleResultBean {
    /**
     * id : //圈子id
     * need_review : //true false 是否需要审核
     */

    public int id;
    public boolean need_review;

    public int getId() {
        return id;
    }

    public boolean isNeed_review() {
        return need_review;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeed_review(boolean need_review) {
        this.need_review = need_review;
    }
}
