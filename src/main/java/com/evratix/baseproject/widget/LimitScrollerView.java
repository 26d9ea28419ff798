/*
 * Cycles through its adapter's views in place. show replaces the child with the view for mPosition
 * modulo the count. When there is more than one entry, it posts mNext to run after INTERVAL
 * milliseconds, which advances mPosition and shows again. startScroll restarts from the first
 * entry, while cancel and detaching from the window stop the cycle, and nothing here restarts it
 * on reattach.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A one-line strip that shows its adapter's entries one at a time, the next every few seconds.
 */
public class LimitScrollerView extends FrameLayout {
    private static final long INTERVAL = 3000;

    /** What the strip shows: the number of entries and a view for each. */
    public interface LimitScrollAdapter {
        int getCount();

        View getView(int position);
    }

    private LimitScrollAdapter mAdapter;
    private int mPosition;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mPosition++;
            show();
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        mAdapter = adapter;
    }

    /** Shows the first entry and moves on from there. */
    public void startScroll() {
        cancel();
        mPosition = 0;
        show();
    }

    /** Stops moving on. */
    public void cancel() {
        removeCallbacks(mNext);
    }

    private void show() {
        removeAllViews();
        // Read at every tick, so a new adapter or count takes effect with the next entry, and a
        // count of 0 clears the strip and stops. Example: with 3 entries, positions 3 and 4 show
        // entries 0 and 1.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return;
        }
        View view = mAdapter.getView(mPosition % count);
        if (view != null) {
            addView(view);
        }
        if (count > 1) {
            postDelayed(mNext, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
