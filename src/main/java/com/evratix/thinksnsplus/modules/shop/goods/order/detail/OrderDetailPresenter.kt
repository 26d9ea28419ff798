/*
 * Drives the order detail screen. The express list comes from the shop repository, a new request
 * replaces any unfinished one, and the cache is never used. Comment checks and receipt
 * confirmation call back to the view. The presenter also listens on the event bus for sent
 * dynamics, and for orders the user does not own it marks the order commented and redraws the
 * view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

@FragmentScoped
class OrderDetailPresenter @Inject constructor(rootView: OrderDetailContract.View) : AppBasePresenter<OrderDetailContract.View>(rootView), OrderDetailContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mDynamicDetailBeanV2GreenDao: DynamicDetailBeanGreenDaoImpl

    /**
     * Holds the current express-list request so requestNetData can cancel it before starting
     * another.
     */
    private var mSubscription: Subscription? = null

    /**
     * Returning true opts this presenter into the event bus, which is how handleSendDynamic
     * receives events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean) {
        // Fetches the order again from the server instead of trusting the local bean. The view
        // opens the comment screen only when the fetched comment_id is 0; otherwise nothing
        // happens.
        addSubscription(mShopRepository
                .getGoddsOrderById(goodsOrderBean.id)
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {
                        if (data.comment_id == 0L) {
                            // Passes the caller's bean on, not the freshly fetched one.
                            mRootView.goSendGoodsComment(goodsOrderBean)
                        }
                    }
                }))
    }

    /**
     * Scans the user's locally stored dynamics that are still sending or have failed. It returns
     * true at the first one whose commodity's mall_order_id equals this order's id. Dynamics with
     * no commodity or no mall_order_id are skipped, and an empty result gives false.
     */
    override fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean): Boolean {
        //查看数据库中是否有该订单发送中或发送失败的评价动态
        val userId = AppApplication.getMyUserId()
        val maxId = 0L
        val dynamicDetailBeans = mDynamicDetailBeanV2GreenDao.getSendingOrFailedDynamics(userId, maxId)
        for (dynamicDetailBean in dynamicDetailBeans) {
            if (dynamicDetailBean.commodity != null)
                if (dynamicDetailBean.commodity.mall_order_id == null)
                    continue
                else if (dynamicDetailBean.commodity.mall_order_id == goodsOrderBean.id) {
                    return true
                }
        }
        return false
    }

    override fun confirmOrder(goodsOrderBean: GoodsOrderBean) {
        // On success the bean is changed in place: receipt_at becomes the current time in
        // milliseconds as a string, the view is told, and the same bean is posted under
        // "event_update_goods_order" for any subscriber to that tag.
        addSubscription(mShopRepository.confirmOrder(goodsOrderBean.id)
                .subscribe(object : BaseSubscribeForV2<Any?>() {
                    override fun onSuccess(data: Any?) {
                        goodsOrderBean.receipt_at = System.currentTimeMillis().toString()
                        mRootView.confirmOrderSuccess(goodsOrderBean)
                        EventBus.getDefault().post(goodsOrderBean, "event_update_goods_order")
                    }

                    // A server failure shows the server's message in a snackbar. An exception goes
                    // to handleError instead.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        handleError(throwable)
                    }
                }))
    }

    /**
     * Runs on the posting thread. It acts only when the view has no order, or the order's
     * shopkeeper is not the current user. It also needs a dynamic with a positive id and a
     * commodity.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "event_send_dynamic_to_List")
    fun handleSendDynamic(dynamicBean: DynamicDetailBean) {
        //如果是该订单不是自己的就修改状态
        if (mRootView.goodOrder == null || mRootView.goodOrder!!.shopkeeper_id != AppApplication.getMyUserId()) {
            if (dynamicBean.id != null && dynamicBean.id > 0 && dynamicBean.commodity != null) {
                // Re-emits the dynamic so the view work happens on the main thread.
                this.addSubscription(
                        Observable.just(dynamicBean)
                                .observeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Action1<DynamicDetailBean> {
                                    override fun call(dynamicDetailBean: DynamicDetailBean) {
                                        if (!dynamicDetailBean.equals(-1)) {
                                            mRootView.showSnackSuccessMessage(mContext.getString(R.string.goods_comment_success))
                                            if (mRootView.goodOrder != null) {
                                                // A non-zero comment_id makes
                                                // checkCanSendingComment's zero test fail for this
                                                // order afterwards. initViewData then redraws with
                                                // the change.
                                                mRootView.goodOrder!!.comment_id = 1
                                            }
                                            mRootView.initViewData()
                                        }
                                    }
                                }, object : Action1<Throwable> {
                                    override fun call(throwable: Throwable) {
                                        throwable.printStackTrace()
                                    }
                                })
                )
            }
        }
    }

    /**
     * No cache exists: every request reports a null cache result.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Nothing is persisted locally; the method always returns false.
     */
    override fun insertOrUpdateData(data: List<ExpressInfoBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancels a still-running previous request, so only the latest response reaches the view.
        // For example, a refresh issued while the first load is pending drops the first load.
        if (mSubscription != null) {
            if (!mSubscription!!.isUnsubscribed) {
                mSubscription!!.unsubscribe()
            }
        }
        mSubscription = mShopRepository.getExpressList(mRootView.goodOrder?.id!!)
                .subscribe(object : BaseSubscribeForV2<List<ExpressInfoBean>>() {
                    override fun onSuccess(data: List<ExpressInfoBean>) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // A failure reports a null throwable to the list; an exception passes the
                        // throwable itself.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })

        // Also registered with the presenter's subscriptions, besides being held in mSubscription.
        addSubscription(mSubscription!!)
    }

    /**
     * Visibility changes need no action in this presenter.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
