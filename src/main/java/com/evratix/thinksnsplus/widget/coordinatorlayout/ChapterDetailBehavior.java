/*
 * Hooks into the app bar on its first layout. On every scroll offset change, it turns the offset
 * into a collapse fraction and matching colours for the listener. The title fades from transparent
 * to black and the toolbar background from transparent to white, while the header colour stays
 * white.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The chapter page's app bar: tells the page how far the title header has scrolled away, with the
 * toolbar colours for that point.
 */
public class ChapterDetailBehavior extends AppBarLayout.Behavior {

    public interface onRefreshChangeListener {
        /** {@code point} 0 expanded to 1 collapsed; title colour, toolbar background, header colour. */
        void alphaChange(float point, int titleColor, int bgColor, int headerColor);

        void stopRefresh();

        void onRefreshShow();

        void doRefresh();
    }

    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private onRefreshChangeListener mListener;
    private boolean mOffsetListened;

    public ChapterDetailBehavior() {
    }

    public ChapterDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshChangeListener(onRefreshChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // onLayoutChild runs on every layout, so the flag keeps a single offset listener; without
        // it, each layout would add one more listener and alphaChange would fire repeatedly.
        if (!mOffsetListened) {
            mOffsetListened = true;
            abl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                int range = appBarLayout.getTotalScrollRange();
                // A zero scroll range would divide by zero, so a bar that cannot collapse reports
                // nothing.
                if (mListener != null && range > 0) {
                    // verticalOffset runs from 0 down to -range: with a range of 400, an offset of
                    // -100 gives 0.25 and -400 gives 1.
                    float point = -verticalOffset / (float) range;
                    mListener.alphaChange(point,
                            (int) mEvaluator.evaluate(point, Color.TRANSPARENT, Color.BLACK),
                            (int) mEvaluator.evaluate(point, Color.TRANSPARENT, Color.WHITE),
                            Color.WHITE);
                }
            });
        }
        return super.onLayoutChild(parent, abl, layoutDirection);
    }
}
