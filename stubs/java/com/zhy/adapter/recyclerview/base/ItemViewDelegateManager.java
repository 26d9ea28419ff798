// Stand-in for the base-rvadapter library (com.zhy.adapter.recyclerview), written from this app's calls.
package com.zhy.adapter.recyclerview.base;

import androidx.collection.SparseArrayCompat;

import java.util.List;

/**
 * Keeps the row kinds of an adapter by view type, and picks the one that shows an item.
 */
public class ItemViewDelegateManager<T> {
    private final SparseArrayCompat<IItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(IItemViewDelegate<T> delegate) {
        if (delegate != null) {
            delegates.put(delegates.size(), delegate);
        }
        return this;
    }

    public int getItemViewType(T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalArgumentException("No row kind shows the item at position " + position);
    }

    public IItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public void convert(ViewHolder holder, T item, T lastItem, int position, int itemCounts, List<Object> payloads) {
        for (int i = 0; i < delegates.size(); i++) {
            IItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                if (payloads == null || payloads.isEmpty()) {
                    delegate.convert(holder, item, lastItem, position, itemCounts);
                } else {
                    delegate.convert(holder, item, lastItem, position, itemCounts, payloads);
                }
                return;
            }
        }
        throw new IllegalArgumentException("No row kind shows the item at position " + position);
    }
}
