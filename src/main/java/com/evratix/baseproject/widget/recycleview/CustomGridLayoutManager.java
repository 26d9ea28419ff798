/*
 * Lays out a RecyclerView's items in a grid with a given number of columns, adding nothing to
 * GridLayoutManager.
 */
package com.evratix.baseproject.widget.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager used by the list screens; a plain GridLayoutManager with the span count.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, int spanCount) {
        // This super constructor gives a vertical grid that is not reversed, so spans are columns.
        super(context, spanCount);
    }
}
