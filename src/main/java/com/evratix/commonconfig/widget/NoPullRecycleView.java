/*
 * Measures all rows at once by giving RecyclerView an effectively unlimited height, and turns off
 * nested scrolling so an enclosing scroll view does all the scrolling.
 */
package com.evratix.commonconfig.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list laid out inside a scrolling page: it takes the height of all its rows and leaves the
 * scrolling (and pulling) to the page.
 */
public class NoPullRecycleView extends RecyclerView {
    public NoPullRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the size in its low 30 bits, so the largest int is shifted right by 2
        // to fit; the parent's own height limit is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
