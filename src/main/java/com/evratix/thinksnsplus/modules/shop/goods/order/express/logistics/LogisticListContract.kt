/*
 * The contract for the shipment tracking page: the presenter reloads one shipment by id or deletes
 * it, and the view takes the reloaded shipment through getDataSuccesss to refill its list.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean

interface LogisticListContract {
    interface View : ITSListView<ExpressDetailBean, Presenter> {
        /** the shipment this page shows */
        val expressInfo: ExpressInfoBean

        fun getDataSuccesss(data: ExpressInfoBean)
    }

    interface Presenter : ITSListPresenter<ExpressDetailBean> {
        fun delExpressInfo(id: Long)

        fun getSingleExpressInfo(id: Long)
    }
}
