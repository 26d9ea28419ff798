/*
 * Defines the MVP contract for publishing goods: the presenter checks merchant info, loads goods
 * categories and fetches the vip config, and the view gets each result through its matching
 * callback.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.MerchantInfoCheckBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

interface SendGoodsContract {

    interface View : IBaseView<Presenter> {
        /**
         * check merchant info result
         */
        fun checkMerchantSuccess(data: MerchantInfoCheckBean, needGoNextPage: Boolean)

        /**
         * update goods categories
         */
        fun updateGoodsCategories(multiDataFromCache: List<GoodsCategoriesBean>)

        /**
         * Receives the vip config that checkVipConfig requests.
         */
        fun getVipConfigSuccess(data: VipConfigBean)
    }

    /**
     * The needGoNextPage flag of checkMerchantInfo defaults to false, and checkMerchantSuccess
     * carries a flag of the same name back to the view.
     */
    interface Presenter : IBaseTouristPresenter {
        /**
         * check merchant info for sending goods
         */
        fun checkMerchantInfo(needGoNextPage: Boolean = false)

        /**
         * get categories
         */
        fun getGoodsCategory()

        /**
         * get vip config
         */
        fun checkVipConfig()
    }
}
