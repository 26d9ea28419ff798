/*
 * Lists what the goods detail presenter offers: cart, purchase checks, comment checks, collecting,
 * sharing, pinning to all or to a class, deletion, member config and follow state. It also lists
 * the callbacks it makes on the view for each result. The view drives actions through the
 * presenter, and results come back as update, collection, subtitle, config, follow, deletion and
 * audit-tip calls.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

interface GoodsDetailContanerContract {
    interface View : IBaseView<Presenter> {
        /**
         * The two flags let a caller refresh the goods without also rebuilding the pager or the
         * banner.
         */
        fun updateCurrentGoods(data: GoodsBean, isNeedInitViewPager: Boolean, isNeedRefreshBanner: Boolean)

        fun updateCurrentGoodsData(mGoodsBean: GoodsBean)

        fun updateCollection(isCollected: Boolean)

        fun showGoodsBuedOrderSubtitles(data: List<UserInfoBean>)

        fun getVipConfigSuccess(data: VipConfigBean)

        fun updateFollowState()

        fun goSendComment()

        fun goodsHasBeDeleted()

        fun showAuditTipPopupWindow(tip: String)

        fun checkBuyConditionSuccess(data: GoodsBean, isFromOrigin: Boolean, isAddShoppingCart: Boolean, fullCondition: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun getGoldName(): String

        fun currency2Fen(currency: Long): Long

        fun addToShoppingCart(id: Long, num: Int, option: String?)

        fun checkBuyCondition(mGoodsBean: GoodsBean, canBuy: Boolean, canShare: Boolean)

        fun checkCanComment(goodsBean: GoodsBean)

        fun deleteGoods(goodsBean: GoodsBean, mallAdmin: Boolean)

        fun doCollect(goodsBean: GoodsBean)

        fun getGoodsOrderSubtitles(id: Long)

        fun getVipCongifgBean()

        fun handleUserFollowState(userInfo: UserInfoBean)

        fun share(mGoodsBean: GoodsBean)

        fun topAllOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean)

        fun topClassifyOrCancel(topToAll: Boolean, mGoodsBean: GoodsBean)

        fun updateCurrentGoods(data: GoodsBean, canEdit: Boolean, isCommentAction: Boolean, isMallAdmin: Boolean)
    }
}
