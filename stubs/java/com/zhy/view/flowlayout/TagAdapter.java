// Stand-in for the zhy flow layout library's TagAdapter (com.zhy:flowlayout-lib): the tags' data
// and the view of each; notifyDataChanged() redraws the TagFlowLayout that shows them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Keeps no selected tag positions, unlike the library's adapter, which tracks checked tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
