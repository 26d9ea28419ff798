package com.evratix.thinksnsplus.modules.home.message;

/**
 * The message list's adapter; only its swipe-row listener is used so far (the order lists).
 */
public class MessageAdapterV2 {

    /** The row's own part (left) and its swiped-in action (right) were tapped. */
    public interface OnSwipeItemClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }
}
