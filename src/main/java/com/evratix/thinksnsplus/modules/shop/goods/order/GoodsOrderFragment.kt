/*
 * Builds the order confirmation screen for one goods item: the chosen option, the quantity, the
 * delivery address, the price breakdown, the pay way, and the hand-off of the order to the
 * presenter. initView reads the goods and the buy-origin flag from the arguments, and initData
 * wires the views and asks the presenter for addresses. Each change to quantity, option or pay
 * result goes through refreshPriceView. That method recomputes the totals against the user's
 * current score balance and then calls refreshPayTypeView, which decides through needsPayment
 * whether a pay way is required. The chosen pay way is kept in shared preferences under
 * "recharge_integration_way" and restored on later visits.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_goods_order.*

class GoodsOrderFragment : TSFragment<GoodsOrderContract.Presenter>(), GoodsOrderContract.View, ChoosePayOptionsAdapter.OnItemChoosedListener {
    // Holds the order type string, "AlipayOrder" or "WechatOrder", and not the config name. It is
    // null while nothing is chosen or nothing is due, and a null here lets refreshPayTypeView
    // restore the saved choice.
    private var payWay: String? = null
    // Quantity in the order. It is set from order_min_qty in initView, kept at 1 or more by the
    // reduce button and the text listener, and capped at 999 by that listener.
    private var buyCount = 1
    private lateinit var goodsBean: GoodsBean
    // Stays null when the goods have no sku. Otherwise initGoodsInfo sets it to the first sku and
    // the options adapter replaces it.
    private var selectedOption: GoodsOptionBean? = null
    private var optionsAdapter: ChoosePayOptionsAdapter? = null
    // Set only through showAddress and cleared when the address list comes back empty. A null
    // value blocks both buy buttons.
    private var address: GoodsAddressBean? = null
    private var goldName: String? = null
    private var payResultPopWindow: PayResultPopwindow? = null
    private var actionPopWindow: ActionPopupWindow? = null
    private var payReadingPopWindow: PayReadingPopWindow? = null
    // Comes from IS_ORIGIN_KEY. When true, prices use market_price alone and no score is deducted.
    private var isBuyOrigin = false

    // Member goods add the option extra to the price as it is, while other goods convert it with
    // currency2Fen. The screen also switches between bt_buy and bt_sure on this flag.
    private val isMemberGoods: Boolean
        get() = goodsBean.type == "member"

    // mSystemConfigBean must be assigned before refreshPayTypeView reads its currency and wallet
    // settings. This first refreshPayTypeView call runs before initGoodsInfo, so usedScore is
    // still null and needsPayment ignores the score shortfall. The call from refreshPriceView
    // inside initGoodsInfo corrects that.
    override fun initData() {
        initToolbar()
        mSystemConfigBean = mPresenter!!.systemConfigBean
        bindClicks()
        et_mark_content.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val padding = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content.etContent.setPadding(padding, padding, padding, padding)
        overscroll.setBottomOverScrollEnable(false)
        refreshPayTypeView()
        mPresenter!!.getAddress()
        initGoodsInfo()
    }

    // Preselects the first sku so that an order with options always has one chosen. Then it fills
    // the picture, the name and the optional buy-limit tip, and ends by pricing the order.
    private fun initGoodsInfo() {
        if (!goodsBean.sku.isNullOrEmpty()) {
            rv_goods_options.visibility = View.VISIBLE
            v_line_center.visibility = View.VISIBLE
            // The 0 passed here matches the preselected index, sku[0], and buyCount lets the
            // adapter show the current quantity.
            optionsAdapter = ChoosePayOptionsAdapter(
                context!!, goodsBean.sku,
                0, buyCount
            )
            rv_goods_options.adapter = optionsAdapter
            optionsAdapter!!.setOnItemChoosedListener(this)
            selectedOption = goodsBean.sku[0]
            // Saves the way as soon as an option exists, so the stored way follows the first price
            // of the order.
            saveChosenPayWay()
        } else {
            rv_goods_options.visibility = View.GONE
            v_line_center.visibility = View.GONE
        }
        // An empty photos list or a different media type throws here. The exception is swallowed
        // and the picture stays at its layout default.
        try {
            ImageUtils.loadImageDefault(iv_goods_pic, (goodsBean.photos[0] as GoodsBean.MediaBean).image.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tv_goods_name.text = goodsBean.title
        // Both branches end in refreshPriceView. The limited branch only trims the name to one
        // line to make room for the limit tip.
        if (goodsBean.buy_limit_days <= 0) {
            refreshPriceView()
        } else {
            tv_goods_name.setSingleLine(true)
            tv_goods_name.ellipsize = TextUtils.TruncateAt.END
            tv_goods_limit_tip.visibility = View.VISIBLE
            tv_goods_limit_tip.text = SendGoodsFragment.buildLimitText(
                context!!,
                goodsBean.order_min_qty,
                goodsBean.buy_limit_days,
                goodsBean.buy_limit_qty
            )
            refreshPriceView()
        }
    }

    // Computes the unit price, the total and the final payable sum, then refreshes the pay-type
    // area and the saved way. It runs from initGoodsInfo, from every valid quantity edit, from
    // option changes and after each pay result. It also rereads the user's score balance from the
    // login auth each time.
    private fun refreshPriceView() {
        // Shows the grey reduce icon at a quantity of 1, since the reduce button cannot go lower.
        iv_goods_num_reduce.setImageResource(if (buyCount > 1) R.mipmap.ico_mall_subtract else R.mipmap.ico_reduce_disable)
        val expressStr = ShopUtils.convertPriceToStr(context!!, goodsBean.freight.toLong())
        val price: Long = if (isMemberGoods) {
            goodsBean.market_price + getOptionExtra()
        } else {
            goodsBean.market_price + mPresenter!!.currency2Fen(getOptionExtra())
        }

        // Worked example: with market_price 500 and an option extra that converts to 100, a
        // buyCount of 3 gives price 600 and priceTotal 1800.
        val priceTotal = buyCount * price

        // In buy-origin mode the score rows are hidden. The final price is priceTotal plus
        // freight, so the example above with freight 300 shows 2100.
        if (checkIsBuyOrigin()) {
            tv_score_max_title.visibility = View.GONE
            tv_score_max.visibility = View.GONE
            tv_score_useful.visibility = View.GONE
            tv_score_useful_title.visibility = View.GONE
            tv_goods_price.text = getString(
                R.string.goods_caculate_price_str,
                ShopUtils.convertPriceToStr(context, price),
                buyCount,
                ShopUtils.convertPriceToStr(context, priceTotal)
            )
            tv_goods_express.text = String.format(getString(R.string.goods_price_str), expressStr)
            tv_final_add.visibility = View.GONE
            tv_final_score.visibility = View.GONE
            tv_final_price.text = getString(
                R.string.goods_price_str,
                ShopUtils.convertPriceToStr(context, priceTotal + goodsBean.freight)
            )
        } else {
            // 当前剩余积分
            val currentScore: Long = AppApplication.getmCurrentLoginAuth()
                .user
                .currency
                .sum
            // getMemberPrice returns goodsBean.price for normal goods and the member-tier price
            // for member goods. It also shows or hides the score and member rows as a side effect,
            // so the view state depends on this call.
            val realPrice = (
                getMemberPrice() +
                    mPresenter!!.currency2Fen(goodsBean.score + if (isMemberGoods) 0 else getOptionExtra())
                ) * buyCount
            val expressFull = realPrice + goodsBean.freight
            // The score owed for the whole order, for example (score 100 + extra 0) × 2 = 200.
            // Member goods leave the option extra out of the score, because it is already in the
            // member price.
            var usedScore = (goodsBean.score + if (isMemberGoods) 0 else getOptionExtra()) * buyCount
            var realPayPrice: Long = 0
            // When the balance covers the score, all of it is converted and taken off the total.
            // Otherwise only the balance is taken off, and the displayed score used drops to the
            // balance, for example 150 of the 200 owed.
            if (currentScore >= usedScore) {
                realPayPrice = expressFull - mPresenter!!.currency2Fen(usedScore)
            } else {
                realPayPrice = expressFull - mPresenter!!.currency2Fen(currentScore)
                usedScore = currentScore
            }
            // Kept for needsPayment, which compares it with the whole order's score. It stays null
            // until this branch has run once.
            this.usedScore = usedScore.toInt()
            tv_goods_express.text = String.format(getString(R.string.goods_price_str), expressStr)
            tv_final_price.text = getString(R.string.goods_price_str, (ShopUtils.convertPriceToStr(context, realPayPrice)))
            // The "+ score" part of the final line shows only when some score is actually spent. A
            // balance of 0 hides it.
            if (usedScore != 0L) {
                tv_final_score.visibility = View.VISIBLE
                tv_final_add.visibility = View.VISIBLE
                tv_final_score.text = usedScore.toString() + "" + goldName
            } else {
                tv_final_score.visibility = View.GONE
                tv_final_add.visibility = View.GONE
            }

            tv_goods_price.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, price), buyCount, ShopUtils.convertPriceToStr(context, priceTotal))
            // The second argument is the score left over after this order, currentScore minus
            // usedScore. It is never negative, because usedScore is capped at currentScore above.
            tv_score_useful.text = (
                getString(
                    R.string.goods_caculate_score_str,
                    ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(usedScore)),
                    currentScore - usedScore,
                    goldName
                )
                )
        }

        // The pay-type area is refreshed after pricing because needsPayment depends on the
        // usedScore that was just stored.
        refreshPayTypeView()
        saveChosenPayWay()
    }

    // Looks up the selected option in goodsBean.sku by name and returns that entry's extra. The
    // first match wins. The result is 0 when nothing is selected or no name matches.
    private fun getOptionExtra(): Int {
        var extra = 0

        if (selectedOption != null) {
            for (option in goodsBean.sku) {
                if (selectedOption!!.name == option.name) {
                    extra = option.extra
                    break
                }
            }
        }

        return extra
    }

    // Returns the per-unit money price the non-origin total is built on, and shows or hides the
    // member and score rows as it goes. needsPayment reaches it through getMemberOrGoodsPrice, so
    // even a check of whether payment is due rewrites these views.
    private fun getMemberPrice(): Long {
        var originPrice = goodsBean.market_price + if (isMemberGoods) getOptionExtra() else 0
        if (isMemberGoods) {
            val bean = AppApplication.getmCurrentLoginAuth()
            val user = bean.user
            // Users without a logged-in user or valid membership pay market_price plus the option
            // extra, with no member rows shown.
            if (user == null || !VipUtils.checkIsMember(user.vip)) {
                tv_score_max.visibility = View.GONE
                tv_score_max_title.visibility = View.GONE
                tv_score_useful_title.visibility = View.GONE
                tv_score_useful.visibility = View.GONE

                tv_member_save_title.visibility = View.GONE
                tv_member_save.visibility = View.GONE
            } else {
                val vip = user.vip
                // Only the "middle" and "low" levels have tier prices. Any other level shows "0"
                // for both the saving and the exclusive price, while the returned price stays
                // market_price plus extra.
                when (vip.level) {
                    "middle" -> if (goodsBean.extra.middle != null) {
                        originPrice = goodsBean.extra.middle!!.toLong() + getOptionExtra()
                        // The saving is the per-unit tier discount times the quantity, clamped at
                        // 0. For example, market 1000, tier 800 and buyCount 2 give a saving of
                        // 400. A tier above market shows 0.
                        var saved: Long = (goodsBean.market_price - goodsBean.extra.middle!!.toLong()) * buyCount
                        if (saved < 0) {
                            saved = 0
                        }
                        tv_member_save.text = getString(R.string.goods_order_member_save_forat, ShopUtils.convertPriceToStr(context!!, saved))
                        tv_score_max.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, originPrice), buyCount, ShopUtils.convertPriceToStr(context, buyCount * originPrice))
                    } else {
                        tv_member_save.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, originPrice), buyCount, ShopUtils.convertPriceToStr(context, buyCount * originPrice))
                    }
                    "low" -> if (goodsBean.extra.low != null) {
                        originPrice = goodsBean.extra.low!!.toLong() + getOptionExtra()
                        var saved: Long = (goodsBean.market_price - goodsBean.extra.low!!.toLong()) * buyCount
                        if (saved < 0) {
                            saved = 0
                        }
                        tv_member_save.text = getString(R.string.goods_order_member_save_forat, ShopUtils.convertPriceToStr(context!!, saved))
                        tv_score_max.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, originPrice), buyCount, ShopUtils.convertPriceToStr(context, buyCount * originPrice))
                    } else {
                        tv_member_save.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, originPrice), buyCount, ShopUtils.convertPriceToStr(context, buyCount * originPrice))
                    }
                    else -> {
                        tv_member_save.text = getString(R.string.goods_order_member_save_forat, "0")
                        tv_score_max.text = getString(R.string.goods_caculate_price_str, "0", buyCount, "0")
                    }
                }
                tv_member_save_title.text = getString(R.string.member_save_tip, vip.name)
                tv_score_max_title.text = getString(R.string.member_exclusive_price_tip, vip.name)
                tv_score_max.visibility = View.VISIBLE
                tv_score_max_title.visibility = View.VISIBLE
                tv_score_useful_title.visibility = View.GONE
                tv_score_useful.visibility = View.GONE

                tv_member_save_title.visibility = View.VISIBLE
                tv_member_save.visibility = View.VISIBLE
            }
        } else {
            // Normal goods show the score rows. The exclusive-price row is reused here to show the
            // score price converted to money, per unit and times the quantity.
            tv_score_useful_title.visibility = View.VISIBLE
            tv_score_useful.visibility = View.VISIBLE
            originPrice = goodsBean.price
            val originScore = goodsBean.score + getOptionExtra()
            tv_score_max.text = getString(R.string.goods_caculate_price_str, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(originScore)), buyCount, ShopUtils.convertPriceToStr(context, mPresenter!!.currency2Fen(buyCount * originScore)))
        }
        return originPrice
    }

    // Persists payWay whenever the state is settled: either nothing is due, which can store null,
    // or a way is chosen. This keeps a half-finished state from overwriting the stored preference.
    private fun saveChosenPayWay() {
        if (!needsPayment() || payWay != null) {
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
        }
    }

    // Decides whether a pay way must be picked. Buy-origin orders need one when market_price is
    // above 0. Member goods need one when the member price plus freight is above 0. Normal goods
    // need one when there is freight, a money price, or a score shortfall.
    private fun needsPayment(): Boolean {
        val isBuyOrigin = checkIsBuyOrigin()
        if (isBuyOrigin) {
            if (goodsBean.market_price > 0) {
                return true
            }
        } else {
            if (isMemberGoods) {
                if (getMemberOrGoodsPrice() > 0) {
                    return true
                }
            } else {
                if (goodsBean.freight > 0) {
                    return true
                }
                if (goodsBean.price > 0) {
                    return true
                }
                // Covers the case where the balance cannot pay the whole score, so the gap is
                // turned into money. Example: 200 owed with a balance of 150 means usedScore is
                // 150, which is below 200, so payment is needed.
                if (usedScore != null && usedScore!! < (goodsBean.score + getOptionExtra()) * buyCount) {
                    return true
                }
            }
        }

        return false
    }

    // Calling getMemberPrice here also refreshes the member rows each time needsPayment runs for
    // member goods.
    private fun getMemberOrGoodsPrice(): Long {
        return getMemberPrice() + goodsBean.freight
    }

    // Shows the pay-way section only when something is due, and chooses which of WeChat and Alipay
    // appear from the wallet recharge types in the system config. When no way is picked yet, it
    // restores one. It also toggles between bt_buy and bt_sure by goods type.
    private fun refreshPayTypeView() {
        if (needsPayment()) {
            ll_pay_type_container.visibility = View.VISIBLE
            val settings = mSystemConfigBean.currency.settings
            if (!TextUtils.isEmpty(settings.rechargeoptions)) {
                val chooseDataBeanList: MutableList<ChooseDataBean> = java.util.ArrayList<ChooseDataBean>()
                val tempList = ArrayList<String>()
                // Empty items from the comma split, for example the one after a trailing comma,
                // are skipped. Values that do not parse as numbers are dropped by the catch below.
                for (option in mSystemConfigBean.currency.settings.rechargeoptions!!.split(",").toTypedArray()) {
                    if (!TextUtils.isEmpty(option)) {
                        tempList.add(option)
                    }
                }
                for (optionValue in tempList) {
                    try {
                        val optionBean = ChooseDataBean()
                        optionBean.text = (getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(optionValue.toDouble())))
                        chooseDataBeanList.add(optionBean)
                    } catch (ignored: Throwable) {
                    }
                }
            }
            val payTypeList: MutableList<String> = ArrayList()
            val recharge = mSystemConfigBean.wallet.recharge
            if (recharge.types != null) {
                payTypeList.addAll(recharge.types)
            }
            // The config may name WeChat as either "wechat" or "wx", so both are accepted here and
            // in the restore logic below.
            if (payTypeList.contains("wechat") || payTypeList.contains(
                    "wx"
                )
            ) {
                ll_wxpay.visibility = View.VISIBLE
            } else {
                ll_wxpay.visibility = View.GONE
            }
            if (payTypeList.contains("alipay")) {
                ll_alipay.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps Alipay's space in the layout when it is not
                // offered.
                ll_alipay.visibility = View.INVISIBLE
            }
            // A way that is already chosen is kept as it is. This return also skips the button
            // toggling at the end of the method for that call.
            if (payWay != null) {
                return
            }
            val lastWay = SharePreferenceUtils.getString(mActivity, "recharge_integration_way")
            // The way is saved as the order type ("AlipayOrder"/"WechatOrder"): back to the config names.
            if ("AlipayOrder" == lastWay && payTypeList.contains("alipay")) { // 优先使用缓存的支付选择
                selectPayWay("alipay")
            } else if ("WechatOrder" == lastWay && (payTypeList.contains("wechat") || payTypeList.contains("wx"))) {
                selectPayWay("wx")
            } else if (payTypeList.contains("wechat") || payTypeList.contains(
                    "wx"
                )
            ) {
                selectPayWay("wx")
            }
        } else {
            ll_pay_type_container.visibility = View.GONE
            // 不需要支付的时候 payWay 保持为 null
            payWay = null
        }

        if (isMemberGoods) {
            bt_buy.visibility = View.VISIBLE
            bt_sure.visibility = View.INVISIBLE
        } else {
            bt_buy.visibility = View.INVISIBLE
            bt_sure.visibility = View.VISIBLE
        }
    }

    // Request code 1008 is matched in onActivityResult, where a returned address is shown.
    private fun openAddAddressPage() {
        startActivityForResult(Intent(mActivity, AddGoodsAddressActivity::class.java), 1008)
    }

    // Request code 1010 opens the list with the current address, if any, so that it can be marked
    // there. A result with no address makes onActivityResult reload the addresses.
    private fun openAddressListPage() {
        val bundle = Bundle()
        bundle.putBoolean("bundle_is_look", true)
        if (address != null) {
            bundle.putParcelable("bundle_goods_address", address)
        }
        val mIntent = Intent(mActivity, GoodsAddressListActivity::class.java)
        mIntent.putExtras(bundle)
        startActivityForResult(mIntent, 1010)
    }

    // Wires every click and the quantity field. Clicks are throttled to one per second, and the
    // quantity buttons to one per 500 ms, which absorbs double taps.
    private fun bindClicks() {
        RxView.clicks(tv_toolbar_left)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { mActivity!!.finish() }
        // Checks run in a fixed order: address, then option, then pay way, then stock. Only the
        // first failing check shows its message. On success the button is disabled until
        // updatePayButtonState re-enables it.
        RxView.clicks(bt_sure).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val paySelected = !needsPayment() || payWay != null
            val hasAddress = address != null
            val isServer = goodsBean.sku != null && !goodsBean.sku.isNullOrEmpty()
            val isValid: Boolean = isServer && selectedOption == null

            // The way is saved before validation, so a valid choice persists even when another
            // check fails.
            if (paySelected) {
                SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
            }

            if (!hasAddress) {
                showGoodsBuyLimitPop(getString(R.string.pz_set_address))
            } else if (isValid) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_goods_option))
            } else if (!paySelected) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_pay_type))
            } else if (selectedOption != null && selectedOption!!.inventory < buyCount) {
                showGoodsBuyLimitPop(getString(R.string.inventory_not_enupgh_tip))
            } else {
                bt_sure.isEnabled = false
                // An empty remark is sent as null rather than as an empty string.
                mPresenter!!.goPay(
                    payWay,
                    goodsBean,
                    buyCount,
                    address!!,
                    if (et_mark_content.inputContent == null || et_mark_content
                        .inputContent
                        .length == 0
                    ) {
                        null
                    } else {
                        et_mark_content.inputContent
                    },
                    selectedOption,
                    checkIsBuyOrigin()
                )
            }
        }
        // 会员商品的购买按钮
        RxView.clicks(bt_buy).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Same validation and goPay call as bt_sure. refreshPayTypeView shows this button only
            // for member goods, and it disables itself instead.
            val paySelected = !needsPayment() || payWay != null
            val hasAddress = address != null
            val isServer = goodsBean.sku != null && !goodsBean.sku.isNullOrEmpty()
            val isValid: Boolean = isServer && selectedOption == null

            if (paySelected) {
                SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", payWay)
            }

            if (!hasAddress) {
                showGoodsBuyLimitPop(getString(R.string.pz_set_address))
            } else if (isValid) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_goods_option))
            } else if (!paySelected) {
                showGoodsBuyLimitPop(getString(R.string.pz_choose_pay_type))
            } else if (selectedOption != null && selectedOption!!.inventory < buyCount) {
                showGoodsBuyLimitPop(getString(R.string.inventory_not_enupgh_tip))
            } else {
                bt_buy.isEnabled = false
                mPresenter!!.goPay(
                    payWay,
                    goodsBean,
                    buyCount,
                    address!!,
                    if (et_mark_content.inputContent == null || et_mark_content
                        .inputContent
                        .length == 0
                    ) {
                        null
                    } else {
                        et_mark_content.inputContent
                    }, selectedOption, checkIsBuyOrigin()
                )
            }
        }
        RxView.clicks(ll_wxpay).throttleFirst(1, TimeUnit.SECONDS).subscribe { selectWechatPay() }

        RxView.clicks(ll_alipay).throttleFirst(1, TimeUnit.SECONDS).subscribe { selectAlipay() }

        RxView.clicks(tv_add_address).throttleFirst(1, TimeUnit.SECONDS).subscribe { openAddAddressPage() }

        RxView.clicks(iv_arrow).throttleFirst(1, TimeUnit.SECONDS).subscribe { openAddressListPage() }

        // The whole address row opens the add page while no address exists, and opens the list
        // once one is shown.
        RxView.clicks(rl_address).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (tv_add_address.visibility == View.VISIBLE) {
                openAddAddressPage()
            } else {
                openAddressListPage()
            }
        }

        // Only updates the text. The afterTextChange listener then reparses it, applies the 999
        // cap and reprices, so the count and price stay in step.
        RxView.clicks(iv_goods_num_add)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                buyCount++
                tv_goods_num.setText(buyCount.toString())
                tv_goods_num.setSelection(buyCount.toString().length)
                optionsAdapter?.setOptionNum(buyCount)
            }
        RxView.clicks(iv_goods_num_reduce)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Floors the quantity at 1, then lets the text listener reprice as with the add
                // button.
                buyCount--
                if (buyCount <= 1) {
                    buyCount = 1
                }
                tv_goods_num.setText(buyCount.toString())
                tv_goods_num.setSelection(buyCount.toString().length)
                optionsAdapter?.setOptionNum(buyCount)
            }
        // Each setText inside this listener fires it again. An empty field becomes "1". A leading
        // zero is removed one at a time, so "007" becomes "07" and then "7". An entry above 999
        // becomes "999". Only a value that passes all three checks is priced.
        RxTextView.afterTextChangeEvents(tv_goods_num)
            .subscribe { event ->
                if (event.editable().isNullOrEmpty()) {
                    tv_goods_num.setText("1")
                } else {
                    var inputNum = event.editable().toString()
                    if (inputNum.startsWith("0") && inputNum.length > 1) {
                        inputNum = inputNum.substring(1, inputNum.length)
                        tv_goods_num.setText(inputNum)
                        tv_goods_num.setSelection(inputNum.length)
                        return@subscribe
                    }
                    buyCount = inputNum.toInt()
                    if (buyCount > 999) {
                        tv_goods_num.setText("999")
                        tv_goods_num.setSelection("999".length)
                        return@subscribe
                    }
                    refreshPriceView()
                }
            }
        // Outside buy-origin mode this writes the starting quantity into the field, which goes
        // through the listener above.
        if (!checkIsBuyOrigin()) {
            tv_goods_num.setText("$buyCount")
        }
        tv_goods_num.setSelection(tv_goods_num.text.length)
    }

    // The status bar is drawn by this screen (setUseSatusbar returns true), so the custom toolbar
    // is pushed down by the status bar's height.
    private fun initToolbar() {
        if (setUseSatusbar()) {
            val toolbarParams = rl_toolbar_container.layoutParams as Toolbar.LayoutParams
            toolbarParams.topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
        mRootView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#eeeeee"))
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order
    }

    override fun checkIsBuyOrigin(): Boolean {
        return isBuyOrigin
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setStatusbarGrey(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    // Reads the goods and the buy-origin flag before initData runs, and sets the labels that
    // depend on goldName. A missing goods parcel falls back to an empty GoodsBean.
    override fun initView(rootView: View) {
        if (arguments != null) {
            goodsBean = arguments!!.getParcelable(GOODS_DATA_KEY) ?: GoodsBean()
            isBuyOrigin = arguments!!.getBoolean(IS_ORIGIN_KEY, false)
        }
        // Starts at the goods' minimum order quantity, for example 3, and at 1 when no minimum is
        // set.
        buyCount = if (goodsBean.order_min_qty == 0) 1 else goodsBean.order_min_qty
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        mIvRefresh = mRootView.findViewById(R.id.iv_refresh)
        tv_toolbar_center.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        goldName = mPresenter!!.goldName

        tv_toolbar_center.text = getString(R.string.sure_order)
        tv_toolbar_left.setCompoundDrawables(
            UIUtils.getCompoundDrawables(
                context, R.mipmap.topbar_back
            ), null, null, null
        )
        ck_wxpay.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay.text = getString(
            R.string.choose_pay_style_formart,
            getString(R.string.alipay)
        )
        tv_score_max_title.text = getString(R.string.score_max_title, goldName)

        tv_score_useful_title.text = getString(R.string.score_useful_title, goldName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list hands back no address when the picked one was deleted there: the addresses are
        // read again.
        if (requestCode == 1010 && data?.extras?.getParcelable<GoodsAddressBean>("bundle_goods_address") == null) {
            mPresenter!!.getAddress()
        }
        // Both request codes handle a returned address the same way. A cancelled result, or one
        // without an address, leaves the current address in place.
        if (Activity.RESULT_OK == resultCode && data != null && data.extras != null) {
            val bundle = data.extras
            val address = bundle!!.getParcelable<GoodsAddressBean>("bundle_goods_address")
            if (address != null) {
                when (requestCode) {
                    1008 -> {
                        showAddress(address)
                    }
                    1010 -> {
                        showAddress(address)
                    }
                }
            }
        }
    }

    // Closes the topmost popup first, checking the pay result, then the message, then the reading
    // notice. The activity is finished only when none is showing.
    override fun onBackPressed() {
        if (payResultPopWindow != null && payResultPopWindow!!.isShowing) {
            dismissPop(payResultPopWindow)
            return
        }
        if (actionPopWindow != null && actionPopWindow!!.isShowing) {
            dismissPop(actionPopWindow)
            return
        }
        if (payReadingPopWindow != null && payReadingPopWindow!!.isShowing) {
            dismissPop(payReadingPopWindow)
            return
        }
        mActivity!!.finish()
    }

    // Dismisses the popups before the view goes, so none stays attached to a window that is being
    // torn down.
    override fun onDestroyView() {
        dismissPop(payResultPopWindow)
        dismissPop(actionPopWindow)
        dismissPop(payReadingPopWindow)
        super.onDestroyView()
    }

    // Called by the options adapter. Repricing picks up the new option's extra, and for normal
    // goods the score owed as well.
    override fun onItemChoosed(positon: Int, data: GoodsOptionBean) {
        selectedOption = data
        refreshPriceView()
        saveChosenPayWay()
    }

    // Shows a centred notice from the presenter, whose button actions come from the listener
    // passed in.
    override fun showBuyingReadingPop(
        des: String,
        listener: PayReadingPopWindow
        .CenterPopWindowItemClickListener
    ) {
        payReadingPopWindow = PayReadingPopWindow.builder()
            .isFocus(false)
            .desStr(des)
            .isOutsideTouch(true)
            .with(activity)
            .buildCenterPopWindowItem1ClickListener(listener)
            .build()
        payReadingPopWindow!!.show()
        saveChosenPayWay()
    }

    // Used for every validation message from the buy buttons. Its single button only hides it.
    override fun showGoodsBuyLimitPop(tipStr: String) {
        actionPopWindow = ActionPopupWindow.builder()
            .desStr(tipStr)
            .bottomStr(getString(R.string.get_it))
            .isOutsideTouch(true)
            .isFocus(true)
            .with(activity)
            .bottomClickListener {
                actionPopWindow!!.hide()
            }
            .build()
        actionPopWindow!!.show()
    }

    // Reprices first, so the score balance read from the login auth is current behind the popup.
    // RESULT_SUCCESS and RESULT_INSUFFICIENT get their own layouts, and any other code is shown as
    // a failure.
    override fun showPayResultPop(payResultCode: Int, errorTipStr: String?) {
        dismissSnackBar()
        // 刷新页面数据
        refreshPriceView()

        var imageRes = 0
        var oneText: String? = null
        var twoText: String? = null
        var imageTip: String? = null
        var imageTipColor = 0
        when (payResultCode) {
            RESULT_SUCCESS -> {
                imageRes = R.mipmap.img_pay_succeed
                oneText = getString(if (isMemberGoods) R.string.go_buy else R.string.go_exchange)
                twoText = getString(R.string.back_to_home)
                imageTip = getString(R.string.pay_success)
                imageTipColor = R.color.pay_result_success_color
            }
            RESULT_INSUFFICIENT -> {
                imageRes = R.mipmap.img_pay_insufficient
                oneText = getString(R.string.do_task_get_gold, goldName)
                twoText = getString(R.string.go_recharge)
                imageTip = getString(R.string.insufficient_balance_format, goldName)
            }
            else -> {
                imageRes = R.mipmap.img_pay_failure
                oneText = getString(if (isMemberGoods) R.string.go_buy else R.string.go_exchange)
                twoText = getString(R.string.back_to_home)
                imageTip = getString(R.string.pay_fail)
            }
        }
        // Only the success case sets imageTipColor, so the others pass 0.
        payResultPopWindow = PayResultPopwindow.builder()
            .with(mActivity)
            .isFocus(false)
            .imageRes(imageRes)
            .oneText(oneText)
            .twoText(twoText)
            .errorTip(errorTipStr)
            .imageTip(imageTip)
            .imageTipColor(imageTipColor)
            .isOutsideTouch(false)
            .backgroundAlpha(1f)
            .onOneClickLisenter {
                // After an insufficient balance, the first button opens the coin page and leaves
                // the buy buttons disabled. Only the success and failure results re-enable them
                // here.
                if (payResultCode == RESULT_INSUFFICIENT) {
                    startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                } else {
                    payResultPopWindow!!.dismiss()
                    updatePayButtonState()
                }
                payResultPopWindow!!.dismiss()
            }
            .onTwoClickLisenter {
                // The second button leads to recharge after an insufficient balance, and to the
                // home screen otherwise. In both cases the popup is closed afterwards.
                if (payResultCode == RESULT_INSUFFICIENT) {
                    startActivity(
                        Intent(
                            mActivity,
                            IntegrationRechargeActivity::class.java
                        )
                    )
                } else {
                    payResultPopWindow!!.dismiss()
                    startActivity(Intent(mActivity, HomeActivity::class.java))
                }
                payResultPopWindow!!.dismiss()
            }
            .build()
        payResultPopWindow!!.show()
    }

    // Receives the address list from the presenter, both at start-up and after the list page
    // returns with nothing picked.
    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // With no addresses, the address shown before is dropped and only the add prompt shows, so
        // the buy buttons ask for one.
        if (goodsAddressBeans.isEmpty()) {
            address = null
            listOf(iv_addres, iv_phone, iv_arrow, tv_name, tv_address).forEach { it.visibility = View.GONE }
            tv_add_address.visibility = View.VISIBLE
            return
        }
        var defaultAddress: GoodsAddressBean? = null
        // The first entry flagged as default wins. With no default, the first entry in the list is
        // used.
        for (bean in goodsAddressBeans) {
            if (bean.isIs_default) {
                defaultAddress = bean
                break
            }
        }
        // 没有默认地址时使用第一个地址
        showAddress(defaultAddress ?: goodsAddressBeans[0])
    }

    // Re-enables both buttons, which the click handlers disabled before calling goPay.
    override fun updatePayButtonState() {
        bt_sure.isEnabled = true
        bt_buy.isEnabled = true
    }

    // The result codes are what the presenter passes to showPayResultPop. The keys name the
    // arguments that initView reads.
    companion object {
        const val RESULT_SUCCESS = 0
        const val RESULT_FAILURE = 1
        const val RESULT_INSUFFICIENT = 2
        const val GOODS_DATA_KEY = "goods_data"
        const val IS_ORIGIN_KEY = "is_origin"

        fun newInstance(bundle: Bundle?): GoodsOrderFragment {
            val fragment = GoodsOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Score spent on the current order, capped at the user's balance. needsPayment compares it
    // with the full score owed.
    private var usedScore: Int? = null

    // Maps a config pay-type name to its selection. Names other than "alipay", "wechat" and "wx"
    // select nothing.
    private fun selectPayWay(payWay: String) {
        if ("alipay" == payWay) {
            selectAlipay()
        } else if ("wechat" == payWay || "wx" == payWay) {
            selectWechatPay()
        }
    }

    // Marks Alipay as chosen in the radios and the label colours, and records the choice at once,
    // while the other way's label is greyed.
    private fun selectAlipay() {
        payWay = "AlipayOrder"
        // 选择支付宝支付
        rb_select_wxpay.isChecked = false
        rb_select_alipay.isChecked = true
        ck_alipay.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.important_for_content
            )
        )
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        saveChosenPayWay()
    }

    private fun selectWechatPay() {
        payWay = "WechatOrder"
        // 选择微信支付
        rb_select_wxpay.isChecked = true
        rb_select_alipay.isChecked = false
        ck_wxpay.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.important_for_content
            )
        )
        ck_alipay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        saveChosenPayWay()
    }

    // Shows the address block in place of the add prompt and remembers the address for goPay.
    private fun showAddress(address: GoodsAddressBean) {
        this.address = address
        iv_addres.visibility = View.VISIBLE
        iv_phone.visibility = View.VISIBLE
        iv_arrow.visibility = View.VISIBLE
        tv_name.visibility = View.VISIBLE
        tv_address.visibility = View.VISIBLE
        tv_add_address.visibility = View.GONE
        tv_name.text = address.name + "  " + address.phone
        // City, county and detail are joined with no separator, and an empty city or county is
        // skipped. For example, city "X", no county and detail "Y " give "XY".
        var addressStr = ""
        if (!address.city.isNullOrEmpty()) {
            addressStr = addressStr + address.city
        }
        if (!address.county.isNullOrEmpty()) {
            addressStr = addressStr + address.county
        }
        addressStr = addressStr + address.detail
        // 去掉前后的空白字符
        addressStr = addressStr.trim()
        tv_address.text = addressStr
        saveChosenPayWay()
    }
}
