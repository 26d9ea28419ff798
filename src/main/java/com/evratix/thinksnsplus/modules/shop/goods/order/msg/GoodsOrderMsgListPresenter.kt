/*
 * Every request is registered through addSubscription and reports back through mRootView. Paging
 * sends the view's last id only on load more. There is no local cache: cache reads report null and
 * nothing is stored. Changes act on the view's own listDatas by position. Deleting removes the
 * order object, and confirming receipt stamps the order locally and broadcasts it. An event-bus
 * subscriber keeps the comment state in step when a comment feed is sent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import javax.inject.Inject

/**
 * The shop orders of the user as buyer ("user") or seller ("shopkeeper"), as the view's user type
 * says: the list, deleting from that side's list, confirming receipt and the comment checks.
 */
@FragmentScoped
class GoodsOrderMsgListPresenter @Inject constructor(rootView: GoodsOrderMsgListContract.View) :
        AppBasePresenter<GoodsOrderMsgListContract.View>(rootView), GoodsOrderMsgListContract.Presenter {

    @Inject
    lateinit var shopRepository: ShopRepository

    @Inject
    lateinit var dynamicDetailBeanGreenDaoImpl: DynamicDetailBeanGreenDaoImpl

    /**
     * This puts the presenter on the event bus, which handleSendDynamic relies on for its events.
     */
    override fun useEventBus(): Boolean = true

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Every filter except the user type is null. maxId is sent only for load more, so a
        // refresh always starts from the newest page of DEFAULT_PAGE_SIZE.
        addSubscription(shopRepository.getMyOrderList(mRootView.getUserType(), null, null, null, null, null, null, null, null, null,
                if (isLoadMore) maxId else null, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(object : BaseSubscribeForV2<List<GoodsOrderBean>>() {
                    override fun onSuccess(data: List<GoodsOrderBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure hands on null as the throwable and an exception hands on its
                        // throwable. Both pass isLoadMore through.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // This always reports null, because no local copy of orders is kept.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * false: nothing is written locally.
     */
    override fun insertOrUpdateData(data: List<GoodsOrderBean>, isLoadMore: Boolean): Boolean = false

    override fun deleteOrder(position: Int) {
        // The order object is captured before the request, so after success the removal targets
        // that object even if positions have shifted in the meantime.
        val order = mRootView.listDatas[position]
        val buyer = mRootView.getUserType() == "user"
        // Exactly one of the last two flags is 1: the first when the user type is "user", the
        // second otherwise. Type "shopkeeper" sends null, 1.
        addSubscription(shopRepository.deleteGoddsOrderById(order.id, null, null, if (buyer) 1 else null, if (buyer) null else 1)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        mRootView.listDatas.remove(order)
                        mRootView.refreshData()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    override fun confirmOrdre(position: Int) {
        val order = mRootView.listDatas[position]
        addSubscription(shopRepository.confirmOrder(order.id)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(data: Any?) {
                        // The local milliseconds string makes the row read as received without a
                        // reload, because the adapter checks only that receipt_at is non-empty.
                        order.receipt_at = System.currentTimeMillis().toString()
                        mRootView.confirmOrderSuccess(position)
                        // Subscribers to this tag receive the updated order object itself.
                        EventBus.getDefault().post(order, "event_update_goods_order")
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    /** The order read again from the server: a comment is written only while it has none. */
    override fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean) {
        addSubscription(shopRepository.getGoddsOrderById(goodsOrderBean.id)
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {
                        // The check uses the fresh copy but passes on the order from the list. If
                        // a comment already exists nothing happens, and failures run only the base
                        // handlers.
                        if (data.comment_id == 0L) {
                            mRootView.goSendGoodsComment(goodsOrderBean)
                        }
                    }
                }))
    }

    override fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean): Boolean {
        // This scans the user's local feeds that are still sending or have failed for one tied to
        // this order by mall_order_id. true means a comment for the order is already pending or
        // has failed.
        for (dynamic in dynamicDetailBeanGreenDaoImpl.getSendingOrFailedDynamics(AppApplication.getMyUserId(), 0L)) {
            if (dynamic.commodity != null && dynamic.commodity.mall_order_id == goodsOrderBean.id) {
                return true
            }
        }
        return false
    }

    /** A comment feed sent for one of the listed orders marks it commented. */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_send_dynamic_to_List")
    fun handleSendDynamic(dynamicBean: DynamicDetailBean) {
        // Only the buyer list reacts, and only to a feed with a positive id and a commodity.
        if (mRootView.getUserType() != "user" || dynamicBean.id == null || dynamicBean.id <= 0 || dynamicBean.commodity == null) {
            return
        }
        // This finds the first listed order whose id matches the feed's mall_order_id. If none
        // matches, the event is dropped with no message.
        val index = mRootView.listDatas.indexOfFirst { it.id == dynamicBean.commodity.mall_order_id }
        if (index != -1) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.goods_comment_success))
            // Any value above 0 makes the adapter show commented with a grey button. 1 is set
            // locally instead of the real comment id.
            mRootView.listDatas[index].comment_id = 1
            mRootView.refreshData()
        }
    }

    /**
     * Visibility changes start nothing in this presenter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
