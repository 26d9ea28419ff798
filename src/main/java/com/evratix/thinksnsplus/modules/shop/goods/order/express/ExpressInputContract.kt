/*
 * The fragment asks the presenter to add or change a shipment and gets the saved shipment back
 * through sendExpressSuccess. Errors reach it through the base view's snack messages.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean

interface ExpressInputContract {
    interface View : IBaseView<Presenter> {
        fun sendExpressSuccess(data: ExpressInfoBean)
    }

    interface Presenter : IBasePresenter {
        /** a new shipment of the order, or a change of [expressId] when it is given */
        fun sendExpress(expressId: Long?, bean: SendExpressBean)
    }
}
