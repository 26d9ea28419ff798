/*
 * Feeds the address list screen from userInfoRepository alone: the list base calls requestNetData,
 * whose data, server message or error goes straight back to the view. The cache and store hooks
 * keep nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import javax.inject.Inject

/**
 * The user's delivery addresses, all in one page from the server.
 */
@FragmentScoped
class GoodsAddressListPresenter @Inject constructor(rootView: GoodsAddressListContract.View) :
    AppBasePresenter<GoodsAddressListContract.View>(rootView), GoodsAddressListContract.Presenter {

    /**
     * maxId is not used, so a load-more call requests the same full list again; the data is copied
     * into a mutable list because that is what onNetResponseSuccess takes.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        addSubscription(userInfoRepository.getGoodsAddress().subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.onNetResponseSuccess(data.toMutableList(), isLoadMore)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showMessage(message)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cache is kept, so null is handed back as the cached result.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<GoodsAddressBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
