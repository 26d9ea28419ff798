// Stand-in for SwipeItemMangerImpl of com.daimajia.swipelayout (not usable here, see SwipeLayout):
// keeps which rows are open; as in the library, in Single mode the open items are the one open
// position, -1 when none is.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    private Attributes.Mode mode = Attributes.Mode.Single;
    private int openPosition = -1;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private final SwipeAdapterInterface swipeAdapterInterface;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    /** A row was bound at the position: its SwipeLayout is one of the shown ones. */
    public void bind(View view, int position) {
        View layout = view.findViewById(swipeAdapterInterface.getSwipeLayoutResourceId(position));
        if (layout instanceof SwipeLayout) {
            shownLayouts.add((SwipeLayout) layout);
        }
    }

    /**
     * The library also asks the adapter to redraw after opening or closing an item; this stub only
     * records the position.
     */
    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            openPositions.add(position);
        } else {
            openPosition = position;
        }
    }

    @Override
    public void closeItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            openPositions.remove(position);
        } else if (openPosition == position) {
            openPosition = -1;
        }
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        openPosition = -1;
    }

    @Override
    public List<Integer> getOpenItems() {
        return mode == Attributes.Mode.Multiple ? new ArrayList<>(openPositions) : Collections.singletonList(openPosition);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(shownLayouts);
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mode == Attributes.Mode.Multiple ? openPositions.contains(position) : openPosition == position;
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        openPositions.clear();
        openPosition = -1;
    }
}
