// Stand-in for the base-rvadapter library (com.zhy.adapter.recyclerview), written from this app's calls.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import com.zhy.adapter.recyclerview.base.IItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * An adapter whose rows all use one layout; subclasses fill a row in {@link #convert}.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(final Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;

        addItemViewDelegate(new IItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts) {
                CommonAdapter.this.convert(holder, t, position);
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts, List<Object> payloads) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Fills the row of the item at this position.
     */
    protected abstract void convert(ViewHolder holder, T t, int position);

    /** Appends the item and shows it. */
    public void addItem(T item) {
        addItem(item, mDatas.size());
    }

    /** Inserts the item at the position and shows it. */
    public void addItem(T item, int position) {
        mDatas.add(position, item);
        notifyItemInserted(position);
    }

    /** Removes the item at the position. */
    public void removeItem(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
