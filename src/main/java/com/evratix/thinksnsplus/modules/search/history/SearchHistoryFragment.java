/*
 * Shows and edits the stored searches of one type, given by newInstance's argument. onCreate
 * injects the presenter, initView builds the list and its buttons, and initData reloads mHistory
 * from the presenter. Every change (delete, clear, or save after a search) is followed by
 * initData, which keeps the list and the clear-all button in step with the store. Other screens
 * plug in through setHistoryContentClickListener and onSearchSucees.
 */
package com.evratix.thinksnsplus.modules.search.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The past searches of one kind, newest first: a tap searches one again, each can be deleted, and
 * all can be cleared. A search that got its answer is kept ({@link #onSearchSucees}).
 */
public class SearchHistoryFragment extends TSFragment<SearchHistoryContract.Presenter>
        implements SearchHistoryContract.View, ISearchSuceesListener {
    private static final String HISTORY_TYPE = "history_type";

    @Inject
    SearchHistoryPresenter mSearchHistoryPresenter;

    /**
     * The adapter holds this same list, so it is refilled in place; assigning a new list would
     * leave the adapter showing the old one.
     */
    private final List<SearchHistoryBean> mHistory = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;
    private View mClearAll;
    private IHistoryCententClickListener mHistoryContentClickListener;

    public static SearchHistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(HISTORY_TYPE, type);
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before the view and data methods run.
        DaggerSearchHistoryComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchHistoryPresenterModule(new SearchHistoryPresenterModule(this))
                .build()
                .inject(this);
    }

    public void setHistoryContentClickListener(IHistoryCententClickListener historyContentClickListener) {
        mHistoryContentClickListener = historyContentClickListener;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_search_history);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<SearchHistoryBean>(getContext(), R.layout.item_search_history, mHistory) {
            @Override
            protected void convert(ViewHolder holder, SearchHistoryBean bean, int position) {
                holder.setText(R.id.tv_history_content, bean.getContent());
                // A tap does nothing until a listener has been set.
                holder.getConvertView().setOnClickListener(v -> {
                    if (mHistoryContentClickListener != null) {
                        mHistoryContentClickListener.onContentClick(bean.getContent());
                    }
                });
                // Deletes that one entry, then rereads the whole list from the store instead of
                // removing the row locally.
                holder.setOnClickListener(R.id.tv_history_delete, v -> {
                    mPresenter.deleteSearchHistory(bean);
                    initData();
                });
            }
        };
        list.setAdapter(mAdapter);
        mClearAll = rootView.findViewById(R.id.tv_clear_all_history);
        mClearAll.setOnClickListener(v -> {
            // Clears only this fragment's type, then rereads the list, which also hides the
            // clear-all button.
            mPresenter.cleanSearchHistory(getType());
            initData();
        });
    }

    @Override
    public void initData() {
        // initView must have run first, because mAdapter and mClearAll are created there.
        mHistory.clear();
        mHistory.addAll(mPresenter.getSearchHistory(getType()));
        mAdapter.notifyDataSetChanged();
        // Example: after a clear the reread list has 0 entries, so the button goes GONE; with one
        // saved search it is VISIBLE.
        mClearAll.setVisibility(mHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSearchSucees(String keywords) {
        // The words are always saved, but the list is reread only once initView has built the
        // adapter; otherwise the new entry appears the next time initData runs.
        mPresenter.saveHistory(keywords, getType());
        if (mAdapter != null) {
            initData();
        }
    }

    /**
     * Needs the arguments set by newInstance; without them getArguments is null and this throws.
     */
    private int getType() {
        return getArguments().getInt(HISTORY_TYPE);
    }
}
