// Stand-in for SwipeAdapterInterface of com.daimajia.swipelayout (not usable here, see SwipeLayout).
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /** The id of the row's SwipeLayout. */
    int getSwipeLayoutResourceId(int position);
}
