package com.evratix.thinksnsplus.data.beans.shop;

/**
 * Response holding whether the current user may publish.
 */
public class SendGoodsOrKownPermissionBean {
    /**
     * can_publish : true
     */
    public boolean can_publish;
    /** Whether the user administers the shop or the knowledge it was asked for. */
    public boolean is_admin;

    public boolean isCan_publish() {
        return can_publish;
    }

    public void setCan_publish(boolean can_publish) {
        this.can_publish = can_publish;
    }
}
