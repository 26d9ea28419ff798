/*
 * Checks a goods purchase, creates the order on the server and then settles payment through
 * WeChat, Alipay or the order call alone. goPay runs the checks: quantity limits (skipped when the
 * view reports an original-price purchase), excluded remote areas and an optional buying-read
 * confirmation. After those checks it calls createOrder, which builds the request lazily on the io
 * scheduler and routes by payMethod. WeChat hands the returned pay data to the WeChat SDK and
 * learns the outcome later through the event bus in wxPayResult. Alipay runs the SDK payment on io
 * and re-fetches the order, and other methods subscribe to the order call directly. Results reach
 * the view as result or limit pops, and most failure paths re-enable the pay button through
 * updatePayButtonState.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp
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
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

import javax.inject.Inject

import org.simple.eventbus.Subscriber

import retrofit2.HttpException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class GoodsOrderPresenter
@Inject
constructor(rootView: GoodsOrderContract.View) : AppBasePresenter<GoodsOrderContract.View>(rootView), GoodsOrderContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    // A getter, so every read builds a new subscriber object and each subscription gets its own
    // instance.
    private val orderSubscriber: BaseSubscribeForV2<GoodsOrderBean>
        get() = object : BaseSubscribeForV2<GoodsOrderBean>() {
            override fun onSuccess(data: GoodsOrderBean) {
                // Spent score is deducted locally only when positive; a total_score of 120 becomes
                // updateUserScore(-120).
                if(data.total_score >0){
                    AppApplication.updateUserScore(-data.total_score.toInt())
                }
                // Pop code 0 marks success; below, 1 is used with error text and 2 for the
                // score_not_enough and integration_check cases.
                mRootView.showPayResultPop(0)
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // A null message falls back to the built-in default error text.
                mRootView.showGoodsBuyLimitPop(message ?: "数据处理异常，请稍后再试！")
                mRootView.updatePayButtonState()
            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // The integration_check message maps to pop 2; the button is then reset at the end
                // of the method.
                if (isIntegrationCheck(throwable)) {
                    mRootView.showPayResultPop(2)
                } else {
                    // The outer test is true for a null throwable or a null/empty message, and the
                    // inner test separates the two, so an empty message is shown as an empty limit
                    // pop.
                    if (throwable == null || throwable.message.isNullOrEmpty()) {
                        if (throwable == null || throwable.message == null) {
                            mRootView.showGoodsBuyLimitPop("数据处理异常，请稍后再试！")
                        } else {
                            mRootView.showGoodsBuyLimitPop(throwable.message!!)
                        }
                    } else {
                        // A non-empty message goes to a snackbar; the early return avoids a second
                        // button reset below.
                        mRootView.showSnackErrorMessage(throwable.message)
                        mRootView.updatePayButtonState()
                        return
                    }
                }
                mRootView.updatePayButtonState()
            }

            // Overrides onError so HTTP error bodies are parsed here; non-HTTP errors and parse
            // failures are routed to onException.
            override fun onError(throwable: Throwable) {
                if (throwable is HttpException) {
                    val responseBody = throwable.response()
                    try {
                        if (responseBody?.errorBody() != null) {
                            // The body text is read before isHandledError is consulted; errors the
                            // base class handles return here without a button reset.
                            val string = ConvertUtils.getResponseBodyString(responseBody)
                            if (isHandledError(throwable)) {
                                return
                            }
                            // The body is parsed into BuyGoodsFailBean, and its error_type picks
                            // the pop: limit-type errors show the server message, unknown types
                            // show pop 1 with the parsed error text.
                            val bean = Gson().fromJson(string, BuyGoodsFailBean::class.java)
                            val errorType = bean.error_type
                            if (errorType != null) {
                                when (errorType) {
                                    "score_not_enough" -> mRootView.showPayResultPop(2)
                                    "balance_not_enough", "buy_limit_qty_and_days", "order_min_qty", "unsupported_area" -> {
                                        val errorMessage = bean.message
                                        mRootView.showGoodsBuyLimitPop(errorMessage)
                                    }
                                    else -> mRootView.showPayResultPop(1, ConvertUtils.praseErrorMessage(string))
                                }
                            } else {
                                mRootView.showPayResultPop(1, ConvertUtils.praseErrorMessage(string))
                            }
                            // Reached after any parsed error body, whatever its error_type.
                            mRootView.updatePayButtonState()
                        } else {
                            // With no error body, the failure goes through onFailure with an empty
                            // message and the HTTP status code.
                            onFailure("", throwable.code())
                        }
                    } catch (e: Exception) {
                        // Any exception while reading or parsing the body, such as a body that is
                        // not JSON, falls back to onException with the original HttpException.
                        onException(throwable)
                    }

                } else {
                    onException(throwable)
                }
            }
        }


    override fun onDestroy() {

    }

    // Event bus registration is needed for wxPayResult to receive the WeChat payment outcome.
    override fun useEventBus(): Boolean {
        return true
    }


    override fun getAddress() {
        val userInfoRepository = userInfoRepository
        // The address list goes straight to the view; errors are left to BaseSubscribeForV2's
        // default handling.
        addSubscription(userInfoRepository.getGoodsAddress().subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.updateDefaultAddress(data)
            }
        }))
    }


    override fun goPay(payMethod: String?, mGoodsBean: GoodsBean, quantity: Int, mGoodsAddressBean: GoodsAddressBean, userRemark: String?, goodsOptionBean: GoodsOptionBean?, is_original_priceo: Boolean) {

        // When the view reports an original-price purchase, the min/max quantity limits are not
        // applied.
        if (!mRootView.checkIsBuyOrigin()) {
            if (!checkOrderQuantity(quantity, mGoodsBean)) {
                return
            }
        }

        if (!checkRemoteArea(mGoodsBean, mGoodsAddressBean)) {
            return
        }

        // A non-empty buying_read requires the user to confirm in a popup first: the right button
        // creates the order and the left one only re-enables the pay button.
        if (mGoodsBean.buying_read.isNullOrEmpty()) {
            createOrder(mGoodsBean, mGoodsAddressBean, quantity, userRemark, goodsOptionBean?.name, is_original_priceo, payMethod)
        } else {
            mRootView.showBuyingReadingPop(mGoodsBean.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener {
                override fun onRightClicked() {
                    createOrder(mGoodsBean, mGoodsAddressBean, quantity, userRemark, goodsOptionBean?.name, is_original_priceo, payMethod)
                }

                override fun onLeftClicked() {
                    mRootView.updatePayButtonState()
                }

            })

        }
    }

    /**
     * 创建订单
     *
     * @param goodBean
     * @param addressBeanBean
     * @param quantity        数量
     * @param userRemark      下单人备注
     * @param optionName
     * @param originalPrice   是否是原生价格
     * @param payMethod
     */
    private fun createOrder(goodBean: GoodsBean, addressBeanBean: GoodsAddressBean, quantity: Int, userRemark: String?, optionName: String?, originalPrice: Boolean, payMethod: String?) {
        val authBean = AppApplication.getmCurrentLoginAuth()
        // The emitted user value is not used; it only starts the chain, so the order request is
        // built and sent on the io scheduler when subscribed.
        val creatOrderObservable = Observable.just(authBean.user)
                .observeOn(Schedulers.io())
                .flatMap { mShopRepository.createGoodsOrder(creatOrderRequestBean(goodBean, addressBeanBean, quantity, userRemark, optionName, originalPrice, payMethod)) }
        // Each payment branch adds its own subscription, and every value other than the two SDK
        // methods goes to orderSubscriber unchanged.
        when (payMethod) {
            "WechatOrder" -> {
                wechatPay(creatOrderObservable)
                return
            }
            "AlipayOrder" -> {
                alipayPay(creatOrderObservable)
                return
            }
            else -> {
                addSubscription(creatOrderObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(orderSubscriber))
            }
        }
    }

    /**
     * 创建订单请求body
     *
     * @param goodBean
     * @param addressBeanBean
     * @param quantity
     * @param userRemark
     * @param optionName
     * @param originalPrice
     * @param payMethod
     * @return
     */
    private fun creatOrderRequestBean(goodBean: GoodsBean, addressBeanBean: GoodsAddressBean, quantity: Int, userRemark: String?, optionName: String?, originalPrice: Boolean, payMethod: String?): CreatOrderRequestBean {
        val goodsIncreaseOrderBean = CreatOrderRequestBean()
        goodsIncreaseOrderBean.commodity_id = goodBean.id
        goodsIncreaseOrderBean.address_id = addressBeanBean.id.toLong()
        goodsIncreaseOrderBean.quantity = quantity
        goodsIncreaseOrderBean.user_remark = userRemark
        goodsIncreaseOrderBean.commodity_option = optionName
        goodsIncreaseOrderBean.is_orig_price = originalPrice
        // pay_method is set only for the two SDK methods, so "WechatOrder" sends "WechatPay_App";
        // any other payMethod leaves the field at its default.
        when (payMethod) {
            "WechatOrder" -> goodsIncreaseOrderBean.pay_method = "WechatPay_App"
            "AlipayOrder" -> goodsIncreaseOrderBean.pay_method = "Alipay_AopApp"
        }
        return goodsIncreaseOrderBean
    }

    /**
     * 校验是否支持当前地址
     *
     * @param goodsBean
     * @param goodsAddressBean
     * @return
     */
    private fun checkRemoteArea(goodsBean: GoodsBean, goodsAddressBean: GoodsAddressBean): Boolean {
        // A substring match on the province: any listed remote area contained in the province
        // rejects the order, while a null province always passes.
        if (goodsBean.remote_areas != null && !goodsBean.remote_areas.isEmpty()) {
            for (remoteArea in goodsBean.remote_areas) {
                if (goodsAddressBean.province?.contains(remoteArea) == true) {
                    val message = mContext.getString(R.string.not_support_address)
                    mRootView.showGoodsBuyLimitPop(message)
                    mRootView.updatePayButtonState()
                    return false
                }
            }
        }
        return true
    }

    /**
     * 根据商品配置校验当前购买数量
     *
     * @param quantity
     * @param mGoodsBean
     * @return
     */
    private fun checkOrderQuantity(quantity: Int, mGoodsBean: GoodsBean): Boolean {
        // A limit of 0 means no limit; with order_min_qty 2, a quantity of 1 is rejected, and with
        // order_max_qty 0 any large quantity passes the max check.
        if (mGoodsBean.order_min_qty != 0 && quantity < mGoodsBean.order_min_qty) {
            val message = mContext.getString(R.string.goods_order_once_min_num_format, mGoodsBean.order_min_qty)
            mRootView.showGoodsBuyLimitPop(message)
            mRootView.updatePayButtonState()
            return false
        } else if (mGoodsBean.order_max_qty != 0 && quantity > mGoodsBean.order_max_qty) {
            val message = mContext.getString(R.string.goods_order_once_max_num_format, mGoodsBean.order_max_qty)
            mRootView.showGoodsBuyLimitPop(message)
            mRootView.updatePayButtonState()
            return false
        } else {
            return true
        }
    }

    /**
     * 支付宝支付
     *
     * @param creatOrderObservable
     */
    private fun alipayPay(creatOrderObservable: Observable<GoodsOrderBean>) {
        addSubscription(creatOrderObservable
                .observeOn(Schedulers.io())
                // 调用支付宝支付
                .flatMap { response ->
                    val aliPay = PayTask(mRootView.getCurrentActivity())
                    val wxPayInfo = response.pay_data
                    val result = aliPay.payV2(wxPayInfo.getSign(), true)
                    // The order id is added to the result map so the next step can re-fetch the
                    // order.
                    result["orderId"] = response.id.toString()
                    Observable.just(result)
                }.flatMap { response ->
                    if (TextUtils.equals("9000", response["resultStatus"])) {
                        mShopRepository.getGoddsOrderById(response["orderId"]!!.toLong())
                    } else if (TextUtils.equals("8000", response["resultStatus"])) {
                        mShopRepository.getGoddsOrderById(response["orderId"]!!.toLong())
                    } else {
                        throw IllegalArgumentException(response["resultStatus"] + response["memo"])
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderSubscriber)
        )
    }

    /**
     * 微信支付
     *
     * @param creatOrderObservable
     */
    private fun wechatPay(creatOrderObservable: Observable<GoodsOrderBean>) {
        // Only order creation is observed here; the payment outcome arrives separately as an
        // "event_wx_pay_result" event.
        addSubscription(creatOrderObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {
                        val orderBean: WXPayInfo = data.pay_data
                        // 去微信授权支付
                        val msgApi = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().applicationContext, UmengConfig.WEIXIN_APPID, true)
                        // The app id is registered with the WeChat API before the request is sent.
                        msgApi.registerApp(UmengConfig.WEIXIN_APPID)

                        val request = PayReq()
                        request.appId = UmengConfig.WEIXIN_APPID
                        request.partnerId = orderBean.getPartnerid()
                        request.prepayId = orderBean.getPrepayid()
                        request.packageValue = orderBean.getPackagestr()
                        request.nonceStr = orderBean.getNoncestr()
                        request.timeStamp = orderBean.getTimestamp()
                        request.sign = orderBean.getSign()
                        msgApi.sendReq(request)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                        mRootView.updatePayButtonState()
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        // Every exception on this path is reported as a network error, whatever
                        // its cause.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }

                }))
    }

    // The tag must match the one the WeChat result is posted with; code 0 shows the success pop,
    // user cancel shows pop 1 and other codes only dismiss the snackbar, and the pay button is
    // re-enabled in every case.
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        if (wxPayResult.code == 0) {
            mRootView.showPayResultPop(0)
        } else if (wxPayResult.code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mRootView.showPayResultPop(1)
        } else {
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
    }



    // True only when the message is exactly "integration_check".
    fun isIntegrationCheck(throwable: Throwable?): Boolean {
        return throwable != null && !TextUtils.isEmpty(throwable.message) && "integration_check" == throwable.message
    }

}
