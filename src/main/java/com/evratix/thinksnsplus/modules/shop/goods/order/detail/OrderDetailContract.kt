/*
 * Pairs the order detail view and presenter. The view shows an express-info list for one order and
 * exposes that order. The presenter checks comment state and confirms receipt, calling the view
 * back with the order.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

interface OrderDetailContract {

    interface View : ITSListView<ExpressInfoBean, Presenter> {
        val goodOrder: GoodsOrderBean?

        fun initViewData()

        fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean)

        fun confirmOrderSuccess(goodsOrderBean: GoodsOrderBean)

        /**
         * The default body does nothing, so implementers may ignore this second callback; the
         * presenter shown calls only confirmOrderSuccess.
         */
        fun confirmOrderSuccess2(goodsOrderBean: GoodsOrderBean) {
            // do nothing
        }

    }

    interface Presenter : ITSListPresenter<ExpressInfoBean> {
        fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean)

        fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean): Boolean

        fun confirmOrder(goodsOrderBean: GoodsOrderBean)
    }
}
