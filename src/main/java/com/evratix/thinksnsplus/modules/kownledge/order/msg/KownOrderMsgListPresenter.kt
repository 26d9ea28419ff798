/*
 * Loads and manages a paged list of knowledge orders, choosing the repository query and delete
 * request by the view's userType ("admin", "author", "user" or other). Rows live in the view's
 * listDatas. deleteOrder, handleSendDynamic and indexOfOrder locate rows by index, and after
 * changing a row deleteOrder and handleSendDynamic call refreshData. useEventBus returns true so
 * that handleSendDynamic receives posted dynamics and marks the matching order as commented.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

import javax.inject.Inject

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

@FragmentScoped
class KownOrderMsgListPresenter @Inject constructor(rootView: KownOrderMsgListContract.View) : AppBasePresenter<KownOrderMsgListContract.View>(rootView), KownOrderMsgListContract.Presenter {


    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    @Inject
    lateinit var mDynamicDetailBeanV2GreenDao: DynamicDetailBeanGreenDaoImpl

    override fun checkCanSendingComment(kownledgeOrderBean: KownledgeOrderBean) {
        // Re-fetches the order by id instead of trusting the passed bean. The view opens the
        // comment screen only when the fresh copy has comment_id 0; otherwise nothing happens.
        addSubscription(kownledgeRepository.getKownOrderById(kownledgeOrderBean.id)
                .subscribe(object : BaseSubscribeForV2<KownledgeOrderBean>() {
                    override fun onSuccess(data: KownledgeOrderBean) {
                        if (data.comment_id == 0) {
                            mRootView.goSendKownComment(kownledgeOrderBean)
                        }
                    }
                })
        )
    }

    // 看看知识付费有没有正在发送的评论
    override fun checkSendingOrSendFailedComment(kownledgeOrderBean: KownledgeOrderBean): Boolean {
        // Returns true as soon as any locally stored dynamic for the current user has a knowledge
        // part whose kown_order_id equals this order's id, and false for an empty result.
        val sendingBeans = mDynamicDetailBeanV2GreenDao.queryDynamicDetailBeans(AppApplication.getMyUserId(), 0L)
        for (sendingBean in sendingBeans) {
            // Dynamics without a knowledge part belong to no order, and skipping them keeps the !!
            // below from throwing.
            if (sendingBean.knowledge == null) {
                continue
            }
            if (sendingBean.knowledge!!.kown_order_id == kownledgeOrderBean.id) {
                return true
            }
        }
        return false
    }


    override fun deleteOrder(position: Int) {
        var delOrderObserable: Observable<KownledgeOrderBean>
        // Only "author" passes 1 as the fifth argument. "user" and every other type pass 1 as the
        // fourth, so admin requests match user ones.
        when (mRootView.userType) {
            "author" -> {
                delOrderObserable =
                        kownledgeRepository.updateKownOrderStatus(mRootView.listDatas[position].id, null, null, null, 1)
            }
            "user" -> {
                delOrderObserable =
                        kownledgeRepository.updateKownOrderStatus(mRootView.listDatas[position].id, null, null, 1)
            }
            else -> {
                delOrderObserable =
                        kownledgeRepository.updateKownOrderStatus(mRootView.listDatas[position].id, null, null, 1)
            }
        }
        // On success the row at the same position is removed and the list redrawn. Failures show
        // the server message and exceptions a network error, and both leave the list unchanged.
        addSubscription(delOrderObserable
                .subscribe(object : BaseSubscribeForV2<KownledgeOrderBean>() {
                    override fun onSuccess(bean: KownledgeOrderBean?) {
                        mRootView.listDatas.removeAt(position)
                        mRootView.refreshData()
                    }

                    override fun onFailure(s: String?, i: Int) {
                        super.onFailure(s, i)
                        mRootView.showSnackErrorMessage(s)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))

    }

    override fun useEventBus(): Boolean = true

    @Subscriber(mode = ThreadMode.POST, tag = "event_send_dynamic_to_List")
    fun handleSendDynamic(dynamicBean: DynamicDetailBean) {
        // Only "user" lists react, and only to dynamics with a positive id and a knowledge part,
        // so an event with id 0 is ignored.
        if (mRootView.userType == "user" && dynamicBean.id != null && dynamicBean.id!! > 0 && dynamicBean.knowledge != null) {
            // The list scan runs on the computation scheduler and the view update on the main
            // thread. A result of -1 means no listed order matched.
            addSubscription(Observable.just(dynamicBean)
                    .observeOn(Schedulers.computation())
                    .map { indexOfOrder(dynamicBean) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1<Int> { integer ->
                        if (integer != null && integer != -1) {
                            mRootView.showSnackSuccessMessage(mContext.getString(R.string.goods_comment_success))
                            // A non-zero comment_id marks the row as commented locally without
                            // re-fetching it.
                            mRootView.listDatas[integer!!].comment_id = 1
                            mRootView.refreshData()
                        }
                    }, Action1<Throwable> { throwable -> throwable.printStackTrace() }))

        }
    }

    /**
     * Returns the index of the first order whose id equals the dynamic's kown_order_id, or -1. It
     * requires a non-null knowledge part, which handleSendDynamic checks first.
     */
    fun indexOfOrder(dynamicBean: DynamicDetailBean): Int {
        for (order in mRootView.listDatas) {
            if (dynamicBean.knowledge!!.kown_order_id == order.id) {
                return mRootView.listDatas.indexOf(order)
            }
        }
        return -1
    }


    /**
     * The view is always handed null as cached data.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        var kownOrdersObs: Observable<List<KownledgeOrderBean>>
        // Every role calls getKownOrders with maxId for paging. Only the first argument and the
        // seventh ("1,2" for "user", "21" for other types) differ.
        when (mRootView.userType) {
            "admin" -> {
                kownOrdersObs = kownledgeRepository.getKownOrders("admin", null, null, null, null, null, null, null, null, null, null, maxId, null, mRootView.getWithExtras())
            }
            "author" -> {
                // Only on a first-page load, the author's "selling_knowledge" message count is
                // cleared, and on success "konwledge_order" is posted with tag
                // "update_notice_clean".
                if (!isLoadMore) {
                    addSubscription(
                            userInfoRepository.clearUserMessageCount("selling_knowledge")
                                    .subscribe(object : BaseSubscribeForV2<Any>() {
                                        override fun onSuccess(o: Any?) {
                                            EventBus.getDefault().post("konwledge_order", "update_notice_clean")
                                        }
                                    })
                    )
                }
                kownOrdersObs = kownledgeRepository.getKownOrders("author", null, null, null, null, null, null, null, null, null, null, maxId, null, mRootView.getWithExtras())
            }
            "user" -> {
                kownOrdersObs = kownledgeRepository.getKownOrders("user", null, null, null, null, null, "1,2", null, null, null, null, maxId, null, mRootView.getWithExtras())
            }
            else -> {
                kownOrdersObs = kownledgeRepository.getKownOrders("user", null, null, null, null, null, "21", null, null, null, null, maxId, null, mRootView.getWithExtras())
            }
        }

        addSubscription(kownOrdersObs.subscribe(object : BaseSubscribeForV2<List<KownledgeOrderBean>>() {
            override fun onSuccess(data: List<KownledgeOrderBean>) {
                mRootView.onNetResponseSuccess(data, isLoadMore)
            }

            // Failures pass a null throwable to the view, while exceptions pass the real one.
            override fun onFailure(s: String?, i: Int) {
                super.onFailure(s, i)
                mRootView.onResponseError(null, isLoadMore)
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }


    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun insertOrUpdateData(data: List<KownledgeOrderBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
