/*
 * Loads Q&A topics for the list view from the network and a local cache, and supplies the cached
 * topic adverts shown above the list. A first page replaces the cached table on an io thread,
 * while pages loaded later are never cached. Topic updates arrive as event-bus events. They are
 * patched into the view's list and mark the list for a refresh, which runs the next time the page
 * becomes visible.
 */
package com.evratix.thinksnsplus.modules.home.qatopic.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AllAdverListBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.local.QATopicListBeanGreenDaoImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class QATopicListPresenter extends AppBasePresenter<QATopicListContract.View>
        implements QATopicListContract.Presenter {
    @Inject
    public QATopicListBeanGreenDaoImpl qaTopicListBeanDao;
    /**
     * Set when an update event changed a list item; setUserVisibleHint clears it after the refresh
     * it triggers.
     */
    public boolean needRefreshOnVisible;

    @Inject
    public QATopicListPresenter(QATopicListContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public List<RealAdvertListBean> getQATopicHeadAdvert(){
        AllAdverListBean porstDetailAd = getAdvertRepository().getAdvertDao().getQATopicAdvert();
        // With no cached advert record, an empty list is returned, so the fragment adds no header
        // items.
        if(porstDetailAd==null){
            return new ArrayList<>();
        }else {
            return porstDetailAd.getMRealAdvertListBeen();
        }
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<QATopicListBean> data, boolean isLoadMore) {
        // Loaded-more pages are not cached; only a first page replaces the stored topics.
        if (isLoadMore) {
            return true;
        }
        addSubscription(Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                // The table is cleared before saving, so the cache holds just the latest first
                // page.
                qaTopicListBeanDao.clearTable();
                qaTopicListBeanDao.saveMultiData(data);
                emitter.onCompleted();
            }
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object entry) {

                    }
                }));
        // Returns true in both branches, whether or not the write has finished.
        return true;
    }

    @org.simple.eventbus.Subscriber(tag = "event_qa_topic_updated")
    public void qaTopicUpdated(QATopicListBean bean){
        // A null event is ignored.
        if(bean==null){
            return;
        }
        addSubscription(Observable.just(bean)
                .observeOn(Schedulers.computation())
                .map(new Func1<QATopicListBean, Boolean>() {
                    @Override
                    public Boolean call(QATopicListBean qaTopicListBean) {
                        boolean update = false;
                        // Every item whose id matches is replaced, so duplicates are all updated.
                        // The change is not shown until the refresh when the page is visible
                        // again.
                        for (int i = 0; i < mRootView.getListDatas().size(); i++) {
                            if (mRootView.getListDatas().get(i).getId() == qaTopicListBean.getId()) {
                                mRootView.getListDatas().set(i, qaTopicListBean);
                                update = true;
                            }
                        }
                        return update;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(updated -> {
                    if (updated) {
                        // The refresh is postponed; setUserVisibleHint performs it when the page
                        // is visible.
                        needRefreshOnVisible = true;
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void requestCacheData(Long max, boolean isLoadMore) {
        addSubscription(Observable.just(isLoadMore)
                .observeOn(Schedulers.io())
                .map(aBoolean -> qaTopicListBeanDao.getMultiDataFromCache())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> mRootView.onCacheResponseSuccess(list, false),
                        Throwable::printStackTrace));
    }

    @Override
    public void requestNetData(Long max, boolean isLoadMore) {
        List<Long> adIds = new ArrayList<>();
        // The ids parsed from the advert links are always sent.
        adIds.addAll(mRootView.getAdvertIds());
        if (isLoadMore) {
            // For a later page, the ids of the first three list items are added. With only two
            // items, the third get throws, the error is printed, and the two ids already added are
            // kept.
            try {
                adIds.add(mRootView.getListDatas().get(0).getId());
                adIds.add(mRootView.getListDatas().get(1).getId());
                adIds.add(mRootView.getListDatas().get(2).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The paging cursor max, the collected ids and the advert names are passed to the
        // repository together.
        addSubscription(mRepository.getQATopicList(max, adIds, mRootView.getAdvertNames())
                .subscribe(new BaseSubscribeForV2<List<QATopicListBean>>() {
                    @Override
                    public void onSuccess(List<QATopicListBean> list) {
                        mRootView.onNetResponseSuccess(list, isLoadMore);
                    }

                    @Override
                    public void onFailure(String message, final int code) {
                        super.onFailure(message, code);
                        // A failure reply shows its message and stops the refresh or load-more
                        // indicator.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.hideRefreshState(isLoadMore, false);
                    }

                    @Override public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // Other errors are passed to the view's own error handling.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes at most once per update: only when visible and flagged, and the flag is then
        // cleared.
        if (isVisibleToUser && needRefreshOnVisible) {
            mRootView.refreshData();
            needRefreshOnVisible = false;
        }
    }
}
