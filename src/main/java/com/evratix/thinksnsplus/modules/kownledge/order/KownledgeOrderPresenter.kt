/*
 * Places knowledge purchase orders and reports the outcome to the order view. goPay builds a lazy
 * order-creation stream and hands it to one of three paths. The WeChat path sends an SDK request
 * whose result comes back later through wxPayResult on the event bus. The Alipay path makes an SDK
 * call whose status decides whether the order is fetched again, and any other pay type is
 * subscribed directly. The Alipay and direct paths share createPayResultSubscriber, which maps
 * outcomes to result popups and re-enables the pay button on failure; getAddress separately loads
 * shipping addresses for the view.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class KownledgeOrderPresenter @Inject
constructor(rootView: KownledgeOrderContract.View) : AppBasePresenter<KownledgeOrderContract.View>(rootView), KownledgeOrderContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    // Used by the direct and Alipay paths. Success shows popup 0 and leaves the pay button alone;
    // each failure branch calls updatePayButtonState.
    private fun createPayResultSubscriber(): BaseSubscribeForV2<KownledgeOrderBean> {
        return object : BaseSubscribeForV2<KownledgeOrderBean>() {
            override fun onSuccess(data: KownledgeOrderBean) {
                if (data.total_score > 0) {
                    // Deducts the spent score locally: a total_score of 50 becomes
                    // updateUserScore(-50). Zero or less leaves the score unchanged.
                    AppApplication.updateUserScore( -data.total_score.toInt())
                }
                mRootView.showPayResultPop(0)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showPayResultPop(1)
                mRootView.updatePayButtonState()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                // The order of checks matters. An integration_check error shows popup 2, any other
                // message goes to a snackbar, and an error with no message falls back to popup 1.
                if (isIntegrationCheckError(throwable)) {
                    mRootView.showPayResultPop(2)
                } else if (throwable != null && !throwable.message.isNullOrEmpty()) {
                    mRootView.showSnackErrorMessage(throwable.message)
                } else {
                    mRootView.showPayResultPop(1)
                }
                mRootView.updatePayButtonState()
            }
        }
    }

    override fun getAddress() {
        val userInfoRepository = userInfoRepository
        // Passes the whole address list to the view; failures are left to the base subscriber.
        addSubscription(userInfoRepository.goodsAddress.subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.updateDefaultAddress(data)
            }
        }))
    }

    override fun goPay(payType: String?, mKownledge: KownledgeBean, mChooseNum: Int, mGoodsAddress: GoodsAddressBean?, remark: String?, payScore: Int?) {
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.loading_state))
        val user = AppApplication.getmCurrentLoginAuth()
        // Nothing runs until one of the branches below subscribes. The request is then built and
        // sent on the io scheduler, so each subscription creates one order.
        val createPayedOrder = Observable.just(user.user).observeOn(Schedulers.io())
                .flatMap {
                    val createKownRequestBean = CreateKownRequestBean()
                    if(mGoodsAddress != null){
                        createKownRequestBean.address_id = mGoodsAddress.id.toLong()
                    }
                    createKownRequestBean.user_remark = remark
                    createKownRequestBean.pay_score = payScore
                    createKownRequestBean.knowledge_id = mKownledge.id
                    // Only the two third-party types set pay_method; any other payType leaves it
                    // unset.
                    when (payType) {
                        "AlipayOrder" -> {
                            createKownRequestBean.pay_method = "Alipay_AopApp"
                        }
                        "WechatOrder" -> {
                            createKownRequestBean.pay_method = "WechatPay_App"
                        }
                    }
                    kownledgeRepository.createKownOrder(createKownRequestBean)
                }
        when (payType) {
            "WechatOrder" -> startWechatPay(createPayedOrder)
            "AlipayOrder" -> startAlipayPay(createPayedOrder)
            else -> addSubscription(createPayedOrder
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createPayResultSubscriber()))
        }
    }

    override fun isPayEnabled(): Boolean {
        return true
    }

    override fun clearPayState() {
    }

    // Returns true; wxPayResult depends on event bus delivery of WeChat results.
    override fun useEventBus(): Boolean = true

    /**
     * wxpay 支付结果
     *
     * @param wxPayResult
     */
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        // Code 0 shows popup 0 and -2 shows popup 1; any other code only dismisses the loading
        // snackbar. The pay button is re-enabled in every case.
        if (wxPayResult.code == 0) {
            mRootView.showPayResultPop(0)
        } else if (wxPayResult.code == -2) {
            mRootView.showPayResultPop(1)
        } else {
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
    }

    private fun startWechatPay(createPayedOrder: Observable<KownledgeOrderBean>) {
        val wxPayedOrderSub = createPayedOrder
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<KownledgeOrderBean>() {
                    // Success only sends the request to WeChat; the payment outcome arrives later
                    // through wxPayResult, which re-enables the button.
                    override fun onSuccess(data: KownledgeOrderBean) {
                        val orderBean = data.pay_data
                        val wxapi = WXAPIFactory.createWXAPI(mRootView.currentActivity.applicationContext, UmengConfig.WEIXIN_APPID, true) // 初始化微信api
                        wxapi.registerApp(UmengConfig.WEIXIN_APPID) // 注册appid
                        val payRequest = PayReq()
                        payRequest.appId = UmengConfig.WEIXIN_APPID
                        // Every signing field is copied from the server's pay_data; only the app
                        // id comes from local config.
                        payRequest.partnerId = orderBean.partnerid
                        payRequest.prepayId = orderBean.prepayid
                        payRequest.packageValue = orderBean.packagestr
                        payRequest.nonceStr = orderBean.noncestr
                        payRequest.timeStamp = orderBean.timestamp
                        payRequest.sign = orderBean.sign
                        wxapi.sendReq(payRequest)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                        mRootView.updatePayButtonState()
                    }

                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable)
                        // Transport errors show a fixed network message rather than the
                        // throwable's text, unlike onFailure, which shows the server message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }
                })
        addSubscription(wxPayedOrderSub)
    }

    // payV2 blocks until the user leaves the Alipay screen, so the call is moved onto the io
    // scheduler. Only the final result is delivered on the main thread.
    private fun startAlipayPay(createPayedOrder: Observable<KownledgeOrderBean>) {
        //支付宝
        addSubscription(createPayedOrder
                .observeOn(Schedulers.io())
                .flatMap { order ->
                    val alipay = PayTask(mRootView.currentActivity)
                    val orderBean = order.pay_data
                    // 调用支付，拿到支付宝支付返回结果 注意sdk 必须使用pay_data里的数据
                    val result = alipay.payV2(orderBean.sign, true)
                    // The order id is stored in the result map as text so the next step, which
                    // only sees the map, can parse it back with toLong.
                    result["orderId"] = order.id.toString() + ""
                    Observable.just(result)
                }
                .flatMap {
                    // Statuses "9000" and "8000" both fetch the order again by id for
                    // createPayResultSubscriber. Any other status throws with status and memo
                    // joined, so "123" and "fail" give "123fail", which onError shows as a
                    // snackbar.
                    when {
                        "9000" == it.get("resultStatus") -> kownledgeRepository.getKownOrderById(it["orderId"]!!.toLong())
                        "8000" == it.get("resultStatus") -> kownledgeRepository.getKownOrderById(it["orderId"]!!.toLong())
                        else -> throw IllegalArgumentException(it.get("resultStatus") + it.get("memo"))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createPayResultSubscriber()))
    }

    /**
     * 判断是否是积分支付的错误
     *
     * @param throwable
     * @return
     */
    override fun isIntegrationCheckError(throwable: Throwable?): Boolean {
        // True only when the message is exactly "integration_check"; a null or empty message gives
        // false.
        return throwable != null &&
                !TextUtils.isEmpty(throwable.message) &&
                "integration_check" == throwable.message
    }
}
