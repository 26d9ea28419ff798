/*
 * Runs the order confirmation screen for buying one knowledge item, using the item passed in the
 * fragment arguments. It shows the cover and title and deducts as much of the user's currency
 * balance as covers the item's score, then shows the remaining amount to pay. It lets the user
 * pick a payment channel and a shipping address, and passes all of it to the presenter's goPay.
 * initView reads the item, then initData loads the system config, binds clicks, requests addresses
 * and calls updatePrices, which runs updatePayTypes and then updatePayButton. payType, deductScore
 * and goodsAddress are shared state set by those steps and read when paying; mSystemConfigBean
 * must be set before updatePayTypes runs.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.wcy.overscroll.OverScrollLayout
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import org.simple.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class KownledgeOrderFragment : TSFragment<KownledgeOrderContract.Presenter>(), KownledgeOrderContract.View {

    /**
     * Set only in initView when arguments exist; without arguments any later read throws because
     * this lateinit is never assigned.
     */
    private lateinit var kownledgeBean: KownledgeBean
    /**
     * Null until an address is shown, and passed to goPay as is, so an order can be sent with no
     * address.
     */
    private var goodsAddress: GoodsAddressBean? = null
    override fun getCurrentActivity(): Activity = mActivity
    private var payResultPopwindow: PayResultPopwindow? = null
    /**
     * Holds "AlipayOrder" or "WechatOrder" once a channel is picked, and is reset to null whenever
     * no payment channel is needed.
     */
    private var payType: String? = null
    private var goldName: String? = null
    /**
     * Null until updatePrices first runs; isPaymentRequired treats null as fully deducted.
     */
    private var deductScore: Int? = null
    private var hasAddress = false
    /**
     * Starts at 1 and nothing in this class changes it; it scales the score in isPaymentRequired
     * and is passed to goPay.
     */
    private var exchangeRate = 1

    override fun getBodyLayoutId(): Int = R.layout.fragment_kownledge_order

    /**
     * 更新订单价格和抵扣金额，然后更新支付方式和支付按钮状态
     */
    private fun updatePrices() {
        // Balance comes from the logged-in user, so updatePrices must run again after a payment to
        // reflect the new sum.
        val balance = AppApplication.getmCurrentLoginAuth().user!!.currency!!.sum
        val kownledgePriceInFen = kownledgeBean.price
        // The full cost in fen is the cash price plus the fen value of the item's score.
        val totalPrice = kownledgePriceInFen + mPresenter.currency2Fen(kownledgeBean.score)
        // When the score exceeds the balance, the whole balance is deducted and the shortfall is
        // added to the cash due. For example, score 30 with balance 10 deducts 10 and charges
        // price plus the fen value of 30 minus that of 10.
        if (kownledgeBean.score > balance) {
            // 余额不足
            val payPriceFen = totalPrice - mPresenter.currency2Fen(balance)
            view!!.findViewById<TextView>(R.id.tv_bottom_total_price).text = getString(R.string.kown_order_pay_price,
                    ShopUtils.convertPriceToStr(context, payPriceFen))
            view!!.findViewById<TextView>(R.id.tv_bottom_total_gold).text = getString(R.string.kown_order_deduct_price,
                    balance, mPresenter.goldName, ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(balance)))
            deductScore = balance.toInt()
        } else {
            // 余额足够
            view!!.findViewById<TextView>(R.id.tv_bottom_total_price).text = getString(R.string.kown_order_pay_price,
                    ShopUtils.convertPriceToStr(context, kownledgeBean.price))
            view!!.findViewById<TextView>(R.id.tv_bottom_total_gold).text = getString(R.string.kown_order_deduct_price,
                    kownledgeBean.score, mPresenter.goldName, ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(kownledgeBean.score)))
            // With enough balance the whole score is deducted and only the cash price remains to
            // pay.
            deductScore = kownledgeBean.score.toInt()
        }
        // Pay types must be refreshed before the button, because updatePayTypes can clear payType,
        // which updatePayButton reads.
        updatePayTypes()
        updatePayButton()
    }

    /**
     * 支付是否需要选择支付方式
     * 判断价格为0时，抵扣的金币是否足够
     */
    private val isPaymentRequired: Boolean
        get() = if (kownledgeBean.price <= 0) {
            // 金额=0，有可能只通过金币支付，判断抵扣的金币是不是全部（全部抵扣就不需要选择支付方式了
            (deductScore != null && deductScore!! < kownledgeBean.score * exchangeRate)
        } else {
            // 金额不为0，需要选择支付方式
            true
        }

    private fun updatePayButton() {
        // The address is not part of this check, so the button can be enabled with no address
        // chosen.
        val canClick = if (isPaymentRequired) {
            // 判断支付方式
            payType != null
        } else {
            // 不需要支付方式，支付按钮总是可点的
            true
        }
        if (canClick) {
            // 保存本次选择的支付方式
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payType)
        }
        var btSure = view!!.findViewById<TextView> (R.id.bt_sure)
        btSure.isEnabled =canClick
    }

    /**
     * 更新支付方式
     */
    private fun updatePayTypes() {
        // When no payment is required the whole channel section is hidden and payType is cleared
        // in the else branch.
        if (isPaymentRequired) {
            view!!.findViewById<LinearLayout>(R.id.ll_pay_type_container).visibility = View.VISIBLE
            // 充值选项
            val rechargeOptions = mSystemConfigBean!!.currency.settings.rechargeoptions
            if (!TextUtils.isEmpty(rechargeOptions)) {
                val chooseDataBeanList = ArrayList<ChooseDataBean>()
                val rechargeOptionsArray = mSystemConfigBean!!.currency.settings.rechargeoptions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // 过滤掉空字符串
                val rechargeAmounts = ArrayList<String>()
                for (rechargeAmount in rechargeOptionsArray) {
                    if (!TextUtils.isEmpty(rechargeAmount)) {
                        rechargeAmounts.add(rechargeAmount)
                    }
                }
                for (i in rechargeAmounts.indices) {
                    try {
                        val amountF = java.lang.Double.parseDouble(rechargeAmounts[i])
                        val chooseDataBean = ChooseDataBean()
                        chooseDataBean.setText(getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(amountF)))
                        chooseDataBeanList.add(chooseDataBean)
                    } catch (ignore: Throwable) {
                    }

                }
            }
            // 支付类型
            val supportPayTypes = ArrayList<String>()
            // The channels the server accepts; an absent list leaves both rows hidden and nothing
            // selected.
            if (mSystemConfigBean!!.wallet.recharge.types != null) {
                supportPayTypes.addAll(listOf(*mSystemConfigBean!!.wallet.recharge.types))
            }
            // 微信
            if (supportPayTypes.contains("wechat") || supportPayTypes.contains("wx")) {
                view!!.findViewById<LinearLayout>(R.id.ll_wxpay).visibility = View.VISIBLE
            } else {
                view!!.findViewById<LinearLayout>(R.id.ll_wxpay).visibility = View.GONE
            }
            // 支付宝
            if (supportPayTypes.contains("alipay")) {
                view!!.findViewById<LinearLayout>(R.id.ll_alipay).visibility = View.VISIBLE
            } else {
                // Unsupported Alipay is made INVISIBLE and keeps its space, while unsupported
                // WeChat is GONE.
                view!!.findViewById<LinearLayout>(R.id.ll_alipay).visibility = View.INVISIBLE
            }
            // 缓存的支付方式
            // The cache holds payType ("AlipayOrder"/"WechatOrder"); it is read as the server's names.
            val cachedWay = when (SharePreferenceUtils.getString(mActivity, "recharge_integration_way")) {
                "AlipayOrder" -> "alipay"
                "WechatOrder" -> if (supportPayTypes.contains("wechat")) "wechat" else "wx"
                else -> ""
            }
            // A cached channel is reused only if the server still lists it; otherwise WeChat is
            // preselected when offered, and if not, payType stays as it was.
            if (!TextUtils.isEmpty(cachedWay) && supportPayTypes.contains(cachedWay)) {
                // 使用缓存的支付方式
                selectPayType(cachedWay)
            } else {
                // 使用微信支付
                if (supportPayTypes.contains("wechat") || supportPayTypes.contains("wx")) {
                    selectPayType("wx")
                }
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.ll_pay_type_container).visibility = View.GONE
            payType = null
        }
    }

    /**
     * The names accepted here are the server type names ("alipay", "wechat", "wx").
     */
    private fun selectPayType(cachedWay: String) {
        // Maps server names to the selectors, which store the order names in payType; any other
        // value is ignored.
        if ("alipay" == cachedWay) {
            selectAlipay()
        } else if ("wechat" == cachedWay || "wx" == cachedWay) {
            selectWechat()
        }
    }

    override fun initView(rootView: View) {
        if (arguments != null) {
            // A bundle without the parcel falls back to an empty KownledgeBean rather than
            // failing.
            kownledgeBean = arguments!!.getParcelable(kownledgeDataKey) ?: KownledgeBean()
        }

        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        mIvRefresh = mRootView.findViewById(R.id.iv_refresh)
        (view!!.findViewById<TextView>(R.id.tv_toolbar_center)).setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
        goldName = mPresenter.goldName
        (view!!.findViewById<TextView>(R.id.tv_toolbar_center)).text = getString(R.string.sure_order)
        var it = view!!.findViewById<TextView>(R.id.tv_toolbar_left)
        it.setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back), null, null, null)
        it = view!!.findViewById(R.id.ck_wxpay)
        it.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        it = view!!.findViewById(R.id.ck_alipay)
        it.text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))
        it = view!!.findViewById(R.id.bt_sure)
        it.text = getString(R.string.kown_buy_now)
    }

    override fun initData() {
        adjustToolbarPadding()
        // Assigned before updatePayTypes below, which dereferences mSystemConfigBean with !!.
        mSystemConfigBean = mPresenter.systemConfigBean
        bindClickListeners()
        val inputBackgroundRes = R.drawable.shape_bg_box_radus_small_gray
        view!!.findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).setConteBackgroundRes(inputBackgroundRes)
        val padding = resources
                .getDimensionPixelOffset(R.dimen.spacing_normal)
        view!!.findViewById<UserInfoInroduceInputView>(R.id.et_mark_content)
                .etContent.setPadding(padding, padding, padding, padding)

        (view!!.findViewById<OverScrollLayout>(R.id.overscroll)).setBottomOverScrollEnable(false)
        // Runs before updatePrices, while deductScore is null: a zero-price item then shows no
        // channels, and a paid item shows them at once.
        updatePayTypes()
        // The result is expected back through updateDefaultAddress.
        mPresenter.getAddress()
        loadKownledgeInfo()
    }

    /**
     * 加载顶部作品信息
     */
    private fun loadKownledgeInfo() {
        try {
            // A missing cover reaches here as a NullPointerException, which is logged so the title
            // and prices still load.
            ImageUtils.loadImageDefault(view!!.findViewById<FilterImageView>(R.id.iv_kown_pic), kownledgeBean.cover.url)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        (view!!.findViewById<TextView>(R.id.tv_kown_title)).text = kownledgeBean.title
        updatePrices()
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setStatusbarGrey(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    private fun adjustToolbarPadding() {
        // setUseSatusbar always returns true, so the custom toolbar is always pushed down by the
        // status bar height.
        if (setUseSatusbar()) {
            ((view!!.findViewById<RelativeLayout> (R.id.rl_kown_order_toolbar_container)).layoutParams as Toolbar.LayoutParams).topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without OK, extras or an address parcel are ignored and keep the current
        // address.
        if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            val goodsAddress = data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address")
            if (goodsAddress != null) {
                when (requestCode) {
                    // 1008 is the add-address screen and 1010 the address list; both replace the
                    // shown address the same way.
                    1008 -> {
                        showAddress(goodsAddress)
                        hasAddress = true
                    }
                    1010 -> {
                        showAddress(goodsAddress)
                        hasAddress = true
                    }
                }
            }
        }
    }

    /**
     * 点击确定购买，发起支付
     */
    private fun goPayFroDirect() {
        // Disabled first so repeated taps cannot start a second payment; updatePayButton enables
        // it again, for example after showPayResultPop.
        view!!.findViewById<TextView>(R.id.bt_sure).isEnabled = false
        // An empty remark is sent as null rather than as an empty string.
        mPresenter.goPay(payType, kownledgeBean, exchangeRate, goodsAddress, if (view!!.findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).inputContent.isNullOrEmpty()) null else view!!.findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).inputContent, deductScore)
    }

    /**
     * 启动新增地址
     */
    private fun startAddAddress() {
        val toAddAddress = Intent(mActivity, AddGoodsAddressActivity::class.java)
        startActivityForResult(toAddAddress, 1008)
    }

    /**
     * 打开地址列表界面
     */
    private fun openAddressListScreen() {
        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)
        val bundle = Bundle()
        // The current address, if any, goes along under the same key that onActivityResult later
        // reads back.
        bundle.putBoolean("bundle_is_look", true)
        if (goodsAddress != null) {
            bundle.putParcelable("bundle_goods_address", goodsAddress)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 1010)
    }

    private fun bindClickListeners() {
        // 返回按钮
        RxView.clicks(view!!.findViewById<TextView> (R.id.tv_toolbar_left)).throttleFirst(1, TimeUnit.SECONDS).subscribe { mActivity.finish() }
        // 确定购买按钮
        RxView.clicks(view!!.findViewById<TextView> (R.id.bt_sure)).throttleFirst(1, TimeUnit.SECONDS).subscribe { goPayFroDirect() }
        // 点击微信支付
        RxView.clicks(view!!.findViewById<LinearLayout> (R.id.ll_wxpay)).throttleFirst(1, TimeUnit.SECONDS).subscribe { _ -> selectWechat() }
        // 点击支付宝支付
        RxView.clicks(view!!.findViewById<LinearLayout> (R.id.ll_alipay)).throttleFirst(1, TimeUnit.SECONDS).subscribe { _ -> selectAlipay() }
        // 新增地址
        RxView.clicks(view!!.findViewById<TextView>(R.id.tv_add_address)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // With saved addresses the list screen opens; with none the add screen opens directly.
            if (hasAddress) {
                openAddressListScreen()
            } else {
                startAddAddress()
            }
        }
        // 打开地址列表
        RxView.clicks(view!!.findViewById<ImageView> (R.id.iv_arrow)).throttleFirst(1, TimeUnit.SECONDS).subscribe { openAddressListScreen() }
        // 地址部分，点击不做处理
        RxView.clicks(view!!.findViewById<RelativeLayout>(R.id.rl_address)).throttleFirst(1, TimeUnit.SECONDS).subscribe { }
    }

    private fun selectAlipay() {
        payType = "AlipayOrder"
        // The two checkboxes are kept exclusive by hand: each selector clears the other one.
        view!!.findViewById<CheckBox>(R.id.rb_select_wxpay).isChecked = false
        view!!.findViewById<CheckBox>(R.id.rb_select_alipay).isChecked = true
        updatePayButton()
    }

    private fun selectWechat() {
        // The order-side name stored here is mapped back to "wechat" or "wx" by updatePayTypes
        // when read from the cache.
        payType = "WechatOrder"
        view!!.findViewById<CheckBox>(R.id.rb_select_wxpay).isChecked = true
        view!!.findViewById<CheckBox>(R.id.rb_select_alipay).isChecked = false
        updatePayButton()
    }

    override fun onDestroyView() {
        // The result popup is dismissed before the view is torn down so it is not left attached to
        // a dead window.
        dismissPop(payResultPopwindow)
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // With saved addresses the default one (else the first) is shown and used; with none the
        // add button stays.
        hasAddress = goodsAddressBeans.isNotEmpty()
        if (hasAddress) {
            showAddress(goodsAddressBeans.firstOrNull { it.isIs_default } ?: goodsAddressBeans[0])
        }
    }

    private fun showAddress(goodsAddress: GoodsAddressBean) {
        // Stored so goPay sends this address and the list screen can receive it as the current
        // one.
        this.goodsAddress = goodsAddress
        view!!.findViewById<ImageView>(R.id.iv_addres).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_address).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_add_address).visibility = View.GONE
        // Name and phone are separated by two spaces.
        view!!.findViewById<TextView>(R.id.tv_name).text = goodsAddress.name + "  " + goodsAddress.phone
        var address = ""
        // City and county are skipped when empty and the parts are joined without separators; city
        // "A", no county and detail " B " gives "A B".
        if (!goodsAddress.city.isNullOrEmpty() ) {
            address += goodsAddress.city
        }
        if (!goodsAddress.county.isNullOrEmpty() ) {
            address+= goodsAddress.county
        }
        address+=goodsAddress.detail
        address = address.trim()
        view!!.findViewById<TextView>(R.id.tv_address).text = address

        // Refreshes the button after the address changes.
        updatePayButton()
    }

    override fun showPayResultPop(payTag: Int) {
        // Prices are recomputed first because the balance may have changed and this call also
        // re-enables the pay button.
        dismissSnackBar()
        updatePrices()
        val tipRecourse: Int
        val oneName: String
        val twoName: String
        val tipText: String
        val colorId: Int
        // Tag 0 is success, 2 is an insufficient balance, and any other value is shown as a
        // failure.
        when (payTag) {
            0 -> {
                tipRecourse = R.mipmap.img_pay_succeed
                oneName = getString(R.string.continue_to_view)
                twoName = getString(R.string.back_to_home)
                tipText = getString(R.string.pay_success)
                colorId = R.color.pay_result_success_color
            }
            2 -> {
                tipRecourse = R.mipmap.img_pay_insufficient
                oneName = getString(R.string.do_task_get_gold, goldName)
                twoName = getString(R.string.go_recharge)
                tipText = getString(R.string.insufficient_balance_format, goldName)
                // A color of 0 is passed for every result except success.
                colorId = 0
            }
            else -> {
                tipRecourse = R.mipmap.img_pay_failure
                oneName = getString(R.string.continue_to_view)
                twoName = getString(R.string.back_to_home)
                tipText = getString(R.string.pay_fail)
                colorId = 0
            }
        }
        payResultPopwindow = PayResultPopwindow
                .builder()
                .with(mActivity)// 必须
                .isFocus(false)// 设置PopupWindow是否能获取焦点
                .imageRes(tipRecourse)
                .imageTip(tipText)
                .imageTipColor(colorId)
                .oneText(oneName)
                .twoText(twoName)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter { _ ->
                    // 更新作品详情
                    EventBus.getDefault().post("", "event_update_kownledge_detail")
                    // Posts the two refresh events, one for the item detail and one for chapter
                    // detail, before leaving the screen.
                    EventBus.getDefault().post("", "event_update_chapter_detail")
                    payResultPopwindow!!.dismiss()
                    mActivity.finish()
                }
                .onTwoClickLisenter { _ ->
                    payResultPopwindow!!.dismiss()
                    // Opens the home screen but leaves this activity running underneath.
                    val intent2MainHome = Intent(mActivity, HomeActivity::class.java)
                    startActivity(intent2MainHome)
                }
                .build()

        payResultPopwindow!!.show()
    }

    /**
     * Lets the presenter re-enable the button, which goPayFroDirect disabled, without recomputing
     * prices.
     */
    override fun updatePayButtonState() {
        updatePayButton()
    }

    companion object {
        const val ACTION_NO_ADDRESS_FIRST = 0

        const val ACTION_ADDRESS_SECOND = 1

        const val ACTION_THIRD = 2

        /**
         * Bundle key under which newInstance callers must put the KownledgeBean that initView
         * reads.
         */
        const val kownledgeDataKey = "kownledge_data"
        const val isOriginKey = "is_origin"

        /**
         * The bundle is used unchanged as the arguments; a null bundle leaves kownledgeBean
         * uninitialized.
         */
        fun newInstance(bundle: Bundle?): KownledgeOrderFragment {
            val shopOrderFragment = KownledgeOrderFragment()
            shopOrderFragment.arguments = bundle
            return shopOrderFragment
        }
    }
}
