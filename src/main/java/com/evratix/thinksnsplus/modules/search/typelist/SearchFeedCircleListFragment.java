/*
 * Shows circle search results for the keywords typed in a shared search box, reusing the circle
 * search list UI of its parent class. Injection is deferred: initView builds the Dagger component
 * on a computation thread, and only on completion, back on the main thread, does it call initData,
 * which is why autoLoadInitData returns false. Each new keyword from onEditChanged triggers a
 * refresh. Each successful response recolours the background and reports the current keywords to
 * an optional success listener.
 */
package com.evratix.thinksnsplus.modules.search.typelist;

import android.os.Bundle;
import android.view.View;

import com.evratix.common.utils.SkinUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.circle.search.DaggerSearchCircleComponent;
import com.evratix.thinksnsplus.modules.circle.search.SearchCircleFragment;
import com.evratix.thinksnsplus.modules.circle.search.SearchCirclePresenter;
import com.evratix.thinksnsplus.modules.circle.search.SearchCirclePresenterModule;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchFeedCircleListFragment extends SearchCircleFragment implements ISearchListener {

    /**
     * Assigned by the component's inject call inside initView; it stays null until that background
     * work completes.
     */
    @Inject
    public SearchCirclePresenter mPresenter;
    /**
     * Last keywords accepted by onEditChanged and returned by getSearchKeyWords; null until the
     * first edit arrives.
     */
    public String searchKeyWords;
    public ISearchSuceesListener mSearchSuccessListener;

    public static SearchFeedCircleListFragment newInstance() {
        Bundle args = new Bundle();
        SearchFeedCircleListFragment fragment = new SearchFeedCircleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                DaggerSearchCircleComponent
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .searchCirclePresenterModule(new SearchCirclePresenterModule(SearchFeedCircleListFragment.this))
                        .build()
                        .inject(SearchFeedCircleListFragment.this);
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        initData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If building or injecting the component fails, the error is only printed
                        // and initData is never called, so no data loads.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    @Override
    public void onEditChanged(String keywords) {// 文本输入变化后直接开始请求数据
        // Repeating the same keywords is ignored to avoid a duplicate request; a null keywords
        // argument throws a NullPointerException here.
        if (keywords.equals(searchKeyWords)) {
            return;
        }
        searchKeyWords = keywords;
        // When the refresh header is already open, onRefresh is called directly instead of
        // starting another auto refresh, so the new keywords are still requested at once.
        if (mRefreshlayout.getState().isOpening) {
            onRefresh(mRefreshlayout);
        } else {
            mRefreshlayout.autoRefresh();
        }

    }

    @Override
    public void onNetResponseSuccess(@NotNull List<CircleListBean> data, boolean isLoadMore) {
        super.onNetResponseSuccess(data, isLoadMore);
        // An empty result leaves the background transparent and a non-empty one makes it white, so
        // whatever lies behind shows through when nothing matched.
        if (data.isEmpty()) {
            mLlFragmentSearch.setBackgroundColor(SkinUtils.getColor(com.evratix.thinksnsplus.R.color.transparent));
        } else {
            mLlFragmentSearch.setBackgroundColor(SkinUtils.getColor(com.evratix.thinksnsplus.R.color.white));

        }
        if (mSearchSuccessListener != null) {
            mSearchSuccessListener.onSearchSucees(getSearchKeyWords());
        }
    }

    public void setSearchSuccessListener(ISearchSuceesListener searchSuccessListener) {
        mSearchSuccessListener = searchSuccessListener;
    }

    /**
     * Returns false because initData is started by the injection subscriber, only after mPresenter
     * has been set.
     */
    @Override
    public boolean autoLoadInitData() {
        return false;
    }

    @Override
    public boolean setUseStatusView() {
        return false;
    }

    @Override
    public void requestCacheData(Long id, boolean isLoadMore) {

    }

    @Override
    public boolean isRefreshEnable() {
        return true;
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }
}
