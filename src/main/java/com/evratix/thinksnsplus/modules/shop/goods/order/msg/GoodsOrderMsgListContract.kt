/*
 * Defines how the goods-order message list view and presenter talk. The view shows GoodsOrderBean
 * rows, refreshes one row after an order is confirmed, and reports its user type. The presenter
 * works by list position for delete and confirm, and checks comment-sending state per order.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

interface GoodsOrderMsgListContract {

    interface View : ITSListView<GoodsOrderBean, Presenter> {
        fun confirmOrderSuccess(position: Int)

        /**
         * Default is "shopkeeper"; the fragment passes getUserType() != "user" to the order detail
         * screen, so this default yields true.
         */
        fun getUserType(): String {
           return "shopkeeper"
        }

        /**
         * No-op by default; implementers override it to open comment sending.
         */
        fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {}
    }

    interface Presenter : ITSListPresenter<GoodsOrderBean> {

        fun deleteOrder(position: Int)

        fun confirmOrdre(position: Int)

        fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean)

        fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean):Boolean

    }
}
