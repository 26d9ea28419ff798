/*
 * Backs the goods-publishing screen with three independent requests: the merchant-info check, the
 * goods categories and the membership configuration. Each request subscribes through
 * addSubscription and reports back only through the view, and this class keeps no state of its
 * own. The repository and the category store arrive by field injection after construction, so no
 * method may run before Dagger has filled them.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject

/**
 * 发布商品：商家信息审核、分类、会员配置
 */
@FragmentScoped
class SendGoodsPresenter @Inject constructor(rootView: SendGoodsContract.View)
    : AppBasePresenter<SendGoodsContract.View>(rootView), SendGoodsContract.Presenter {
    @Inject
    @JvmField
    var shopRepository: ShopRepository? = null
    @Inject
    @JvmField
    var goodsCategoriesBeanGreenDaoImpl: GoodsCategoriesBeanGreenDaoImpl? = null

    /**
     * needGoNextPage is not read here; it goes unchanged to the view's checkMerchantSuccess, which
     * decides whether to move on.
     */
    override fun checkMerchantInfo(needGoNextPage: Boolean) {
        addSubscription(shopRepository!!.checkMerchantInfo()
                .subscribe(object : BaseSubscribeForV2<MerchantInfoCheckBean>() {
                    override fun onSuccess(data: MerchantInfoCheckBean) {
                        mRootView.checkMerchantSuccess(data, needGoNextPage)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // The base handling runs first, then the server's message appears as an
                        // error snack; the view gets no success call.
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun getGoodsCategory() {
        // Cached categories are shown first, so the picker is filled before the network answers;
        // an empty cache skips this and the view waits. On a network failure the cached list stays
        // shown.
        val cache = goodsCategoriesBeanGreenDaoImpl!!.getMultiDataFromCache()
        if (cache.isNotEmpty()) {
            mRootView.updateGoodsCategories(cache)
        }
        addSubscription(shopRepository!!.getGoodsCategories()
                .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        // The table is cleared before saving so categories the server no longer
                        // sends don't linger; the view is then updated a second time with the
                        // fresh list.
                        goodsCategoriesBeanGreenDaoImpl!!.clearTable()
                        goodsCategoriesBeanGreenDaoImpl!!.saveMultiData(data)
                        mRootView.updateGoodsCategories(data)
                    }
                }))
    }

    override fun checkVipConfig() {
        addSubscription(mSystemRepository.getVipConfig().subscribe(object : BaseSubscribeForV2<VipConfigBean>() {
            override fun onSuccess(data: VipConfigBean) {
                mRootView.getVipConfigSuccess(data)
            }
        }))
    }
}
