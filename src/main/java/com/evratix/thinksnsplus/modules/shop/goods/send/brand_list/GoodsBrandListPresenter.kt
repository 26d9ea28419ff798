/*
 * Loads brands page by page from ShopRepository and never caches them: the cache step answers
 * empty at once and nothing is stored.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

/**
 * 品牌列表，按页加载
 */
@FragmentScoped
class GoodsBrandListPresenter @Inject constructor(rootView: GoodsBrandListContract.View)
    : AppBasePresenter<GoodsBrandListContract.View>(rootView), GoodsBrandListContract.Presenter {
    @Inject
    @JvmField
    var shopRepository: ShopRepository? = null

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // On load more, the page argument is the count of brands already shown; on refresh it is
        // 0. With 20 brands listed, a load more asks for page 20.
        addSubscription(shopRepository!!.getBrandList(page = if (isLoadMore) mRootView.listDatas.size else 0)
                .subscribe(object : BaseSubscribeForV2<List<BrandBean>>() {
                    override fun onSuccess(data: List<BrandBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onException(throwable: Throwable) {
                        // Exceptions reach the view with isLoadMore, so it can tell a failed
                        // refresh from a failed next page.
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<BrandBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {}
}
