/*
 * Presenter for events lists that asks the view which list it is and builds one repository query
 * from that; only one request runs at a time and nothing is cached.
 */
package com.evratix.thinksnsplus.modules.activities.list

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject
import rx.Subscription

/**
 * 活动列表：推荐、分类、搜索、收藏、某人的活动，按已显示的条数分页
 */
class ActivitiesListPresenter @Inject constructor(rootView: ActivitiesListContract.View) :
        AppBasePresenter<ActivitiesListContract.View>(rootView), ActivitiesListContract.Presenter {

    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    /**
     * The running list request, cancelled when a new one starts so an older answer cannot land
     * after a newer one.
     */
    private var subscription: Subscription? = null

    /**
     * maxId is ignored: loading more sends the current row count as offset, e.g. 15 rows shown
     * gives 15; a refresh sends none.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription?.unsubscribe()
        // First match wins, so a view that is both search and collect is treated as search; when
        // none match, no type is sent and the category id goes instead.
        val type = when {
            mRootView.isRecommend() -> "recommend"
            mRootView.isSearch() -> "search"
            mRootView.isCollect() -> "collect"
            mRootView.isLookUser() -> "user"
            else -> null
        }
        subscription = activitiesRepository.getActivities(type,
                if (type == null) mRootView.getActivitiesCategoreId() else null,
                if (mRootView.isSearch()) mRootView.getCurrenKeyWords() else null,
                if (mRootView.isLookUser()) mRootView.getCurrenUserId() else null,
                if (isLoadMore) mRootView.listDatas.size else null)
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesBean>>() {
                    override fun onSuccess(data: List<ActivitiesBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // Failure and exception both end in onResponseError; a failure passes no
                        // throwable.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscription(subscription)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // Always an empty list, so only network data is shown.
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    override fun insertOrUpdateData(data: List<ActivitiesBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
