/*
 * Sends the shipment form to ShopRepository, using addExpress for a new shipment and updExpress
 * when an id is given. On success it posts the saved shipment on the event bus, reloads the order
 * and posts that too, then tells the view. Every request is added through addSubscription.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.SendExpressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import org.simple.eventbus.EventBus
import javax.inject.Inject

@FragmentScoped
class ExpressInputPresenter @Inject constructor(rootView: ExpressInputContract.View) : AppBasePresenter<ExpressInputContract.View>(rootView), ExpressInputContract.Presenter {
    @Inject
    lateinit var shopRepository: ShopRepository

    override fun sendExpress(expressId: Long?, bean: SendExpressBean) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.express_sending))
        // An update sends only company, number and remark; the bean's order_id is used only by a
        // new shipment and by the reload below.
        val send = if (expressId == null) shopRepository.addExpress(bean) else shopRepository.updExpress(expressId, bean.company_id, bean.number, bean.remark)
        addSubscription(send.subscribe(object : BaseSubscribeForV2<ExpressInfoBean>() {
            override fun onSuccess(data: ExpressInfoBean) {
                // 订单详情刷新物流，订单列表和详情刷新订单状态
                EventBus.getDefault().post(data, "event_update_goods_order_express")
                // The reload runs apart: the view hears of success before it ends, and its failure
                // only meets the default handling of BaseSubscribeForV2.
                addSubscription(shopRepository.getGoddsOrderById(bean.order_id).subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(order: GoodsOrderBean) {
                        EventBus.getDefault().post(order, "event_update_goods_order")
                    }
                }))
                mRootView.sendExpressSuccess(data)
            }

            override fun onFailure(message: String, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                // Any exception shows the generic network error, not the throwable's own message.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }
        }))
    }
}
