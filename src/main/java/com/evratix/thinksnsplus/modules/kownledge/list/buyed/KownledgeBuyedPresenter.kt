/*
 * Loads the current user's purchased knowledge orders for a paged list, from the network only.
 * requestNetData cancels any request still running and asks the repository for the "user" list at
 * the next offset. It hands results or errors back to the view, together with the load-more flag.
 * The cache and local storage hooks do nothing.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class KownledgeBuyedPresenter @Inject constructor(rootView: KownledgeBuyedContract.View) : AppBasePresenter<KownledgeBuyedContract.View>(rootView), KownledgeBuyedContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository


    /**
     * Holds the latest list request so the next call can cancel it, so only the newest response
     * reaches the view.
     */
    var subscription: Subscription? = null
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        // Load-more skips what is already shown: with 20 items in the list the offset is 20. A
        // refresh sends null and starts from the top.
        val offset = if (isLoadMore) mRootView.listDatas.size.toLong() else null
        subscription = kownledgeRepository.getKownledgeList("user", needCount = mRootView.withExtras, order = "1,2", offset = offset).subscribe(object : BaseSubscribeForV2<List<KownledgeOrderBean>>() {
            override fun onSuccess(data: List<KownledgeOrderBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                mRootView.onResponseError(e, isLoadMore)
            }
        })
        addSubscription(subscription)
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cache is read; the view gets null at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<KownledgeOrderBean>, isLoadMore: Boolean): Boolean {
        //do nothing
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

}
