/*
 * Turns the app bar's collapse into colours for the page's top bar, and turns a leftover touch
 * pull-down into one refresh at a time. One offset listener is added at the first layout; each
 * offset is reduced to a fraction of the scroll range, and that fraction is blended into the
 * colours. mRefreshing is shared by onNestedScroll and stopRefreshing: a pull starts a refresh
 * only while it is false, and only stopRefreshing clears it.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behaviour of a user's page: as the header collapses it hands the top bar the
 * colours to take (text and icons from white to black, background from clear to white), and a
 * pull down past the top of the list starts a refresh until {@link #stopRefreshing()}.
 */
public class PersonalCenterBehavior extends AppBarLayout.Behavior {

    /** What the page does as the header moves and when it is pulled. */
    public interface onRefreshChangeListener {
        /** {@code alfast} 0 expanded to 1 collapsed, with the colours for that state. */
        void alphaChange(float alfast, int tvColor, int backgroundColorString, int ivColorString);

        void doRefresh();

        void onRefreshShow();

        void stopRefresh();
    }

    /**
     * Null is allowed; every callback checks it first, so offsets and pulls with no listener are
     * dropped.
     */
    private onRefreshChangeListener mListener;
    /**
     * True from the pull that started a refresh until stopRefreshing; further pulls in between
     * start nothing.
     */
    private boolean mRefreshing;
    private boolean mOffsetListened;

    public PersonalCenterBehavior() {
    }

    public PersonalCenterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // onLayoutChild runs on every layout pass, so without this flag each pass would add
        // another offset listener and alphaChange would fire once per listener.
        if (!mOffsetListened) {
            mOffsetListened = true;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                int range = appBarLayout.getTotalScrollRange();
                // A zero range (nothing to collapse) is skipped, which also keeps the division
                // below from producing NaN.
                if (mListener != null && range > 0) {
                    // The offset runs from 0 (expanded) to -range (collapsed). With range 300 and
                    // offset -150, alfast is 0.5.
                    float alfast = -verticalOffset / (float) range;
                    // At 0.5 this blends white and black half and half into a mid grey; the same
                    // colour is passed for both text and icons.
                    int dark = ColorUtils.blendARGB(Color.WHITE, Color.BLACK, alfast);
                    mListener.alphaChange(alfast, dark, ColorUtils.blendARGB(Color.TRANSPARENT, Color.WHITE, alfast), dark);
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // The app bar handles the scroll first, and only then is the leftover checked.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // a pull down that the expanded header and the list at its top leave over
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing && mListener != null) {
            // Set before the callbacks, so a nested scroll that arrives while they run cannot
            // start a second refresh.
            mRefreshing = true;
            mListener.onRefreshShow();
            mListener.doRefresh();
        }
    }

    /** The refresh ended. */
    public void stopRefreshing() {
        // Cleared before the listener is told, so the next pull can start a new refresh.
        mRefreshing = false;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }
}
