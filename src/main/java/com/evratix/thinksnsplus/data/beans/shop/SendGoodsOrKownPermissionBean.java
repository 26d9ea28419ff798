package com.evratix.thinksnsplus.data.beans.shop;

/**
 * Response holding whether the current user may publish.
 */
public class SendGoodsOrKownPermissionBean {
    /**
     * can_publish : true
     */
    public boolean can_publish;

    public boolean isCan_publish() {
        return can_publish;
    }

    public void setCan_publish(boolean can_publish) {
        this.can_publish = can_publish;
    }
}
