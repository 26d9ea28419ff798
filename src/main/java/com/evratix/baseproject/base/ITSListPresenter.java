/*
 * The contract between a list page and its presenter. Each request carries the cursor and the
 * isLoadMore flag through to the view's answer, so the view knows whether to replace the list or
 * append to it. requestNetData and requestCacheData return nothing; their data comes back only
 * through the view's callbacks.
 */
package com.evratix.baseproject.base;

import java.util.List;

/**
 * The presenter of a list page ({@link TSListFragment}): loads pages from the local cache and
 * from the server, and stores what the server sent.
 */
public interface ITSListPresenter<T> extends IBaseTouristPresenter {

    /**
     * Asks the server for a page; the answer goes to {@link ITSListView#onNetResponseSuccess} or
     * {@link ITSListView#onResponseError}.
     *
     * @param maxId      {@link TSListFragment#DEFAULT_PAGE_MAX_ID} for the first page, else the
     *                   cursor of the last item held
     * @param isLoadMore false for a refresh, true for the next page
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    /**
     * Reads a page from the local cache; the answer goes to
     * {@link ITSListView#onCacheResponseSuccess}.
     */
    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores a page the server sent. Returns whether it was taken care of.
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    /**
     * Whether the page starts from the local cache ({@link #requestCacheData}); when false it
     * asks the server at once.
     */
    default boolean isCacheEnabled() {
        // A presenter without a local cache overrides this to return false.
        return true;
    }

    /** Told when the page is shown or hidden (in a pager). */
    void setUserVisibleHint(boolean isVisibleToUser);
}
