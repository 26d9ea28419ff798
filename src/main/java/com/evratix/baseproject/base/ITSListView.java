package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * What the presenter of a list page may ask of the page ({@link TSListFragment}).
 */
public interface ITSListView<T, P> extends IBaseView<P>, IITSListView {

    /**
     * A page came from the server: a refresh replaces the list, a load-more appends to it.
     */
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * A page came from the local cache. On a refresh the page then asks the server, when it is
     * set to.
     */
    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    /** The request failed; throwable may be null for an error the server reported. */
    void onResponseError(Throwable throwable, boolean isLoadMore);

    /** The items the list holds now (the adapter's data). */
    List<T> getListDatas();

    /** The last page the cache answered, or null. */
    List<T> getCacheData();

    /** Redraws the whole list. */
    void refreshData();

    /** Redraws the row of this item index. */
    void refreshData(int index);

    /** Ends the refresh or load-more state without changing the list. */
    void hideRefreshState(boolean isLoadMore, boolean isSuccess);
}
