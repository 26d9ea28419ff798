/*
 * Drives the toolbar fade from every app bar offset change, and turns a downward pull at the fully
 * expanded banner into a refresh. Pulls are summed in mPulled while the finger moves and are
 * judged when the nested scroll stops: a long enough pull starts doRefresh, and a shorter one
 * hides the indicator. mRefreshing blocks a second refresh until stopRefreshing().
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The goods detail's app bar: tells how far the banner is folded away (the toolbar fades in
 * with it) and starts a refresh when the page is pulled down past its top.
 */
public class GoodsDetailBehavior extends AppBarLayout.Behavior {
    /** How far (px) a pull past the top must go to refresh. */
    private static final int REFRESH_DISTANCE = 150;

    public interface onRefreshChangeListener {
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);

        void doRefresh();

        void stopRefresh();

        void onRefreshShow();
    }

    private onRefreshChangeListener mListener;
    private int mPulled;
    private boolean mRefreshing;

    public GoodsDetailBehavior() {
    }

    public GoodsDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    public void stopRefreshing() {
        mRefreshing = false;
        mPulled = 0;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }

    @Override
    public boolean setTopAndBottomOffset(int offset) {
        boolean changed = super.setTopAndBottomOffset(offset);
        if (mListener != null) {
            // The fade is measured over a fixed 500 px, not over the bar's range: offset -250
            // gives 0.5 and alpha 127, and -600 is capped at 1 and alpha 255.
            float point = offset == 0 ? 0f : Math.min(1f, -offset / 500f);
            int alpha = (int) (255 * point);
            // The title and the background fade in as black and white; the icon colour is always
            // black.
            mListener.alphaChange(point, Color.argb(alpha, 0, 0, 0), Color.argb(alpha, 255, 255, 255), Color.BLACK);
        }
        return changed;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Counts only touch pulls while the bar sits at offset 0, that is, fully expanded; the
        // indicator shows on the first unconsumed pull of a gesture.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && getTopAndBottomOffset() == 0) {
            if (mPulled == 0 && mListener != null) {
                mListener.onRefreshShow();
            }
            // dyUnconsumed is negative, so subtracting it grows the sum: pulls of 60 and 100 px
            // give 160, which is past REFRESH_DISTANCE.
            mPulled -= dyUnconsumed;
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Both branches need a listener; with none, the sum is only reset.
        if (mPulled >= REFRESH_DISTANCE && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.doRefresh();
        } else if (mPulled > 0 && !mRefreshing && mListener != null) {
            mListener.stopRefresh();
        }
        // Reset after every gesture so that the next pull starts from zero.
        mPulled = 0;
    }
}
