/*
 * Carries a single can_pub flag; because the class is Serializable, its fixed serialVersionUID
 * keeps saved instances readable for as long as the ID stays unchanged.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * 圈子是否有权限发帖
 */
public class CirclePubPermission implements Serializable{

    public static final long serialVersionUID = 1569657057905503873L;
    public boolean isCan_pub() {
        return can_pub;
    }

    public void setCan_pub(boolean can_pub) {
        this.can_pub = can_pub;
    }

    public boolean can_pub;
}
