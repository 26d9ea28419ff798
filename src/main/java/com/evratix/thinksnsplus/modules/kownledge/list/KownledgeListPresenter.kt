/*
 * Presenter for one knowledge list. Each request cancels the one still running, reads the filters
 * the view holds at that moment, and reports success or failure back to it. Nothing is cached or
 * stored, so every load goes to the network.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import rx.Subscription

/**
 * Loads one knowledge list (a category, the collected items, a search or a user's items) with the
 * filters the view gives, paged by the number of items already shown.
 */
class KownledgeListPresenter @Inject constructor(rootView: KownledgeListContract.View) :
        AppBasePresenter<KownledgeListContract.View>(rootView), KownledgeListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    @Inject
    lateinit var searchHistoryBeanGreenDao: SearchHistoryBeanGreenDaoImpl

    /**
     * The request in flight, kept so a newer one can cancel it.
     */
    private var subscription: Subscription? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        subscription?.unsubscribe()
        // Refresh sends no offset and gets the first page; loading more sends the count already
        // shown, so with 20 items the next page starts at 20. maxId is not used.
        val offset = if (isLoadMore) mRootView.listDatas.size.toLong() else null
        val collect = mRootView.getCollect()
        // Only the value "only" turns on the collected filter; any other value, null included,
        // sends none.
        subscription = kownledgeRepository.getKownledges(userId = mRootView.getUserId(), categoryId = mRootView.getCurrenCategoryId(),
                status = mRootView.getStatus(), collect = if (collect == "only") collect else null,
                keyword = mRootView.getKeyWords(), offset = offset)
                .subscribe(object : BaseSubscribeForV2<List<KownledgeBean>>() {
                    override fun onSuccess(data: List<KownledgeBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure carries no throwable, so null is passed on to the view.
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
        // There is no cache: null data is reported at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Returning false: received pages are never saved locally.
     */
    override fun insertOrUpdateData(data: List<KownledgeBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
