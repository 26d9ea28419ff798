// Stand-in for the base-rvadapter library (com.zhy.adapter.recyclerview), written from this app's calls.
package com.zhy.adapter.recyclerview.base;

import java.util.List;

/**
 * One kind of row of a {@link com.zhy.adapter.recyclerview.MultiItemTypeAdapter}: which items it
 * shows, its layout, and how it fills a row.
 */
public interface IItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    /**
     * Fills the row for the item.
     *
     * @param lastT      the item before this one, or null for the first row
     * @param position   the item's index in the data
     * @param itemCounts the number of items in the data
     */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);

    /**
     * Fills the row for a partial update: payloads holds what was passed to notifyItemChanged, and
     * is empty for a full bind.
     */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads);
}
