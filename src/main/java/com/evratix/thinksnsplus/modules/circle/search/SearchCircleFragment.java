/*
 * Shows circle search results as a list under a search box, with no toolbar. Pressing the
 * keyboard's search key with some non-blank text hides the keyboard and passes the text to the
 * subclass through onEditChanged, which must start the search. Cancel leaves through setLeftClick.
 * Each row shows the circle's name, its two counts and its logo, and opens the circle when tapped.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.detail.CircleDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The circles found by name, under a search box; a row opens its circle.
 */
public abstract class SearchCircleFragment extends TSListFragment<SearchCircleContract.Presenter, CircleListBean>
        implements SearchCircleContract.View {
    /**
     * Set in initView and null before it runs; protected so that subclasses can reach the search
     * bar.
     */
    protected View mLlFragmentSearch;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_search_circle;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mLlFragmentSearch = rootView.findViewById(R.id.ll_fragment_search);
        EditText search = rootView.findViewById(R.id.et_search_content);
        // Returns true for every editor action, so the box consumes all of them; only the search
        // action with non-blank text starts a search, and the text passed on is untrimmed.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(search.getText().toString().trim())) {
                DeviceUtils.hideSoftKeyboard(getContext(), search);
                onEditChanged(search.getText().toString());
            }
            return true;
        });
        rootView.findViewById(R.id.tv_search_cancel).setOnClickListener(v -> setLeftClick());
    }

    /** Searches the words typed. */
    public abstract void onEditChanged(String keywords);

    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Forwards to the presenter; SearchCirclePresenter keeps no cache and answers with a null
        // cache result.
        mPresenter.requestCacheData(maxId, isLoadMore);
    }

    public boolean isShowFooter() {
        return true;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<CircleListBean>(getContext(), R.layout.item_search_circle, mListDatas) {
            @Override
            public void convert(ViewHolder holder, CircleListBean circle, int position) {
                holder.setText(R.id.tv_circle_name, circle.getName());
                holder.setText(R.id.tv_circle_feed_count, getString(R.string.circle_search_counts, circle.getFeeds_count(), circle.getFollowers_count()));
                // A circle without a logo gets an empty URL instead of null.
                ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_head), circle.getLogo() == null ? "" : circle.getLogo().getUrl());
                holder.getConvertView().setOnClickListener(v -> CircleDetailActivity.startCircleDetailActivity(getContext(), circle.getId()));
            }
        };
    }
}
