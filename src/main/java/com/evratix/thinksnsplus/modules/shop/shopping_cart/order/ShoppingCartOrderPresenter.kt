/*
 * Drives the shopping-cart checkout screen: it loads delivery addresses, changes cart quantities,
 * checks the order locally, submits it and runs WeChat or Alipay payment. goPay runs the quantity
 * check and then the address check. If both pass, submitOrder builds one request and sends it to
 * the WeChat flow, the Alipay flow or a plain order call. Alipay and plain orders finish in the
 * subscriber built by createBuyGoodsSubscriber, which turns server errors into view popups. Nearly
 * every failure path ends with updatePayButtonState so the view's pay button is reset.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayInfo
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.shop.BuyGoodsFailBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import org.simple.eventbus.Subscriber
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class ShoppingCartOrderPresenter @Inject constructor(rootView: ShoppingCartOrderContract.View) : AppBasePresenter<ShoppingCartOrderContract.View>(rootView), ShoppingCartOrderContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Returning true subscribes this presenter to the event bus; without it wxPayResult would
     * never be called.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    fun onStart() {
    }

    override fun getAddress() {
        val repository = userInfoRepository
        val subscribe = repository.getGoodsAddress().subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.updateDefaultAddress(data)
            }
        })

        addSubscription(subscribe)
    }

    /**
     * mType is sent as the new quantity, not as a delta. On success the row at position gets that
     * quantity, and a value of 0 or less also removes the row from the view's list.
     */
    override fun updateGoodsNum(mType: Int, position: Int) {
        val shoppingCartUpdateRequestBean = ShoppingCartUpdateRequestBean(mType)
        val subscribe = mShopRepository.updateShoppingCartNum(mRootView.shoppingCartData[position].id, shoppingCartUpdateRequestBean).subscribe(object : BaseSubscribeForV2<Any>
        () {
            override fun onSuccess(data: Any?) {
                mRootView.shoppingCartData[position].quantity = mType
                if (mType <= 0) {
                    mRootView.shoppingCartData.removeAt(position)
                }
                mRootView.updateGoodsNumSuccess()
            }

            override fun onFailure(data: String?, code: Int) {
                mRootView.showSnackErrorMessage(data)
            }

            override fun onException(throwable: Throwable?) {
                this@ShoppingCartOrderPresenter.handleError(throwable)
            }
        })
        addSubscription(subscribe)
    }

    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(result: WXPayResult) {
        // Code 0 shows popup type 0 and code -2 shows popup type 1. Any other code only dismisses
        // the snackbar, and every case then resets the pay button.
        if (result.code == 0) {
            // 成功
            mRootView.showPayResultPop(0, null)
        } else if (result.code == -2) {
            // 取消支付
            mRootView.showPayResultPop(1, null)
        } else {
            // 其余都是失败
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
    }

    private fun createBuyGoodsSubscriber(): BaseSubscribeForV2<GoodsOrderBean> {
        return object : BaseSubscribeForV2<GoodsOrderBean>() {
            /**
             * Covers HTTP errors that carry a body of the shape BuyGoodsFailBean. An HttpException
             * without an error body goes to onFailure with its status code. Any other throwable,
             * or a body that cannot be parsed, goes to onException with the original error.
             */
            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    val httpException = e as HttpException
                    val responseBody = httpException.response()
                    try {
                        if (responseBody?.errorBody() != null) {
                            // The body is read before isHandledError gets a chance to return
                            // early.
                            val jsonString = ConvertUtils.getResponseBodyString(responseBody!!)

                            if (isHandledError(httpException)) {
                                return
                            }

                            val buyGoodsFailBean = Gson().fromJson<BuyGoodsFailBean>(jsonString, BuyGoodsFailBean::class.java)
                            // An error_type not listed here shows no popup, but the pay button is
                            // still reset below.
                            when (buyGoodsFailBean.error_type) {
                                "buy_limit_qty_and_days" -> // 一段时间内最大购买次数限制
                                    mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                "score_not_enough" ->                             //积分不足
                                    mRootView.showPayResultPop(2, null)
                                "order_min_qty" ->                             // 单笔订单大于 n 件起购
                                    mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                "balance_not_enough" ->                             //  余额不足
                                    mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                "unsupported_area" ->                             // 当地区域购买不了该商品
                                    mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                            }

                            mRootView.updatePayButtonState()
                        } else {
                            onFailure("", e.code())
                        }
                    } catch (ex: Exception) {
                        onException(e)
                    }

                } else {
                    onException(e)
                }
            }

            override fun onSuccess(data: GoodsOrderBean) {
                // The local score is lowered without reloading the user. For example, total_score
                // 50 becomes updateUserScore(-50).
                if (data.total_score > 0) {
                    // 扣除积分
                    AppApplication.updateUserScore(-data.total_score.toInt())
                }

                mRootView.showPayResultPop(0, null)
            }

            override fun onFailure(data: String?, code: Int) {
                super.onFailure(data, code)
                // A null message falls back to the fixed text.
                mRootView.showGoodsBuyLimitPop(data ?: "数据处理异常，请稍后再试！")
                mRootView.updatePayButtonState()
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // The integration case shows popup type 2. A non-empty message shows a snackbar
                // and returns early, so the button is reset only once. Otherwise a limit popup
                // with the fallback text is shown.
                if (this@ShoppingCartOrderPresenter.isIntegrationCheck(throwable)) {
                    mRootView.showPayResultPop(2, null)
                } else if (throwable != null && !throwable.message.isNullOrEmpty()) {
                    mRootView.showSnackErrorMessage(throwable.message)
                    mRootView.updatePayButtonState()
                    return
                } else {
                    mRootView.showGoodsBuyLimitPop((throwable?.message ?: "数据处理异常，请稍后再试！"))
                }
                mRootView.updatePayButtonState()
            }
        }
    }


    /**
     * True only when the message equals "integration_check" exactly.
     */
    override fun isIntegrationCheck(throwable: Throwable?): Boolean {
        // 积分检查
        return throwable != null && !TextUtils.isEmpty(throwable.message) && "integration_check" == throwable.message
    }

    override fun goPay(mPayType: String?, mShoppingCartOrderBeans: ArrayList<ShoppingCartOrderBean>, mGoodsAddressBean: GoodsAddressBean, userRemark: String?) {

        // The order of checks matters: the first failing check has already shown its popup and
        // reset the button, so nothing is submitted.
        if (!checkOrderQuantity(mShoppingCartOrderBeans)) {
            return
        }
        if (!isAddressSupported(mShoppingCartOrderBeans, mGoodsAddressBean)) {
            return
        }

        submitOrder(mShoppingCartOrderBeans, mGoodsAddressBean, userRemark, mPayType)
    }

    private fun submitOrder(mShoppingCartOrderBeans: ArrayList<ShoppingCartOrderBean>, mGoodsAddressBean: GoodsAddressBean, userRemark: String?, payType: String?) {
        val mCreateCreateOrderBean = ShoppingCartRequestBean()
        // Each cart row becomes one commodity entry, and a null option is sent as an empty string.
        for (shoppingCartOrderBean in mShoppingCartOrderBeans) {
            val goodsRequestBean = GoodsRequestBean()
            goodsRequestBean.commodity_id = shoppingCartOrderBean.commodity_id
            goodsRequestBean.quantity = shoppingCartOrderBean.quantity
            goodsRequestBean.commodity_option = shoppingCartOrderBean.commodity_option ?: ""
            mCreateCreateOrderBean.commodities.add(goodsRequestBean)
        }
        mCreateCreateOrderBean.address_id = mGoodsAddressBean.id.toInt()
        mCreateCreateOrderBean.user_remark = userRemark
        // "WechatOrder" and "AlipayOrder" set pay_method and pick a payment flow. Any other value,
        // including null, calls the Alipay order endpoint without setting pay_method and hands the
        // result straight to createBuyGoodsSubscriber.
        if (payType != null) {
            if (payType == "WechatOrder") {
                mCreateCreateOrderBean.pay_method = "WechatPay_App"
                requestWxPay(mShopRepository.createShoppingCartWechatOrder(mCreateCreateOrderBean))
                return
            } else if (payType == "AlipayOrder") {
                mCreateCreateOrderBean.pay_method = "Alipay_AopApp"
                payOrder(mShopRepository.createShoppingCartAlipayOrder(mCreateCreateOrderBean))
                return
            }
        }

        val subscribe = mShopRepository.createShoppingCartAlipayOrder(mCreateCreateOrderBean).subscribe(createBuyGoodsSubscriber())

        addSubscription(subscribe)
    }

    /**
     * 请求微信支付
     *
     * @param goodsOrderBeanObservable
     */
    private fun requestWxPay(goodsOrderBeanObservable: Observable<WXPayInfo>) {
        // Results are delivered on the main thread because the WeChat API is built from the
        // current Activity's application context. This method only launches the WeChat payment and
        // reads no payment result itself.
        val subscribe = goodsOrderBeanObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscribeForV2<WXPayInfo>() {
            override fun onSuccess(data: WXPayInfo) {
                // The WeChat app is registered on every payment before the request is sent.
                val wxAPI = WXAPIFactory.createWXAPI(mRootView.currentActivity.applicationContext, UmengConfig.WEIXIN_APPID, true)
                wxAPI.registerApp(UmengConfig.WEIXIN_APPID)
                val req = PayReq()
                req.appId = UmengConfig.WEIXIN_APPID
                // Each PayReq field except appId is copied unchanged from the server's WXPayInfo.
                req.partnerId = data.partnerid
                // 微信返回的支付交易会话ID
                req.prepayId = data.prepayid
                req.packageValue = data.packagestr
                req.nonceStr = data.noncestr
                req.timeStamp = data.timestamp
                req.sign = data.sign
                wxAPI.sendReq(req)
            }

            override fun onFailure(data: String?, code: Int) {
                super.onFailure(data, code)
                mRootView.showSnackErrorMessage(data)
                mRootView.updatePayButtonState()
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // Every exception shows the same network error text, whatever its cause.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                mRootView.updatePayButtonState()
            }
        })

        addSubscription(subscribe)
    }

    /**
     * 支付宝支付
     *
     * @param orderBeanObservable
     */
    private fun payOrder(orderBeanObservable: Observable<GoodsOrderBean>) {

        // Switching to the io scheduler keeps the blocking PayTask.payV2 call off the main thread.
        val subscribe = orderBeanObservable.observeOn(Schedulers.io()).flatMap { goodsOrderBean ->
            val alipay = PayTask(mRootView.currentActivity)
            val result = alipay.payV2(goodsOrderBean.pay_data.sign, true)
            // The order id is added to the SDK result map so the next step can fetch the order
            // from the server.
            result["orderId"] = goodsOrderBean.id.toString()// 获取这个值用于请求服务器订单状态
            Observable.just(result)
        }.flatMap { stringStringMap ->
            if ("9000" == stringStringMap["resultStatus"]) {
                // 以实际服务器状态为准
                mShopRepository.getGoddsOrderById(java.lang.Long.parseLong(stringStringMap["orderId"]!!))
            } else if ("8000" == stringStringMap["resultStatus"]) {
                // 支付结果确认中
                mShopRepository.getGoddsOrderById(java.lang.Long.parseLong(stringStringMap["orderId"]!!))
            } else {
                // Any status other than 9000 or 8000 throws. This is not an HttpException, so it
                // reaches onException, and its non-empty status-plus-memo message is shown as a
                // snackbar.
                throw IllegalArgumentException(stringStringMap["resultStatus"] + stringStringMap["memo"])
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(createBuyGoodsSubscriber())

        addSubscription(subscribe)
    }

    /**
     * A match is a plain substring test of each remote area against the address province. For
     * example, a remote area "新疆" blocks a province "新疆维吾尔自治区". A null province never matches, and
     * the first blocked commodity stops the check.
     */
    private fun isAddressSupported(mGoodsOrderBeans: ArrayList<ShoppingCartOrderBean>, mGoodsAddressBean: GoodsAddressBean): Boolean {
        for (shoppingCartOrderBean in mGoodsOrderBeans) {
            val goodsBean = shoppingCartOrderBean.commodity
            if (goodsBean != null && goodsBean.remote_areas != null && !goodsBean.remote_areas.isEmpty()) {
                for (remoteArea in goodsBean.remote_areas) {
                    // 比较省份就可以了
                    if (mGoodsAddressBean.province?.contains(remoteArea) == true) {
                        mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.not_support_address2, goodsBean.title))
                        mRootView.updatePayButtonState()
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * A limit of 0 means that limit is not set. For example, order_min_qty 3 with quantity 2
     * fails, while order_max_qty 0 allows any quantity. Only the first failing row is reported.
     */
    private fun checkOrderQuantity(goodsOrderBeans: ArrayList<ShoppingCartOrderBean>): Boolean {
        for (goodsOrderBean in goodsOrderBeans) {
            val goodsBean = goodsOrderBean.commodity

            if (goodsBean != null) {
                // 检查单笔订单最少商品数量
                if (goodsBean.order_min_qty != 0 && goodsOrderBean.quantity < goodsBean.order_min_qty) {
                    mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_min_num_format2, goodsBean.title, goodsBean.order_min_qty))
                    mRootView.updatePayButtonState()
                    return false
                }
                // 检查单笔订单最大商品数量
                if (goodsBean.order_max_qty != 0 && goodsOrderBean.quantity > goodsBean.order_max_qty) {
                    mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_max_num_format2, goodsBean.title, goodsBean.order_max_qty))
                    mRootView.updatePayButtonState()
                    return false
                }
            }
        }

        return true
    }

}
