/*
 * Loads express companies for the picker list. Each requestNetData call cancels any request still
 * running, then asks for either the recommended list (empty keyword) or search results. The server
 * sorts by usage, and results are delivered on the main thread. Recommended results are also saved
 * in the view as the hot list. There is no local cache: cache requests return null and
 * insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import android.text.TextUtils

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.ExpressCompany
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class CompanyListPresenter @Inject constructor(rootView: CompanyListContract.View) : AppBasePresenter<CompanyListContract.View>(rootView), CompanyListContract.Presenter {
    /**
     * Holds the latest request so the next one can cancel it, keeping an older keyword's results
     * from landing after newer ones.
     */
    var subscription: Subscription? = null

    @Inject
    lateinit var shopRepository: ShopRepository
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        if (subscription != null && !subscription!!.isUnsubscribed()) {
            subscription!!.unsubscribe()
        }
        // 有搜索关键字且不是刷新时，从已加载的条数往后取
        var offset = 0L
        // With a keyword and maxId not 0, paging continues from the loaded row count. For example,
        // with 20 rows loaded and the keyword "yd", the offset is 20. A text change passes 0L, so
        // the offset stays 0, and an empty keyword always uses 0.
        if ((maxId == null || maxId != 0L) && !TextUtils.isEmpty(mRootView.getSearchKeyWords())) {
            offset = mRootView.getListDatas().size.toLong()
        }
        // 1 asks for recommended companies. For a search, null is sent instead.
        val isRecommend = if (TextUtils.isEmpty(mRootView.getSearchKeyWords())) 1 else null
        subscription = shopRepository.getExpressCompanies(isRecommend, mRootView.getSearchKeyWords(), offset, TSListFragment.DEFAULT_PAGE_SIZE, CompanyListFragment.Companion.ORDER_BY_USAGE, null).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<List<ExpressCompany>>() {
            override fun onSuccess(data: List<ExpressCompany>) {
                if (isRecommend != null) mRootView.setHotCompanyList(data)
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            // Shows the server's message before reporting the error, which is passed with no
            // throwable.
            protected override fun onFailure(message: String, code: Int) {
                mRootView.showMessage(message)
                mRootView.onResponseError(null, isLoadMore)
            }

            protected override fun onException(throwable: Throwable) {
                mRootView.onResponseError(throwable, isLoadMore)
            }
        })
        // Registered with the base presenter's subscriptions as well as kept in the field.
        addSubscription(subscription)
    }

    override fun insertOrUpdateData(data: List<ExpressCompany>, isLoadMore: Boolean): Boolean {
        // Returns false and stores nothing.
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
}
