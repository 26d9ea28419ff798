/*
 * Drives the checkout screen for a set of shopping-cart entries: it shows the goods, a delivery
 * address, a price breakdown and the available payment methods, then hands the order to the
 * presenter. Cart entries and an optional address arrive as fragment arguments, and a missing
 * address is requested from the presenter, which answers through updateDefaultAddress. Every total
 * is recomputed from shoppingCartData and the logged-in user's VIP level, and refreshPriceViews
 * re-runs updatePayTypes so the payment section follows the payable amount. bt_buy validates
 * address and pay type, disables itself and calls goPay; the presenter re-enables it through
 * updatePayButtonState and reports the outcome through showPayResultPop. The popups are kept in
 * fields so onBackPressed and onDestroyView can dismiss them.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartAdapter
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import kotlinx.android.synthetic.main.fragment_shopping_cart_order.*
import java.util.concurrent.TimeUnit

/**
 * Checkout view for the cart order contract; it also receives the adapter's quantity-change
 * callbacks, which it forwards to the presenter.
 */
class ShoppingCartOrderFragment : TSFragment<ShoppingCartOrderContract.Presenter>(), ShoppingCartOrderContract.View, ShoppingCartAdapter.OnGoodNumChangeLisenler {

    /**
     * Created in setupGoodsList during initData; updateGoodsNumSuccess relies on it being
     * initialised by then.
     */
    private lateinit var adapter: ShoppingCartOrderAdapter
    /**
     * 支付类型
     */
    private var payType: String? = null
    /**
     * 金币名称
     */
    private var goldName: String? = null

    /**
     * The address the order will ship to; null until one comes from the arguments, the presenter
     * or an address screen, and bt_buy refuses to proceed while it is null.
     */
    private var address: GoodsAddressBean? = null

    /**
     * The single list that the adapter is built on, that every total reads, and that the presenter
     * gets back through getShoppingCartData.
     */
    private var shoppingCartData: ArrayList<ShoppingCartOrderBean> = ArrayList()

    /**
     * 支付结果窗口
     */
    private var payResultPopWindow: PayResultPopwindow? = null
    private var actionPopWindow: ActionPopupWindow? = null
    private var payReadingPopWindow: PayReadingPopWindow? = null

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_shopping_cart_order
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        arguments?.run {
            // A missing argument list leaves the cart empty rather than failing.
            shoppingCartData.addAll(getParcelableArrayList<ShoppingCartOrderBean>(CART_DATA_KEY)?: emptyList())
            address = getParcelable<GoodsAddressBean>(ADDRESS_DATA_KEY)
        }
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)

        // Read before bindListeners and initData so the pay-result texts and the payment config
        // are ready when first used.
        goldName = mPresenter.getGoldName()

        ck_wxpay.text=getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay.text= getString(R.string.choose_pay_style_formart,getString(R.string.alipay) )
        adjustToolbarForStatusBar()
        // updatePayTypes reads this config, so it has to be assigned before initData runs.
        mSystemConfigBean = mPresenter.getSystemConfigBean()

        bindListeners()

    }

    override fun initData() {
        et_mark_content.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val padding = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content.etContent.setPadding(padding, padding, padding, padding)
        overscroll.setBottomOverScrollEnable(false)

        //显示支付方式
        updatePayTypes()

        //设置地址
        val goodsAddressBeanLocal = address
        // With no address passed in, the presenter fetches the saved addresses and replies through
        // updateDefaultAddress.
        if (goodsAddressBeanLocal == null) {
            mPresenter.getAddress()
        } else {
            showAddress(goodsAddressBeanLocal)
        }
        setupGoodsList()
        refreshPriceViews()
    }

    /**
     * 适配沉浸式状态栏
     */
    private fun adjustToolbarForStatusBar() {
        if (setUseSatusbar()) {
            (rl_toolbar_container.layoutParams as Toolbar.LayoutParams).topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    private fun bindListeners() {
        // throttleFirst on each click stream drops repeat taps within one second, so a screen is
        // not opened twice and an order is not submitted twice.
        RxView.clicks(tv_toolbar_left) // 返回键
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { mActivity.finish() }
        RxView.clicks(bt_buy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    var payTest = true
                    // A pay type is only required when needsPayment is true, which here means the
                    // payable total is above zero.
                    if (needsPayment() && payType == null) {
                        payTest = false
                    }
                    var addressTest = true
                    if (address == null) {
                        addressTest = false
                    }
                    if (payTest) {
                        // Stored before the address check, so updatePayTypes can preselect this
                        // method on the next order.
                        SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payType)
                    }

                    if (!addressTest) {
                        showGoodsBuyLimitPop(getString(R.string.pz_set_address))
                        return@subscribe
                    }
                    if (!payTest) {
                        showGoodsBuyLimitPop(getString(R.string.pz_choose_pay_type))
                        return@subscribe
                    }
                    // Stays disabled until the presenter calls updatePayButtonState, which blocks
                    // a second submission while one is pending.
                    bt_buy.isEnabled = false
                    // An empty remark is sent as null instead of an empty string.
                    mPresenter.goPay(payType, shoppingCartData, address!!, et_mark_content.inputContent?.run {
                        if (isEmpty()) null else et_mark_content.inputContent
                    })
                }
        // 微信
        RxView.clicks(ll_wxpay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { selectWechat() }
        RxView.clicks(ll_alipay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { selectAlipay() }
        RxView.clicks(tv_add_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    startAddAddress()
                }

        RxView.clicks(iv_arrow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    startAddressList()
                }
        RxView.clicks(rl_address)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The address row opens the add screen when no address exists yet, and the
                    // address list otherwise.
                    if (tv_add_address.visibility == View.VISIBLE) {
                        startAddAddress()
                    } else {
                        startAddressList()
                    }
                }
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean = false

    override fun showToolbar(): Boolean = false

    /**
     * 是否购买模式，true购买，false兑换
     */
    private fun isBuyMode(): Boolean {
        // Always true, so bt_buy is shown, bt_sure is hidden and needsPayment reduces to a check
        // that the payable total is above zero.
        return true
    }


    /**
     * 是否需要支付
     */
    private fun needsPayment(): Boolean {
        return !isBuyMode() || getTotalPayable() > 0
    }

    /**
     * 选择支付宝支付
     */
    private fun selectAlipay() {
        // The stored value is the order type name, not the config name; selectPayTypeByName
        // translates the other way.
        payType = "AlipayOrder"
        rb_select_wxpay.isChecked = false
        rb_select_alipay.isChecked = true
        ck_alipay.setTextColor( ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_wxpay.setTextColor( ContextCompat.getColor( context!!, R.color.colorW3))
    }

    /**
     * 选择微信支付
     */
    private fun selectWechat() {
        payType = "WechatOrder"
        rb_select_wxpay.isChecked = true
        rb_select_alipay.isChecked = false
        ck_wxpay.setTextColor( ContextCompat.getColor( context!!, R.color.important_for_content))
        ck_alipay.setTextColor( ContextCompat.getColor( context!!, R.color.colorW3))
    }


    private fun setupGoodsList() {
        rv_goods.layoutManager = LinearLayoutManager(context)
        // The adapter gets the same list instance, and its quantity buttons call back into
        // onGoodsNumAdd and onGoodsNumReduce.
        adapter = ShoppingCartOrderAdapter(context!!, shoppingCartData)
        adapter.setOnGoodNumChangeListener(this)
        rv_goods.adapter = adapter
    }

    private fun refreshPriceViews() {
        // The original-price line always shows the market total, even for members.
        val mainPrice = ShopUtils.convertPriceToStr(context, getMarketTotal())
        //原价
        tv_goods_price.text = getString(R.string.yuan_foramt, mainPrice)
        val bean = AppApplication.getmCurrentLoginAuth()
        // Member rows are only filled for VIP users, which also keeps getMemberTotal and
        // getMemberSaving from reading a missing vip.
        if (bean.user != null && VipUtils.checkIsMember(bean.user.vip)) {
            tv_score_useful_title.visibility = View.VISIBLE
            tv_score_useful.visibility = View.VISIBLE
            tv_member_save_title.visibility = View.VISIBLE
            tv_member_save.visibility = View.VISIBLE
            tv_score_useful_title.text = getString(R.string.member_exclusive_price_tip, bean.user.vip.name)
            tv_member_save_title.text = getString(R.string.member_save_tip, bean.user.vip.name)
            val memberTotal = ShopUtils.convertPriceToStr(context!!, getMemberTotal())
            tv_score_useful.text = getString(R.string.yuan_foramt, memberTotal)
            // A negative saving, where the member price is above the market price, is shown as
            // zero.
            val save = getMemberSaving().let { if(it<0) 0L else it }
            val memberSave = ShopUtils.convertPriceToStr(context!!, save)
            tv_member_save.text = getString(R.string.goods_order_member_save_forat, memberSave)
        } else {
            tv_score_useful_title.visibility = View.GONE
            tv_score_useful.visibility = View.GONE
            tv_member_save_title.visibility = View.GONE
            tv_member_save.visibility = View.GONE
        }
        val freightTotal = ShopUtils.convertPriceToStr(context!!, getTotalFreight())
        val freight = getString(R.string.yuan_foramt, freightTotal)
        val price = getTotalPayable()

        tv_goods_express.text = freight
        tv_final_price.text = getString(R.string.goods_price_str, ShopUtils.convertPriceToStr(context, price))

        // A quantity change can move the payable total to or from zero, so the payment section is
        // re-evaluated on every price refresh.
        updatePayTypes()
        refreshGoodsNum()
    }

    private fun refreshGoodsNum() {
        // Counts cart entries, not units: entries with quantities 3 and 1 show 2.
        tv_goods_num.text = getString(R.string.total_goods_num_format, shoppingCartData.size)
    }


    private fun getGoodsPrice(): Long {
        // Members pay the member total; everyone else pays the market total.
        return if (isBuyMode()&& isVipMember()) {
            getMemberTotal()
        } else getMarketTotal()
    }

    /**
     * 获取应付总额
     */
    private fun getTotalPayable(): Long {
        val freight = getTotalFreight()
        val price = getGoodsPrice()
        // Example: goods 1800 plus freight 50 gives a payable 1850; this value decides
        // needsPayment.
        return price + freight
    }

    private fun updatePayTypes() {
        if (needsPayment()) {
            ll_pay_type_container.visibility = View.VISIBLE
            // 解析充值档次
            val settings = mSystemConfigBean.currency.settings
            if (!TextUtils.isEmpty(settings.rechargeoptions)) {
                val rechargeOptions = ArrayList<ChooseDataBean>()
                mSystemConfigBean.currency.settings.rechargeoptions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        .filter { !TextUtils.isEmpty(it) }
                        .forEach {
                            try {
                                rechargeOptions.add(ChooseDataBean().apply { setText(getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(it.toDouble()))) })
                            } catch (ignored: Throwable) {
                            }
                        }
            }
            //显示支付方式
            val payTypeList = ArrayList<String>()
            mSystemConfigBean.wallet.recharge.types?.run {
                payTypeList.addAll(this.asList())
            }
            // WeChat is offered when the config lists either "wechat" or "wx".
            if (!payTypeList.contains("wechat") && !payTypeList.contains("wx")) {
                ll_wxpay.visibility = View.GONE
            } else {
                ll_wxpay.visibility = View.VISIBLE
            }
            if (payTypeList.contains("alipay")) {
                ll_alipay.visibility = View.VISIBLE
            } else {
                // INVISIBLE instead of GONE keeps the Alipay row's space in the layout.
                ll_alipay.visibility = View.INVISIBLE
            }
            // A method chosen earlier is kept across refreshes; preselection only happens while
            // payType is still null.
            if (payType != null) return
            //获取选择的支付方式
            val rechargeWay = SharePreferenceUtils.getString(mActivity, "recharge_integration_way")
            // A stored type is honoured only if the config still lists it. Otherwise WeChat is
            // picked by default when it is offered. If neither condition holds, nothing is
            // selected and bt_buy asks for a pay type.
            // The way is saved as the order type ("AlipayOrder"/"WechatOrder"): back to the config names.
            if ("AlipayOrder" == rechargeWay && payTypeList.contains("alipay")) {
                selectPayTypeByName("alipay")
            } else if ("WechatOrder" == rechargeWay && (payTypeList.contains("wechat") || payTypeList.contains("wx"))) {
                selectPayTypeByName("wx")
            } else {
                if (payTypeList.contains("wechat") || payTypeList.contains("wx")) {
                    selectPayTypeByName("wx")
                }
            }
        } else {
            ll_pay_type_container.visibility = View.GONE
            // Cleared so bt_buy passes null to goPay when nothing needs paying.
            payType = null
        }
        if (isBuyMode()) {
            bt_buy.visibility=View.VISIBLE
            bt_sure.visibility=View.INVISIBLE
        } else {
            bt_buy.visibility=View.INVISIBLE
            bt_sure.visibility=View.VISIBLE
        }
    }

    private fun selectPayTypeByName(name: String) {
        // Maps config names to the selection methods; an unknown name selects nothing.
        if ("alipay".equals(name!!)) {
            selectAlipay()
        } else if ("wechat".equals(name!!) || "wx".equals(name!!)) {
            selectWechat()
        }
    }

    private fun isVipMember(): Boolean {
        val bean = AppApplication.getmCurrentLoginAuth()
        return bean.user != null && VipUtils.checkIsMember(bean.user.vip)
    }

    /**
     * Needs a logged-in user with a vip, which callers check first. Level "low" uses extra.low,
     * "middle" uses extra.middle, any other level falls back to the market price. Example:
     * extra.low 800, sku extra 100, quantity 2 gives (800 + 100) * 2 = 1800.
     */
    private fun getMemberTotal(): Long {
        var total: Long = 0
        val user = AppApplication.getmCurrentLoginAuth().user
        shoppingCartData.forEach {
            val skuExtra = ShoppingCartAdapter.getSkuExtra(it)
            // Entries without a commodity add nothing to this total or to any other.
            if (it.commodity != null) {
                val priceLevel = when (user.vip.level) {
                    "low" -> it.commodity!!.extra.low
                    "middle" -> it.commodity!!.extra.middle
                    else -> null
                }
                if (priceLevel != null) {
                    total += (priceLevel + skuExtra) * it.quantity
                } else {
                    total += (it.commodity!!.market_price + skuExtra).toLong() * it.quantity
                }
            }
        }
        return total
    }

    /**
     * Freight is added once per entry and is not scaled by quantity: two entries with freight 10
     * and 5 give 15 whatever the quantities.
     */
    private fun getTotalFreight(): Long {
        var price: Long = 0
        shoppingCartData.forEach {
            if (it.commodity != null) {
                val freightLong = it.commodity!!.freight.toLong()
                price += freightLong
            }
        }
        return price
    }

    /**
     * Example: market price 1000, sku extra 100, quantity 2 adds (1000 + 100) * 2 = 2200.
     */
    private fun getMarketTotal(): Long {
        var price: Long = 0
        shoppingCartData.forEach {
            if (it.commodity != null) {
                val marketPrice = it.commodity!!.market_price.toLong()
                val skuExtra = ShoppingCartAdapter.getSkuExtra(it)
                price += (marketPrice + skuExtra) * it.quantity
            }
        }
        return price
    }

    /**
     * The sku extra appears in both the member and the market price, so it is left out of the
     * difference. Example: market 1000, extra.low 800, quantity 2 saves 400. Levels other than low
     * and middle save nothing.
     */
    private fun getMemberSaving(): Long {
        var saving: Long = 0
        val user= AppApplication.getmCurrentLoginAuth().user
        shoppingCartData.forEach {
            if (it.commodity != null) {
                val memberPrice = when (user.vip.level) {
                    "low" -> it.commodity!!.extra.low
                    "middle" -> it.commodity!!.extra.middle
                    else -> null
                }
                if (memberPrice != null) {
                    saving += (it.commodity!!.market_price.toLong() - memberPrice.toLong()) * it.quantity
                }
            }
        }
        return saving
    }

    private fun startAddAddress() {
        val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
        // Request code 1008 marks the add-address result in onActivityResult.
        startActivityForResult(intent, 1008)
    }

    private fun startAddressList() {
        val bundle = Bundle()
        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)
        bundle.putBoolean("bundle_is_look", true)
        // The current address is passed only when one exists.
        if (address!=null){
            bundle.putParcelable("bundle_goods_address", address)
        }
        intent.putExtras(bundle)
        // Request code 1010 marks the address-list result in onActivityResult.
        startActivityForResult(intent, 1010)
    }

    override fun getCurrentActivity(): Activity {
        return mActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list hands back no address when the picked one was deleted there: the addresses are
        // read again.
        if (requestCode == 1010 && data?.extras?.getParcelable<GoodsAddressBean>("bundle_goods_address") == null) {
            mPresenter.getAddress()
        }
        // Otherwise a cancelled result, or one without extras or without an address, leaves the
        // current address unchanged.
        if (Activity.RESULT_OK != resultCode || data == null || data.extras == null) return
        val goodsAddressBean = data.extras!!.getParcelable<GoodsAddressBean>("bundle_goods_address") ?: return
        // Both screens return the address under the same key, and either way it becomes the
        // shipping address.
        when (requestCode) {
            1008 ->
                showAddress(goodsAddressBean)
            1010 ->
                showAddress(goodsAddressBean)
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    override fun getShoppingCartData(): ArrayList<ShoppingCartOrderBean> = shoppingCartData

    override fun onGoodsNumAdd(position: Int) {
        // The view is not changed here; the adapter and totals refresh only when the presenter
        // calls updateGoodsNumSuccess.
        mPresenter.updateGoodsNum(shoppingCartData[position].quantity+1,position)
    }

    override fun onGoodsNumReduce(position: Int) {
        // A quantity cannot drop below 1; removing an entry is not possible from this screen.
        if (shoppingCartData[position].quantity<=1){
            showSnackWarningMessage(getString(R.string.select_goods_min_num_tip))
        }else{
            mPresenter.updateGoodsNum(shoppingCartData[position].quantity-1,position)
        }

    }

    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // With no saved addresses, the address shown before is dropped and only the add-address
        // prompt is shown. bt_buy then asks the user to set one.
        if (goodsAddressBeans.isEmpty()) {
            address = null
            listOf(iv_addres, iv_phone, iv_arrow, tv_name, tv_address).forEach { it.visibility = View.GONE }
            tv_add_address.visibility = View.VISIBLE
            return
        }
        var goodsAddressBean:GoodsAddressBean? =null
        // The first address flagged as default wins; without one, the first in the list is used.
        for (it in goodsAddressBeans) {
            if (it.isIs_default){
                goodsAddressBean = it
                break
            }
        }
        if (goodsAddressBean==null){
            goodsAddressBean = goodsAddressBeans[0]
        }
        showAddress(address = goodsAddressBean!!)
    }

    override fun updateGoodsNumSuccess() {
        // The whole list is redrawn, then every total is recomputed from the updated quantities.
        adapter.notifyDataSetChanged()
        refreshPriceViews()

    }
    override fun updatePayButtonState() {
        // Called by the presenter once an order attempt is over, undoing the disable done in the
        // bt_buy handler.
        bt_buy.isEnabled = true
        bt_sure.isEnabled = true
    }
    /**
     * 显示收货地址、更新视图
     */
    private fun showAddress(address: GoodsAddressBean) {
        this@ShoppingCartOrderFragment.address = address
        iv_addres.visibility=View.VISIBLE
        iv_phone.visibility=View.VISIBLE
        iv_arrow.visibility=View.VISIBLE
        tv_name.visibility=View.VISIBLE
        tv_address.visibility=View.VISIBLE
        tv_add_address.visibility=View.GONE
        // Name and phone share one line, separated by two spaces.
        tv_name.text = "${address.name}  ${address.phone}"
        var detailPrefix: String? =""
        if (!TextUtils.isEmpty(address.city)){
            detailPrefix+=address.city
        }
        if (!TextUtils.isEmpty(address.county)){
            detailPrefix+=address.county
        }
        detailPrefix+=address.detail
        // City and county are joined to the detail without separators, and outer whitespace is
        // then trimmed.
        detailPrefix= detailPrefix?.trim()
        tv_address.text = detailPrefix

    }

    override fun onBackPressed() {
        // Back closes the pay-result, action and reading popups in that order, one per press, and
        // only finishes the activity when none is showing.
        if (payResultPopWindow != null && payResultPopWindow!!.isShowing()) {
            dismissPop(payResultPopWindow)
            return
        }
        if (actionPopWindow != null && actionPopWindow!!.isShowing()) {
            dismissPop(actionPopWindow)
            return
        }
        if (payReadingPopWindow != null && payReadingPopWindow!!.isShowing()) {
            dismissPop(payReadingPopWindow)
            return
        }
        mActivity.finish()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so no window stays attached to a destroyed view.
        dismissPop(payResultPopWindow)
        dismissPop(actionPopWindow)
        dismissPop(payReadingPopWindow)
        super.onDestroyView()
    }

    override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        payReadingPopWindow = PayReadingPopWindow.builder()
                .isFocus(false)
                .desStr(des)
                .isOutsideTouch(true)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(l)
                .build()
        payReadingPopWindow!!.show()
    }

    override fun showGoodsBuyLimitPop(tipStr: String) {
        // Each call builds a new window and replaces the reference, so onBackPressed only sees the
        // latest one.
        actionPopWindow = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener{
                    actionPopWindow!!.hide()
                }.build()
        actionPopWindow!!.show()
    }


    /**
     * 显示支付结果
     */
    override fun showPayResultPop(resultCode: Int, errorTipStr: String?) {
        dismissSnackBar()
        // Totals are refreshed first so the screen behind the popup matches the current cart.
        refreshPriceViews()
        var imageRes = 0
        var oneString = ""
        var twoString = ""
        var imageString = ""
        var imageColor = 0

        // 0 is success and 2 is insufficient balance, matching PAY_RESULT_SUCCESS and
        // PAY_RESULT_INSUFFICIENT; any other code is shown as a failure.
        when (resultCode) {
            0 -> {
                imageRes = R.mipmap.img_pay_succeed
                oneString = getString(if (!isBuyMode()) R.string.go_exchange else R.string.go_buy)
                twoString = getString(R.string.back_to_home)
                imageString = getString(R.string.pay_success)
                // Only the success branch sets a tip color; the other branches keep 0.
                imageColor = R.color.pay_result_success_color
            }
            2 -> {
                imageRes = R.mipmap.img_pay_insufficient
                oneString = getString(R.string.do_task_get_gold, goldName)
                twoString = getString(R.string.go_recharge)
                imageString = getString(R.string.insufficient_balance_format, goldName)
            }
            else -> {
                imageRes = R.mipmap.img_pay_failure
                oneString = getString(if (!isBuyMode()) R.string.go_exchange else R.string.go_buy)
                twoString = getString(R.string.back_to_home)
                imageString = getString(R.string.pay_fail)
            }
        }

        // Outside touches do not close this window, so it is left through one of its two buttons
        // or the back key.
        payResultPopWindow = PayResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(imageRes)
                .oneText(oneString)
                .twoText(twoString)
                .errorTip(errorTipStr)
                .imageTip(imageString) // 结果文案
                .imageTipColor(imageColor)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter(View.OnClickListener {
                    // On insufficient balance the first button opens the coins screen; otherwise
                    // it re-enables the buy buttons so the user can try again.
                    if (resultCode == 2) {
                        startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                    } else {
                        payResultPopWindow!!.dismiss()
                        updatePayButtonState()

                    }
                    payResultPopWindow!!.dismiss()
                })
                .onTwoClickLisenter(View.OnClickListener {
                    // On insufficient balance the second button opens recharge; otherwise it goes
                    // to the home screen.
                    if (resultCode == 2) {
                        startActivity(Intent(mActivity, IntegrationRechargeActivity::class.java))
                    } else {
                        payResultPopWindow!!.dismiss()
                        startActivity(Intent(mActivity, HomeActivity::class.java))
                    }
                    payResultPopWindow!!.dismiss()
                })
                .build()
        payResultPopWindow!!.show()
    }




    companion object {
         /**
          * Argument keys read in initView, so a caller's bundle must use them.
          */
         const val CART_DATA_KEY: String="shopping_cart_data"
         const val ADDRESS_DATA_KEY: String="address_data"
         const val PAY_RESULT_SUCCESS = 0
         const val PAY_RESULT_INSUFFICIENT =2
        /**
         * The bundle may be null; initView then starts with an empty cart and fetches the address.
         */
        fun newInstance(bundle: Bundle?): ShoppingCartOrderFragment {
            val fragment = ShoppingCartOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
