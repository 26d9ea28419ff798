/*
 * Runs circle searches for the view, one page per request, with no local cache. The keywords come
 * from the view, results go back through onNetResponseSuccess, and errors go back through
 * onResponseError.
 */
package com.evratix.thinksnsplus.modules.circle.search;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Searches the circles by name, a page at a time.
 */
public class SearchCirclePresenter extends AppBasePresenter<SearchCircleContract.View>
        implements SearchCircleContract.Presenter {
    private final BaseCircleRepository mBaseCircleRepository;

    @Inject
    public SearchCirclePresenter(SearchCircleContract.View rootView, BaseCircleRepository baseCircleRepository) {
        super(rootView);
        mBaseCircleRepository = baseCircleRepository;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A fresh load starts at offset 0; loading more starts after the rows already shown, so
        // with 20 rows listed the next page is requested from offset 20, DEFAULT_PAGE_SIZE rows at
        // a time.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscription(mBaseCircleRepository.searchCircle(mRootView.getSearchKeyWords(), TSListFragment.DEFAULT_PAGE_SIZE, offset)
                .subscribe(new BaseSubscribeForV2<CircleRandomBean>() {
                    @Override
                    protected void onSuccess(CircleRandomBean data) {
                        // A missing data list becomes an empty one, so the view always receives a
                        // list.
                        mRootView.onNetResponseSuccess(data.getData() == null ? new ArrayList<>() : data.getData(), isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure reported by the server reaches the view with no throwable;
                        // only an exception passes one.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // With caching off, the cache step always reports null to the view.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        // Returns false because results are never stored locally.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
