/*
 * Holds the two ranked lists that one board response returns, both read-only after parsing.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import java.util.List;

/**
 * One ranking board: the ranked circles, and the places of the circles the user has joined.
 */
public class CircleRankContainerBean {
    private List<CircleRankListBean> topics;
    /**
     * The user's own circles use the same CircleRankListBean type as the main list, each with its
     * rank and total.
     */
    private List<CircleRankListBean> my_topics;

    public List<CircleRankListBean> getTopics() {
        return topics;
    }

    public List<CircleRankListBean> getMy_topics() {
        return my_topics;
    }
}
