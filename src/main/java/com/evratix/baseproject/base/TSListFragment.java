/*
 * Drives a paged RecyclerView list behind a SmartRefreshLayout for a presenter that answers with
 * cached or server pages. initView builds the views, wraps the subclass adapter in a
 * HeaderAndFooterWrapper with a "no more" footer, and registers this class for pull-down and
 * load-more. initData then asks the presenter for the cache or the first server page, deferring
 * while a lazy page is hidden. The presenter calls back through onCacheResponseSuccess,
 * onNetResponseSuccess and onResponseError, which edit mListDatas in place and notify the wrapper.
 * Subclasses tune behavior by overriding the boolean and value hooks at the bottom.
 */
package com.evratix.baseproject.base;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged list pages. The list first shows what the presenter's cache holds, then asks
 * the server when told to; pulling down asks for the first page again ({@link #DEFAULT_PAGE_MAX_ID})
 * and replaces the list, reaching the end asks for the page after the last item's cursor
 * ({@link #getMaxId(List)}) and appends it. A page shorter than {@link #getPagesize()} ends the
 * paging, and an empty list shows the empty view (tap to retry after an error).
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshListener, OnLoadMoreListener {
    /** The cursor that asks for the first page. */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;
    /** Items in a full page. */
    public static final Integer DEFAULT_PAGE_SIZE = 20;
    /** Default space between rows, in dp. */
    private static final float DEFAULT_ITEM_SPACING_DP = 0.5f;

    /**
     * The one list the adapter reads; it is cleared and refilled but never reassigned, so the
     * adapter keeps seeing it.
     */
    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView mRvList;
    protected SmartRefreshLayout mRefreshlayout;
    protected EmptyView mEmptyView;
    protected ViewGroup mRlListContainer;
    protected View mVShadow;
    /** The adapter of {@link #getAdapter()}. */
    protected RecyclerView.Adapter mAdapter;
    /** Wraps {@link #mAdapter} and is the list's adapter; headers go here. */
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /** The "no more" tip under the last row. */
    protected TextView mTvNoMoredataText;

    /**
     * The last list the cache returned, kept even when null or empty; read back through
     * getCacheData.
     */
    private List<T> mCacheData;
    /**
     * Set when initData was skipped for a hidden lazy page, and cleared once loadFirstData runs.
     */
    private boolean mLazyLoadPending;

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_base_list;
    }

    /** The rows' adapter, over {@link #mListDatas}. */
    public abstract RecyclerView.Adapter getAdapter();

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Each view lookup may yield null in a subclass layout, which is why every later use is
        // null-checked.
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.rv_list);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mVShadow = rootView.findViewById(R.id.v_shadow);

        // Decoration and fixed-size come from overridable hooks; a null decoration adds none.
        mRvList.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            mRvList.addItemDecoration(itemDecoration);
        }
        mRvList.setHasFixedSize(sethasFixedSize());
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        // The footer is added before the wrapper becomes the list's adapter and stays GONE until
        // setNoMoreData shows it.
        mTvNoMoredataText = new TextView(rootView.getContext());
        mTvNoMoredataText.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding = getResources().getDimensionPixelOffset(R.dimen.base_no_more_padding);
        mTvNoMoredataText.setPadding(0, padding, 0, padding);
        mTvNoMoredataText.setGravity(Gravity.CENTER);
        mTvNoMoredataText.setText(R.string.base_no_more_data);
        mTvNoMoredataText.setTextColor(getColor(R.color.base_tip_text));
        mTvNoMoredataText.setVisibility(View.GONE);
        mHeaderAndFooterWrapper.addFootView(mTvNoMoredataText);
        mRvList.setAdapter(mHeaderAndFooterWrapper);

        if (mRefreshlayout != null) {
            mRefreshlayout.setEnableRefresh(isRefreshEnable());
            mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
            // A pull-down or autoRefresh reaches onRefresh, so every animated refresh ends in
            // requestFirstPage.
            mRefreshlayout.setOnRefreshListener(this);
            mRefreshlayout.setOnLoadMoreListener(this);
        }

        if (mEmptyView != null) {
            int emptyImage = setEmptView();
            if (emptyImage != 0) {
                mEmptyView.setErrorImag(emptyImage);
            }
            mEmptyView.setErrorMessage(setEmptViewErrorMsg());
            // emptyViewEnableClick is checked again at tap time, so a subclass that changes its
            // answer later still takes effect.
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emptyViewEnableClick()) {
                        onEmptyViewClick();
                    }
                }
            });
            // Not taken taps fall through to the list, which can then be pulled down.
            mEmptyView.setNeedClickLoadState(emptyViewEnableClick());
        }

        if (mVShadow != null) {
            mVShadow.setVisibility(setUseShadowView() ? View.VISIBLE : View.GONE);
            mVShadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShadowViewClick();
                }
            });
        }
    }

    /**
     * Starts the first load: from the cache, then as the answers say. A lazy page that is not
     * shown yet waits until it is.
     */
    @Override
    public void initData() {
        // A lazy page that is not visible only records the pending load; setUserVisibleHint runs
        // it later.
        if (isLayzLoad() && !getUserVisibleHint()) {
            mLazyLoadPending = true;
            return;
        }
        loadFirstData();
    }

    private void loadFirstData() {
        mLazyLoadPending = false;
        // With no presenter nothing loads and the pending flag stays cleared.
        if (mPresenter == null) {
            return;
        }
        // With caching on, the cache answer (onCacheResponseSuccess) decides whether the server is
        // asked next.
        if (mPresenter.isCacheEnabled()) {
            mPresenter.requestCacheData(DEFAULT_PAGE_MAX_ID, false);
        } else {
            startRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRvList being set shows initView has run, so the views exist before loading starts.
        if (isVisibleToUser && mLazyLoadPending && mRvList != null) {
            loadFirstData();
        }
    }

    /**
     * Asks the server for the first page: with the pull-down animation when
     * {@link #isNeedRefreshAnimation()}, else at once.
     */
    protected void startRefresh() {
        // If autoRefresh does not start an animation, the first page is requested directly
        // instead.
        if (mRefreshlayout != null && isRefreshEnable() && isNeedRefreshAnimation()
                && mRefreshlayout.autoRefresh()) {
            return;
        }
        requestFirstPage();
    }

    private void requestFirstPage() {
        if (mRefreshlayout != null) {
            // Clears any earlier end of paging so load-more works again after a fresh first page.
            mRefreshlayout.setNoMoreData(false);
        }
        if (mPresenter != null) {
            mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
        }
    }

    /**
     * Starts a refresh after the delay (ms), animated when refreshing is on. Returns whether one
     * started.
     */
    public boolean autoRefresh(int delay) {
        // Without a refresh layout or with refreshing off, the delay is not applied: the first
        // page is asked at once and true is returned.
        if (mRefreshlayout != null && isRefreshEnable()) {
            return mRefreshlayout.autoRefresh(delay);
        }
        requestFirstPage();
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The layout argument is not used, which lets onCacheResponseSuccess pass mRefreshlayout
        // even when it is null.
        if (mPresenter != null) {
            mPresenter.requestNetData(getMaxId(mListDatas), true);
        }
    }

    /**
     * The cursor of the next page: the last item's {@link BaseListBean#getMaxId()}, or the number
     * of items held when the items have none.
     */
    public Long getMaxId(@NonNull List<T> data) {
        // Example: 20 items whose last is a BaseListBean with maxId 345 gives 345; with no maxId
        // it gives 20, an offset; an empty list gives 0, the first-page cursor.
        if (!data.isEmpty()) {
            T last = data.get(data.size() - 1);
            if (last instanceof BaseListBean && ((BaseListBean) last).getMaxId() != null) {
                return ((BaseListBean) last).getMaxId();
            }
        }
        return (long) data.size();
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        mCacheData = data;
        boolean empty = data == null || data.isEmpty();
        // A first-page cache answer fills the list only when it has items, so an empty cache never
        // wipes what is shown.
        if (!isLoadMore) {
            if (!empty) {
                mListDatas.clear();
                mListDatas.addAll(data);
                refreshData();
                setEmptyViewVisiable(false);
            }
            // Defaults: a filled cache stops here with no server call, while an empty cache starts
            // a refresh.
            if (isNeedRefreshDataWhenComeIn() || (empty && isNeedRequestNetDataWhenCacheDataNull())) {
                startRefresh();
            } else if (empty && mListDatas.isEmpty()) {
                closeLoadingView();
                refreshNoDataShowTip();
            }
        } else {
            // An empty cached next page falls back to asking the server with the current list's
            // cursor.
            if (empty) {
                onLoadMore(mRefreshlayout);
            } else {
                int start = mListDatas.size();
                mListDatas.addAll(data);
                // Only the added rows are notified, shifted past the headers, so existing rows are
                // not rebound.
                notifyItemRangeInserted(start, data.size());
                finishLoadMore(true);
            }
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        // The loading view closes on every server answer, first page or not.
        closeLoadingView();
        int size = data == null ? 0 : data.size();
        if (!isLoadMore) {
            finishRefresh(true);
            // A first page replaces the list, even with null or empty data.
            mListDatas.clear();
            if (data != null) {
                mListDatas.addAll(data);
            }
            refreshData();
            if (mListDatas.isEmpty()) {
                refreshNoDataShowTip();
            } else {
                setEmptyViewVisiable(false);
            }
        } else {
            finishLoadMore(true);
            // An empty next page adds nothing but still finishes the load-more animation.
            if (size > 0) {
                int start = mListDatas.size();
                mListDatas.addAll(data);
                notifyItemRangeInserted(start, size);
            }
        }
        if (size > 0 && mPresenter != null) {
            // Non-empty server data is handed back to the presenter, with the same isLoadMore
            // flag, for storing.
            mPresenter.insertOrUpdateData(data, isLoadMore);
        }
        Integer pageSize = getPagesize();
        // A short page ends paging. Example: size 20, a 13-item answer gives 13 < 20, so no more;
        // an exact 20 leaves paging on until a later shorter answer. A null page size falls back
        // to 20.
        setNoMoreData(size < (pageSize == null ? DEFAULT_PAGE_SIZE : pageSize));
    }

    private void setNoMoreData(boolean noMoreData) {
        if (mRefreshlayout != null) {
            mRefreshlayout.setNoMoreData(noMoreData);
        }
        if (mTvNoMoredataText != null) {
            // The tip shows only when paging ended, the hooks allow it and rows exist, so an empty
            // list never shows "no more" alone.
            mTvNoMoredataText.setVisibility(noMoreData && showNoMoreData() && isLoadingMoreEnable()
                    && !mListDatas.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        // A failed first page keeps the rows already shown; only an empty list switches to the
        // error states.
        if (!isLoadMore) {
            finishRefresh(false);
            if (mListDatas.isEmpty()) {
                if (setUseCenterLoading()) {
                    showLoadViewLoadError();
                }
                if (mEmptyView != null) {
                    // The network-error state is what onEmptyViewClick checks before showing the
                    // loading view again.
                    mEmptyView.setErrorType(EmptyView.STATE_NETWORK_ERROR);
                }
            } else {
                showSnackErrorMessage(getString(R.string.base_load_error));
            }
        } else {
            // A failed next page keeps the list and paging state; the user can pull up again.
            finishLoadMore(false);
            showSnackErrorMessage(getString(R.string.base_load_more_error));
        }
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isSuccess) {
        // Lets the presenter stop the refresh or load-more animation without sending data.
        if (isLoadMore) {
            finishLoadMore(isSuccess);
        } else {
            finishRefresh(isSuccess);
        }
    }

    private void finishRefresh(boolean success) {
        if (mRefreshlayout != null) {
            mRefreshlayout.finishRefresh(success);
        }
    }

    private void finishLoadMore(boolean success) {
        if (mRefreshlayout != null) {
            mRefreshlayout.finishLoadMore(success);
        }
    }

    /**
     * A refresh found nothing: the empty view shows, or with {@link #showTipNotEmptyView()} a
     * warning message does.
     */
    public void refreshNoDataShowTip() {
        if (showTipNotEmptyView()) {
            // An empty or null text from setEmptViewErrorMsg falls back to the base no-data
            // string.
            showSnackWarningMessage(TextUtils.isEmpty(setEmptViewErrorMsg())
                    ? getString(R.string.base_no_data) : setEmptViewErrorMsg());
        } else if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(EmptyView.STATE_NODATA);
        }
    }

    /** The empty view was tapped: load again. */
    public void onEmptyViewClick() {
        // The center loading view shows again only when retrying after a network error with center
        // loading on.
        if (mEmptyView != null && mEmptyView.getErrorState() == EmptyView.STATE_NETWORK_ERROR
                && setUseCenterLoading()) {
            showLoadingView();
        }
        startRefresh();
    }

    public void setEmptyViewVisiable(boolean visible) {
        if (mEmptyView != null) {
            // Showing only changes visibility and keeps the current state; hiding goes through the
            // hide-layout state instead.
            if (visible) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setErrorType(EmptyView.STATE_HIDE_LAYOUT);
            }
        }
    }

    public void setLoadMorNodataTipBackground(@ColorRes int colorRes) {
        if (mTvNoMoredataText != null) {
            // Takes a color resource and sets it as the footer's background resource.
            mTvNoMoredataText.setBackgroundResource(colorRes);
        }
    }

    /** Shows or hides the shade over the list (behind a comment box, for instance). */
    public void showCommentView(boolean isShow) {
        if (mVShadow != null) {
            mVShadow.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /** The shade was tapped: it hides. */
    public void onShadowViewClick() {
        showCommentView(false);
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public List<T> getCacheData() {
        return mCacheData;
    }

    @Override
    public void refreshData() {
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData(int index) {
        if (mHeaderAndFooterWrapper != null) {
            // The index counts rows in mListDatas; the header count is added. Example: two
            // headers, index 0 is adapter position 2.
            mHeaderAndFooterWrapper.notifyItemChanged(index + mHeaderAndFooterWrapper.getHeadersCount());
        }
    }

    /** Items were added at this index of {@link #mListDatas}. */
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (mHeaderAndFooterWrapper != null) {
            // Headers come before the rows, so the start is shifted by their count; the footer
            // comes after and needs no shift.
            mHeaderAndFooterWrapper.notifyItemRangeInserted(
                    positionStart + mHeaderAndFooterWrapper.getHeadersCount(), itemCount);
        }
    }

    /**
     * Override to change the list's layout, such as a grid.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** Space between rows, in dp. */
    public float getItemDecorationSpacing() {
        return DEFAULT_ITEM_SPACING_DP;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing in dp is turned into pixels and given as the last argument; the other three
        // are 0.
        return new LinearDecoration(0, 0, 0, ConvertUtils.dp2px(getContext(), getItemDecorationSpacing()));
    }

    /**
     * Passed to setHasFixedSize in initView; default false.
     */
    public boolean sethasFixedSize() {
        return false;
    }

    /**
     * Read in initView, startRefresh and autoRefresh; false also makes those start the request
     * without animation.
     */
    public boolean isRefreshEnable() {
        return true;
    }

    /**
     * Also gates the "no more" footer in setNoMoreData.
     */
    public boolean isLoadingMoreEnable() {
        return true;
    }

    /** Whether the first page is asked of the server even when the cache had one. */
    public boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    /** Whether the server is asked when the cache had nothing. */
    public boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    /** Whether the first load waits until the page is shown (in a pager). */
    public boolean isLayzLoad() {
        return false;
    }

    /** Whether a refresh started by the page shows the pull-down animation. */
    public boolean isNeedRefreshAnimation() {
        return true;
    }

    /** Whether tapping the empty view loads again. */
    public boolean emptyViewEnableClick() {
        return true;
    }

    /** The empty view's picture; 0 keeps the default. */
    public int setEmptView() {
        return 0;
    }

    /** The empty view's text; null keeps the default. */
    public String setEmptViewErrorMsg() {
        return null;
    }

    /** Whether an empty refresh shows a message instead of the empty view. */
    public boolean showTipNotEmptyView() {
        return false;
    }

    /** Whether the "no more" tip shows under the last row when paging ends. */
    public boolean showNoMoreData() {
        return true;
    }

    /** Whether the shade over the list shows at start. */
    public boolean setUseShadowView() {
        return false;
    }

    /** Whether touches on this page also go to the activity's keyboard handling. */
    public boolean userActivityDispatchTouchEvent() {
        return true;
    }

    /**
     * Compared with each server page's size to find the last page; null uses DEFAULT_PAGE_SIZE.
     */
    public Integer getPagesize() {
        return DEFAULT_PAGE_SIZE;
    }
}
