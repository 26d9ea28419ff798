/*
 * Reports the header's collapse through an offset listener added on the first layout, and watches
 * nested scrolls for a downward pull that nothing consumed. mRefreshing is set when a pull starts
 * a refresh and cleared only by stopRefreshing(). As a result, one refresh runs at a time and
 * further pulls are ignored until the page ends it.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.evratix.common.utils.DeviceUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behaviour of a page with a header over a list: it tells how far the header is
 * collapsed, and a pull down past the top of the list starts a refresh until
 * {@link #stopRefreshing()}.
 */
public class CircleDetailBehavior extends AppBarLayout.Behavior {

    /** What the page does as the header moves and when it is pulled. */
    public interface onRefreshChangeListener {
        /** {@code scale} 0 expanded to 1 collapsed. */
        void alphaChange(float scale, int maxHeaderOffSet, int currentVerticalOffset, int statuBarHeight);

        void stopRefresh();

        void onRefreshShow();

        void doRefresh();
    }

    private onRefreshChangeListener mListener;
    private boolean mRefreshing;
    private boolean mOffsetListened;

    public CircleDetailBehavior() {
    }

    public CircleDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // Added once only, because onLayoutChild runs on every layout and each extra listener
        // would repeat alphaChange.
        if (!mOffsetListened) {
            mOffsetListened = true;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                int range = appBarLayout.getTotalScrollRange();
                if (mListener != null && range > 0) {
                    // Passes the fraction (offset -150 of range 300 gives 0.5), the range, the raw
                    // offset (which is 0 or negative) and the status bar height, read anew each
                    // time.
                    mListener.alphaChange(-verticalOffset / (float) range, range, verticalOffset,
                            DeviceUtils.getStatuBarHeight(appBarLayout.getContext()));
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // a pull down that the expanded header and the list at its top leave over
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.onRefreshShow();
            mListener.doRefresh();
        }
    }

    /** The refresh ended. */
    public void stopRefreshing() {
        // Clearing the flag before telling the listener lets the next pull refresh again.
        mRefreshing = false;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }
}
