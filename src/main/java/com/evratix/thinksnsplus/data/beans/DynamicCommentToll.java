/*
 * Holds the single amount of a feed's comment toll. It travels inside
 * DynamicDetailBean.comment_toll, and Serializable lets it pass through Parcel.writeSerializable
 * with its feed.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The toll on commenting on a feed: the points a comment costs anyone but the author (0: free).
 */
public class DynamicCommentToll implements Serializable {
    private static final long serialVersionUID = 1L;

    private long amount;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
