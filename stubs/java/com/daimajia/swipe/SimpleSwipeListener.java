// Stand-in for SimpleSwipeListener of com.daimajia.swipelayout (not usable here, see SwipeLayout).
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
