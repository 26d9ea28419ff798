/*
 * Holds one ranked circle, read-only after parsing.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * A circle's place on a ranking board: its rank, the amount it got in the board's period, the circle.
 */
public class CircleRankListBean {
    private int rank;
    /**
     * total is kept as the text received, not as a number, so no rounding or parsing happens here.
     */
    private String total;
    private CircleListBean topic;

    public int getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }

    public CircleListBean getTopic() {
        return topic;
    }
}
