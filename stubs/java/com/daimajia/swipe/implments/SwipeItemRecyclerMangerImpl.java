// Stand-in for SwipeItemRecyclerMangerImpl of com.daimajia.swipelayout (not usable here, see
// SwipeLayout): the manager of a RecyclerView adapter that is also the SwipeAdapterInterface.
package com.daimajia.swipe.implments;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

public class SwipeItemRecyclerMangerImpl extends SwipeItemMangerImpl {
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        super((SwipeAdapterInterface) adapter);
    }
}
