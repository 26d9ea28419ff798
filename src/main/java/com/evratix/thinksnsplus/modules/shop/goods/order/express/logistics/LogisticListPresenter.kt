/*
 * Loads and deletes one shipment record for the logistics screen and reports each result back to
 * the view. Deletion goes through the shop repository, shows a snackbar, then posts the view's
 * expressInfo on the event bus under "event_update_goods_order_express" so other listeners can
 * react. Reloading keeps at most one fetch alive: it cancels the previous subscription before
 * starting a new one and delivers results on the main thread. The list-loading hooks required by
 * the contract are left empty.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.app.Application

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class LogisticListPresenter @Inject constructor(rootView: LogisticListContract.View) : AppBasePresenter<LogisticListContract.View>(rootView),LogisticListContract.Presenter {

    @Inject
    lateinit var shopRepository:ShopRepository

    /**
     * Left empty, so this presenter never supplies cached list data.
     */
    override fun requestCacheData(maxId: Long?,  isLoadMore: Boolean) {
    }

    override fun delExpressInfo(id: Long) {
        // Registered through addSubscription so the request is cancelled with the presenter rather
        // than outliving the view.
        addSubscription(shopRepository.delExpress(id).subscribe(object: BaseSubscribeForV2<Any>(){
            override fun onSuccess(data: Any?) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.delete_success))
                // The posted object is the view's current expressInfo, the record that was just
                // deleted, not the server response.
                org.simple.eventbus.EventBus.getDefault().post(mRootView.expressInfo, "event_update_goods_order_express")
            }
            override fun onFailure(message: String, code: Int) {
                super.onFailure(message, code)
                // Server-side failures show the server's message; transport errors below show a
                // generic network-error string instead.
                mRootView.showSnackErrorMessage(message)
            }

            override fun onException(throwable: Throwable) {
                super.onException(throwable)
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
            }

        }))
    }

    /**
     * Holds the latest fetch so the next call can cancel it; null until the first call.
     */
    var subscription:Subscription ?=null
    override fun getSingleExpressInfo(id: Long) {
        // Cancel a still running request before starting a new one
        if (subscription != null && !subscription!!.isUnsubscribed){
            subscription!!.unsubscribe()
        }
        // The request uses the id of the view's expressInfo; the method's own id argument is not
        // read here.
        subscription =  shopRepository.getSingleExpress(mRootView.expressInfo.id!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<ExpressInfoBean>(){
                    override fun onSuccess(data: ExpressInfoBean?) {
                        mRootView.getDataSuccesss(data!!)
                    }

                    override fun onFailure(message: String, code: Int) {
                        // Errors here go through showMessage, not the snackbar helpers used by
                        // delete.
                        mRootView.showMessage(message)
                    }

                    override fun onException(throwable: Throwable) {
                        mRootView.showMessage(throwable?.message)
                    }

                }).apply { addSubscription(this) }
    }

    /**
     * Left empty; this screen does no paged network loading through the list contract.
     */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
    }

    /**
     * Always returns false and stores nothing.
     */
    override fun insertOrUpdateData(data: MutableList<ExpressDetailBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
