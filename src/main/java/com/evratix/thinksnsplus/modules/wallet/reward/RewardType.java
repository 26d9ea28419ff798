/*
 * Tip targets; the chosen value travels between screens as a Serializable extra.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

/**
 * What a tip goes to: a post, a user, a news item or an answer.
 */
public enum RewardType {
    DYNAMIC,
    USER,
    INFO,
    QA_ANSWER
}
