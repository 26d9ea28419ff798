/*
 * Adds one offset listener on the first layout, which turns the app bar offset into a collapse
 * fraction and three colours blended with a shared ArgbEvaluator. An unconsumed downward touch
 * scroll starts a refresh. mRefreshing is set when that refresh starts and cleared only by
 * stopRefreshing(), so the page gets one doRefresh per refresh however long the pull goes on.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar behaviour of the knowledge detail: as the cover collapses the toolbar turns from
 * transparent with white text and icons to white with dark ones; a pull down past the top starts a
 * refresh until {@link #stopRefreshing()}.
 */
public class KownDetailBehavior extends AppBarLayout.Behavior {

    /** What the page does as the header moves and when it is pulled. */
    public interface onRefreshChangeListener {
        /** {@code point} 0 expanded to 1 collapsed, with the colours for that point. */
        void alphaChange(float point, int titleColor, int bgColor, int titleIconColor);

        void stopRefresh();

        void onRefreshShow();

        void doRefresh();
    }

    /**
     * One evaluator serves all three blends, since it keeps no state between calls.
     */
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private onRefreshChangeListener mListener;
    private boolean mRefreshing;
    private boolean mOffsetListened;

    public KownDetailBehavior() {
    }

    public KownDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // onLayoutChild runs on every layout; the flag stops the offset listener from being added
        // again, which would repeat every alphaChange.
        if (!mOffsetListened) {
            mOffsetListened = true;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                int range = appBarLayout.getTotalScrollRange();
                if (mListener != null && range > 0) {
                    // Offset 0 gives 0 and -range gives 1; for example, -200 of a 400 range gives
                    // 0.5.
                    float point = -verticalOffset / (float) range;
                    // Each colour is blended per channel, alpha included: at 0.5 the title is
                    // black at about half opacity, the background is white at about half opacity,
                    // and the icons are a grey between white and black.
                    mListener.alphaChange(point,
                            (int) mEvaluator.evaluate(point, Color.TRANSPARENT, Color.BLACK),
                            (int) mEvaluator.evaluate(point, Color.TRANSPARENT, Color.WHITE),
                            (int) mEvaluator.evaluate(point, Color.WHITE, Color.BLACK));
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Fling scrolls and pulls during a running refresh are ignored; with no listener nothing
        // starts and the flag stays clear.
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && !mRefreshing && mListener != null) {
            mRefreshing = true;
            mListener.onRefreshShow();
            mListener.doRefresh();
        }
    }

    /** The refresh ended. */
    public void stopRefreshing() {
        // Cleared before the listener is told, so any pull from then on can start the next
        // refresh.
        mRefreshing = false;
        if (mListener != null) {
            mListener.stopRefresh();
        }
    }
}
