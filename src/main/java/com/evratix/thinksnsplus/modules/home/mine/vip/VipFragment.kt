/*
 * Shows a membership screen with a horizontally snapping pager of level cards ("low" and/or
 * "middle"), a grid of privileges and a grid of duration price options for the card in view, plus
 * a pay button. initView creates the card and privilege adapters; initData then reads the config
 * from AppConfigDataHandler and hands it to getVipConfigSuccess, which fills the cards, picks a
 * level and runs the rebuild sequence. The shared fields vipLevel and duration drive every rebuild
 * method. Snapping to another card or tapping a price option changes them and reruns the affected
 * steps. The pay button checks the protocol tick and membership state, then opens either an
 * upgrade dialog or an Alipay/WeChat dialog that passes vipLevel and duration to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.view.RxView
import com.trycatch.mysnackbar.Prompt
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.vip.VipCardBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.beans.vip.VipCostBean
import com.evratix.thinksnsplus.data.beans.vip.VipPrivilegeBean
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity
import com.evratix.thinksnsplus.utils.VipUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_vip.*

import rx.functions.Action1

/**
 * @Describe 会员卡
 */
class VipFragment : TSFragment<VipContract.Presenter>(), VipContract.View {
    /**
     * Binds cardList and is created in initCardList. Because it is lateinit, initView must run
     * before getVipConfigSuccess calls notifyDataSetChanged on it.
     */
    private lateinit var cardAdapter: CommonAdapter<VipCardBean>
    private lateinit var privilegeAdapter: CommonAdapter<VipPrivilegeBean>
    private lateinit var costAdapter: CommonAdapter<VipCostBean>
    /**
     * Flipped by the agreement row and required by the pay button. autoSelectMiddleLevel sets it
     * to true for existing members.
     */
    private var protocolChecked: Boolean = false
    /**
     * Set while scrolling to the first completely visible card index. It can be -1
     * (RecyclerView.NO_POSITION) when no card is fully visible.
     */
    private var currentPosition: Int = 0
    /**
     * Index of the card whose level is currently applied. A rebuild runs on scroll idle only when
     * this differs from currentPosition.
     */
    private var lastPosition: Int = 0
    /**
     * Declared nullable but dereferenced with !! almost everywhere, so every rebuild method
     * assumes initData has already stored it.
     */
    private var vipConfig: VipConfigBean? = null
    private var payPopup: ActionPopupWindow? = null
    private var exchangePopup: ActionPopupWindow? = null
    /**
     * Records that buildPrivileges inserted the private-circle entry for the low level, which
     * moves the gold entry from index 2 to index 3.
     */
    private var hasLowTopic: Boolean = false
    private var hasMiddleTopic: Boolean = false
    /**
     * Filled in the order low, then middle, with only enabled levels, so a card's index here
     * equals its position in the pager.
     */
    private var cardList = ArrayList<VipCardBean>()
    /**
     * Backing list of privilegeAdapter. It is cleared and refilled in place, so the adapter keeps
     * pointing at the same list.
     */
    private var privilegeList = ArrayList<VipPrivilegeBean>()
    /**
     * Holds the enabled VipCostBean settings of the current level. These are the same objects held
     * by the config, so their choosed flags survive switching cards.
     */
    private var costList = ArrayList<VipCostBean>()
    /**
     * Either "low" or "middle". Every rebuild method picks its config branch from this value.
     */
    private var vipLevel = "low"
    /**
     * Chosen membership period. Settings are matched against it to find the price and currency,
     * and it is sent to the pay calls.
     */
    private var duration = VipCostBean.COST_MONTH


    /**
     * Rebuilds the privilege entries for vipLevel. The low list is avatar, goods price and gold (3
     * items), or 4 with a private circle. Any other level also gets verification, events,
     * knowledge price and exposure, giving 7, or 8 with a circle. The resulting count feeds the
     * heading text.
     */
    private fun buildPrivileges() {
        privilegeList.clear()

        val bean1 = VipPrivilegeBean()
        bean1.title = "专属头像标识"
        bean1.resId = R.mipmap.privilege1
        privilegeList.add(bean1)

        // Baseline counts of 3 for low and 7 for middle. The private-circle branch adds one, e.g.
        // a middle level with createPrivateTopic gives a heading count of 8.
        var privilegesCount1 = 3
        var privilegesCount2 = 7

        if (vipLevel == "low" && vipConfig!!.config.low.createPrivateTopic) {
            val bean2 = VipPrivilegeBean()
            bean2.title = "专属私密圈子${vipConfig!!.config.low.topic_num}个"
            bean2.resId = R.mipmap.privilege2
            privilegeList.add(bean2)
            hasLowTopic = true
            privilegesCount1++
        } else if (vipLevel == "middle" && vipConfig!!.config.middle.createPrivateTopic) {
            val bean2 = VipPrivilegeBean()
            bean2.title = "专属私密圈子${vipConfig!!.config.middle.topic_num}个"
            bean2.resId = R.mipmap.privilege2
            privilegeList.add(bean2)
            hasMiddleTopic = true
            privilegesCount2++
        }

        val bean3 = VipPrivilegeBean()
        bean3.title = "专享商品会员价"
        bean3.resId = R.mipmap.privilege3
        privilegeList.add(bean3)

        val bean4 = VipPrivilegeBean()
        // Placeholder title with a zero amount. updatePrivilegeGold overwrites it once a matching
        // duration setting is found.
        bean4.title = "赠送0积分"
        bean4.resId = R.mipmap.privilege4
        privilegeList.add(bean4)


        // Anything other than "low" takes the middle branch, both for the extra entries and for
        // the heading built from config.middle.name.
        if (vipLevel != "low") {
            // Exceptions from the view access or string formatting are printed, and building the
            // list continues without the heading.
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text =
                    getString(R.string.vip_card_privilege_top_tip, vipConfig!!.config.middle.name, privilegesCount2)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val bean5 = VipPrivilegeBean()
            bean5.title = "快速认证先认证后审核"
            bean5.resId = R.mipmap.privilege5
            privilegeList.add(bean5)

            val bean6 = VipPrivilegeBean()
            bean6.title = "专属会员活动"
            bean6.resId = R.mipmap.privilege6
            privilegeList.add(bean6)

            val bean7 = VipPrivilegeBean()
            bean7.title = "专享知识会员价"
            bean7.resId = R.mipmap.privilege7
            privilegeList.add(bean7)

            val bean8 = VipPrivilegeBean()
            bean8.title = "增加热门曝光机会"
            bean8.resId = R.mipmap.privilege8
            privilegeList.add(bean8)
        } else {
            try {
                tv_vip_privilege_title.visibility = View.VISIBLE
                tv_vip_privilege_title.text =
                    getString(R.string.vip_card_privilege_top_tip, vipConfig!!.config.low.name, privilegesCount1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        privilegeAdapter.notifyDataSetChanged()
    }

    private fun initPrivilegeAdapter() {
        // Four privileges per row.
        rv_vip_card_privilege.layoutManager = GridLayoutManager(context, 4)
        privilegeAdapter = object :
            CommonAdapter<VipPrivilegeBean>(context, R.layout.item_vip_privilege, privilegeList) {
            override fun convert(holder: ViewHolder, t: VipPrivilegeBean, i: Int) {
                holder.setImageResource(R.id.iv_item_icon, t.resId)
                holder.setText(R.id.tv_item_title, t.title)
            }
        }
        rv_vip_card_privilege.adapter = privilegeAdapter
    }

    /**
     * Both checks throw if vipConfig has not been set yet.
     */
    private fun isLowEnabled(): Boolean = vipConfig!!.config.low.enable

    private fun isMiddleEnabled(): Boolean = vipConfig!!.config.middle.enable

    /**
     * Builds a new popup on every call. Confirming hides it and calls presenter.upgradeVip, which
     * takes no level or duration arguments.
     */
    private fun showExchangeDialog() {
        exchangePopup = ActionPopupWindow.builder()
            .desStr(getString(R.string.vip_exchange_tip))
            .item2Str(getString(R.string.determine))
            .bottomStr(getString(R.string.cancel))
            .isOutsideTouch(true)
            .isFocus(true)
            .with(activity)
            .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    exchangePopup?.hide()
                    mPresenter.upgradeVip()
                }
            })
            .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    exchangePopup?.hide()
                }
            })
            .build()
        exchangePopup?.show()
    }

    /**
     * Finds the setting of the current level whose duration matches and writes its currency amount
     * and the presenter's gold name into the gold entry. Example: low without a circle is [avatar,
     * goods, gold], so index 2 is used; with a circle it is [avatar, circle, goods, gold], so
     * index 3. If no setting matches, the title is left as it was. buildPrivileges must have run
     * for the same level first.
     */
    private fun updatePrivilegeGold() {
        when (vipLevel) {
            "low" -> {
                for (setting in vipConfig!!.config.low.setting) {
                    if (setting.duration == duration) {
                        privilegeList[if (hasLowTopic) 3 else 2].title = "赠送${setting.currency}${mPresenter.goldName}"
                    }
                }
            }

            "middle" -> {
                for (setting in vipConfig!!.config.middle.setting) {
                    if (setting.duration == duration) {
                        privilegeList[if (hasMiddleTopic) 3 else 2].title = "赠送${setting.currency}${mPresenter.goldName}"
                    }
                }
            }
        }
        privilegeAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the view to the buy state first (upgrade panel hidden, price grid shown, gold text
     * color), then sets the button text from the matching setting's price. It uses the renew
     * wording when the user already holds that level.
     */
    private fun updatePriceText() {
        rl_vip_upgrade_container.visibility = View.GONE
        rv_vip_cost.visibility = View.VISIBLE
        setPayTextColor(R.color.vip_gold_corlor)
        when (vipLevel) {
            "low" -> {
                for (setting in vipConfig!!.config.low.setting) {
                    if (setting.duration == duration) {
                        setPayButtonState(
                            getString(
                                if (isMemberOfLevel("low")) R.string.buy_member_renew_format else R.string.buy_member_format,
                                ConvertUtils.getPrettyNumber(setting.price.toString())
                            )
                        )
                    }
                }
                // A middle member viewing the low card gets the disabled text color. Tapping pay
                // in that case shows a warning instead of paying.
                if (isMemberOfLevel("middle")) {
                    setPayTextColor(R.color.vip_gold_corlor_disable)
                }
            }

            "middle" -> {
                // A low member viewing the middle card sees the upgrade panel in place of the
                // price grid, and the button offers an upgrade instead of a purchase.
                if (isMemberOfLevel("low")) {
                    // Whole days between the config's exchange time (UTC converted to local time)
                    // and now.
                    val dates = TimeUtils.getifferenceDays(
                        TimeUtils.utc2LocalLong(vipConfig!!.exchange),
                        System.currentTimeMillis()
                    )
                    val tipStr = getString(
                        R.string.member_upgrade_title_tip_format,
                        vipConfig!!.config.low.name,
                        getVipEndTime(),
                        vipConfig!!.config.middle.name
                    ) +
                            getString(R.string.member_upgrade_time_tip_format, getExchangeDate(), dates)
                    // Takes the first occurrence of the day count's digits in the combined text,
                    // then makes that span bold and 20dp in size (the true flag means dip units).
                    val start = tipStr.indexOf(dates.toString(), 0, false)
                    val spannableString = SpannableString(tipStr)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + dates.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    spannableString.setSpan(
                        AbsoluteSizeSpan(20, true),
                        start,
                        start + dates.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_upgrade_title_tip.text = spannableString
                    rl_vip_upgrade_container.visibility = View.VISIBLE
                    rv_vip_cost.visibility = View.GONE
                    setPayButtonState(getString(R.string.update_member_format, vipConfig!!.config.middle.name))
                } else {
                    for (setting in vipConfig!!.config.middle.setting) {
                        if (setting.duration == duration) {
                            setPayButtonState(
                                getString(
                                    if (isMemberOfLevel("middle")) R.string.buy_member_renew_format else R.string.buy_member_format,
                                    ConvertUtils.getPrettyNumber(setting.price.toString())
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses one grid column per enabled setting of the current level. With none enabled it hides
     * the grid and its title and returns before creating an adapter, which is why updateCostList
     * checks ::costAdapter.isInitialized. Each call replaces the adapter.
     */
    private fun setupCostGrid() {

        var costCol = 0

        when (vipLevel) {
            "low" -> {
                if (isLowEnabled()) {
                    tv_vip_privilege_cost.text = getString(R.string.vip_cost_top_tip_format, vipConfig?.config?.low?.name)
                    for (setting in vipConfig!!.config.low.setting) {
                        if (setting.enable) costCol++
                    }
                }
            }

            "middle" -> {
                if (isMiddleEnabled()) {
                    tv_vip_privilege_cost.text = getString(R.string.vip_cost_top_tip_format, vipConfig!!.config.middle.name)
                    for (setting in vipConfig!!.config.middle.setting) {
                        if (setting.enable) costCol++
                    }
                }
            }
        }

        if (costCol < 1) {
            rv_vip_cost.visibility = View.GONE
            tv_vip_privilege_cost.visibility = View.GONE
            return
        } else {

            tv_vip_privilege_cost.visibility = View.VISIBLE
        }

        // Splits the screen width after subtracting one spacing before, between and after the
        // columns. Example: 1080px screen, 30px spacing, 3 columns gives (1080 − 4×30) / 3 = 320px
        // per card.
        val itemWidth = (DeviceUtils.getScreenWidth(context) -
                (costCol + 1) * resources.getDimensionPixelOffset(R.dimen.vip_cost_card_sapcing)) / costCol

        rv_vip_cost.layoutManager = GridLayoutManager(context, costCol)
        // Binds costList, which updateCostList fills after this method returns.
        costAdapter = object : CommonAdapter<VipCostBean>(context, R.layout.item_vip_cost, costList) {
            override fun convert(holder: ViewHolder, t: VipCostBean, position: Int) {
                val containerView = holder.getView<View>(R.id.cl_cost_container)
                containerView.layoutParams.width = itemWidth
                // The chosen option uses a different background, driven by the shared choosed
                // flag.
                holder.setBackgroundRes(R.id.cl_cost_container, if (t.choosed) R.drawable.bg_vip_cost_choosed else R.drawable.bg_vip_cost_choose)
                holder.setText(R.id.tv_cost, ConvertUtils.getPrettyNumber(t.price.toString()))
                when (t.duration) {
                    VipCostBean.COST_MONTH -> {
                        holder.setText(R.id.tv_cost_type, getString(R.string.month_card))
                        holder.setText(R.id.tv_cost_tip, getString(R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber(t.price.toString())))
                    }

                    VipCostBean.COST_SEASON -> {
                        holder.setText(R.id.tv_cost_type, getString(R.string.season_card))
                        // Per-month price for a season is price / 3, formatted with two decimals
                        // in Locale.ROOT so the separator is a dot before getPrettyNumber.
                        // Example: 90 becomes "30.00". The year case divides by 12 the same way.
                        holder.setText(
                            R.id.tv_cost_tip,
                            getString(R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber("%.2f".format(java.util.Locale.ROOT, t.price / 3)))
                        )
                    }

                    VipCostBean.COST_YEAR -> {
                        holder.setText(R.id.tv_cost_type, getString(R.string.year_card))
                        holder.setText(
                            R.id.tv_cost_tip,
                            getString(R.string.vip_cost_tip_format, ConvertUtils.getPrettyNumber("%.2f".format(java.util.Locale.ROOT, t.price / 12)))
                        )
                    }
                }

                // Tapping the already chosen option does nothing. Otherwise it clears every flag,
                // marks this one, stores its duration, redraws the grid and then refreshes the
                // button price and the gold entry.
                holder.setOnClickListener(R.id.cl_cost_container, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (t.choosed) return
                        for (bean in costList) {
                            bean.choosed = false
                        }
                        // Uses the position captured at bind time, which refers to the same object
                        // as t.
                        costList[position].choosed = true
                        duration = costList[position].duration
                        costAdapter.notifyDataSetChanged()
                        updatePriceText()
                        updatePrivilegeGold()
                    }
                })
            }
        }
        rv_vip_cost.adapter = costAdapter
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_vip

    /**
     * Appends the enabled levels as cards. It defaults to low when low is enabled, otherwise
     * middle, and otherwise keeps the current value. The order matters: privileges before gold
     * (index layout), the grid before the cost list (adapter exists), and the cost list before
     * price and gold (duration is set). autoSelectMiddleLevel may switch the level before the
     * final gold update.
     */
    override fun getVipConfigSuccess(data: VipConfigBean) {
        vipConfig = data
        if (isLowEnabled()) {
            cardList.add(data.config.low)
        }
        if (isMiddleEnabled()) {
            cardList.add(data.config.middle)
        }
        cardAdapter.notifyDataSetChanged()

        if (isLowEnabled()) {
            vipLevel = "low"
        } else if (isMiddleEnabled()) {
            vipLevel = "middle"
        }

        buildPrivileges()
        setupCostGrid()
        updateCostList()
        updatePriceText()
        autoSelectMiddleLevel()
        updatePrivilegeGold()
    }

    override fun initData() {
        // Reads the config from the app-wide handler. The !! throws if no config is stored.
        vipConfig = AppConfigDataHandler.getInstance().getVipConfig()
        getVipConfigSuccess(vipConfig!!)
    }

    override fun initView(rootView: View) {
        // Pushes the card pager below the status bar plus the toolbar height, and the toolbar
        // below the status bar, because the screen draws into the status bar area.
        val cardlist = rv_vip_card.layoutParams as ConstraintLayout.LayoutParams
        cardlist.setMargins(
            0,
            resources.getDimensionPixelOffset(R.dimen.toolbar_height) + DeviceUtils.getStatuBarHeight(context), 0, 0
        )
        val toolbarlp = fl_vip_toolbar.layoutParams as RelativeLayout.LayoutParams
        toolbarlp.setMargins(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        bindClicks()
        initCardList()
        initPrivilegeAdapter()
    }

    /**
     * Dismisses both popups before the view is torn down so their windows do not outlive it.
     */
    override fun onDestroyView() {
        dismissPop(payPopup)
        dismissPop(exchangePopup)
        super.onDestroyView()
    }

    override fun setLeftTitle(): String = getString(R.string.vip)

    /**
     * After a success prompt times out, the whole activity is closed.
     */
    override fun snackViewDismissWhenTimeOut(prompt: Prompt?) {
        if (Prompt.SUCCESS == prompt) {
            mActivity.finish()
        }
    }

    private fun bindClicks() {
        // Each tap stream passes only the first tap in any one-second window, so quick repeated
        // taps are ignored.
        RxView.clicks(iv_vip_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
                mActivity.finish()
            }
        })
        RxView.clicks(ll_vip_protrol).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
                // Each tap toggles the tick and swaps its icon to match.
                protocolChecked = !protocolChecked
                iv_vip_protrol.setImageResource(if (protocolChecked) R.mipmap.vip_choose else R.mipmap.vip_circle_line)
            }
        })
        RxView.clicks(tv_vip_protrol).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
                UserRuleActivity.startUserRuleActivity(mActivity, "vip_protrol")
            }
        })
        RxView.clicks(tv_vip_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(object : Action1<Void> {
            override fun call(t: Void?) {
                val systemConfigBean = mPresenter.systemConfigBean
                // When the VIP switch is off or the system config is missing, the pay tap does
                // nothing.
                if (systemConfigBean == null || !systemConfigBean.isVipSwitch) return
                if (protocolChecked) {
                    // A middle member on the low card is shown a warning naming both levels and
                    // nothing further happens.
                    if (isMemberOfLevel("middle") && vipLevel == "low") {
                        showSnackWarningMessage(
                            getString(
                                R.string.vip_pay_low_tip_format,
                                vipConfig!!.config.middle.name,
                                vipConfig!!.config.low.name
                            )
                        )
                        return
                    }
                    // A low member on the middle card goes to the upgrade dialog; every other case
                    // goes to payment.
                    if (isUpgradeAvailable()) {
                        showExchangeDialog()
                    } else {
                        showPayDialog()
                    }
                } else {
                    showSnackErrorMessage(getString(R.string.read_and_agree_protrol))
                }
            }
        })
    }

    /**
     * After the first build the same popup is shown again. Its listeners read vipLevel and
     * duration at click time, so the cached popup still sends the current choice.
     */
    private fun showPayDialog() {
        if (payPopup != null) {
            payPopup!!.show()
            return
        }

        payPopup = ActionPopupWindow.builder()
            .item1Str(getString(R.string.alipay))
            .item2Str(getString(R.string.wxpay))
            .bottomStr(getString(R.string.cancel))
            .isOutsideTouch(true)
            .isFocus(true)
            .backgroundAlpha(0.8f)
            .with(activity)
            .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    payPopup!!.hide()
                    mPresenter.goPayWithAlipay(vipLevel, duration)
                }
            })
            .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    payPopup!!.hide()
                    mPresenter.goPayWithWechat(vipLevel, duration)
                }
            })
            .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                override fun onItemClicked() {
                    payPopup!!.hide()
                }
            })
            .build()
        payPopup!!.show()
    }

    private fun initCardList() {
        // Snaps so that one card settles in view per swipe.
        PagerSnapHelper().attachToRecyclerView(rv_vip_card)
        rv_vip_card.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops on a card other than the last applied one, its level is
                // read and the rebuild sequence reruns. An index of -1 or one past the end throws
                // IndexOutOfBoundsException, which is caught and printed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        if (lastPosition != currentPosition) {
                            vipLevel = cardList[currentPosition].level
                            lastPosition = currentPosition
                            buildPrivileges()
                            setupCostGrid()
                            updateCostList()
                            updatePriceText()
                            updatePrivilegeGold()
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                }
            }
        })
        val edgeSpacing = ConvertUtils.dp2px(context, 18F)
        val cellSpacing = ConvertUtils.dp2px(context, 8F)
        // Each card spans the screen width minus 18dp on each side, matching edgeSpacing.
        val cardWidth = DeviceUtils.getScreenWidth(context) - ConvertUtils.dp2px(context, 18F) * 2

        rv_vip_card.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cardAdapter = object : CommonAdapter<VipCardBean>(context, R.layout.item_vip_card, cardList) {
            override fun convert(holder: ViewHolder, t: VipCardBean, i: Int) {
                val containerView = holder.getView<View>(R.id.cl_card)
                containerView.layoutParams.width = cardWidth
                holder.setText(R.id.tv_vip_title, getString(R.string.vip_and_en, t.name))
                if (t.level == "low") {
                    containerView.setBackgroundResource(R.mipmap.goldcard)
                    holder.setTextColor(R.id.tv_vip_title, ContextCompat.getColor(context, R.color.vip_color))
                    holder.setTextColor(R.id.tv_vip_des, ContextCompat.getColor(context, R.color.vip_color))
                } else if (t.level == "middle") {
                    containerView.setBackgroundResource(R.mipmap.blackcard)
                    holder.setTextColor(R.id.tv_vip_title, ContextCompat.getColor(context, R.color.colorT2))
                    holder.setTextColor(R.id.tv_vip_des, ContextCompat.getColor(context, R.color.vip_card_text_corlor))
                }
                // Uses the price of the first enabled setting in list order. If none is enabled or
                // that price is 0, the price text is made invisible but keeps its space.
                var minPrice = 0F
                for (setting in t.setting) {
                    if (setting.enable) {
                        minPrice = setting.price
                        break
                    }
                }
                if (minPrice > 0) {
                    holder.setVisible(R.id.tv_vip_money, View.VISIBLE)
                    holder.setText(R.id.tv_vip_money, getString(R.string.vip_min_price_format, ConvertUtils.getPrettyNumber(minPrice.toString())))
                } else {
                    holder.setVisible(R.id.tv_vip_money, View.INVISIBLE)
                }

                // The first card starts with the edge spacing and the others with the cell
                // spacing, and only the last card gets an end margin. With two cards: 18dp, card,
                // 8dp, card, 18dp.
                if (i == 0) {
                    (containerView.layoutParams as RecyclerView.LayoutParams).marginStart = edgeSpacing
                } else {
                    (containerView.layoutParams as RecyclerView.LayoutParams).marginStart = cellSpacing
                }

                if (i == cardList.size - 1) {
                    (containerView.layoutParams as RecyclerView.LayoutParams).marginEnd = edgeSpacing
                } else {
                    (containerView.layoutParams as RecyclerView.LayoutParams).marginEnd = 0
                }

            }
        }
        rv_vip_card.adapter = cardAdapter
    }

    /**
     * Refills costList with the enabled settings of the current level, keeps the duration in step
     * with the chosen entry, and redraws the grid only if setupCostGrid created an adapter.
     */
    private fun updateCostList() {
        costList.clear()
        when (vipLevel) {
            "low" -> {
                if (isLowEnabled()) {
                    for (setting in vipConfig!!.config.low.setting) {
                        if (setting.enable) {
                            costList.add(setting)
                        }
                    }
                }
            }

            "middle" -> {
                if (isMiddleEnabled()) {
                    for (setting in vipConfig!!.config.middle.setting) {
                        if (setting.enable) {
                            costList.add(setting)
                        }
                    }
                }
            }
        }

        // A previously chosen flag on a shared setting object is kept, and its duration is
        // restored. Only when none of the list is chosen does the first entry become the default.
        var hasChoosed = false
        for (cost in costList) {
            if (cost.choosed) {
                hasChoosed = true
                duration = cost.duration
                break
            }
        }

        if (!hasChoosed && costList.isNotEmpty()) {
            costList[0].choosed = true
            duration = costList[0].duration
        }

        // Skipped when setupCostGrid returned early because no setting is enabled.
        if (::costAdapter.isInitialized) costAdapter.notifyDataSetChanged()
    }

    /**
     * Returns an empty string for non-members, so the upgrade text has no end time for them.
     */
    private fun getVipEndTime(): String {
        if (isMember()) {
            return VipUtils.getVipEndTimeDisplay(AppApplication.getmCurrentLoginAuth().getUser().vip.end_time)
        }
        return ""
    }

    /**
     * Members get the config's exchange date; everyone else gets today's date.
     */
    private fun getExchangeDate(): String {
        if (isMember()) {
            return TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(vipConfig!!.exchange))
        }
        return TimeUtils.getYeayMonthDay(System.currentTimeMillis())
    }

    /**
     * For any member, ticks the protocol. For a middle member with two cards, it jumps to index 1
     * and applies that card's level. Setting both positions to 1 stops the next idle scroll event
     * from rebuilding again.
     */
    private fun autoSelectMiddleLevel() {
        if (isMember()) {
            protocolChecked = true
            iv_vip_protrol.setImageResource(R.mipmap.vip_choose)

            if (cardList.size > 1 && isMemberOfLevel("middle")) {
                try {
                    rv_vip_card.scrollToPosition(1)
                    vipLevel = cardList[1].level
                    currentPosition = 1
                    lastPosition = 1

                    buildPrivileges()
                    setupCostGrid()
                    updateCostList()
                    updatePriceText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * False when no user is logged in, so later level checks never reach user.vip in that case.
     */
    private fun isMember(): Boolean {
        return AppApplication.getmCurrentLoginAuth().user != null && VipUtils.checkIsMember(AppApplication.getmCurrentLoginAuth().user.vip)
    }

    private fun isUpgradeAvailable(): Boolean {
        return isMember() && isMemberOfLevel("low") && vipLevel == "middle"
    }

    /**
     * Compares the user's vip.level string with "low" or "middle".
     */
    private fun isMemberOfLevel(level: String): Boolean {
        return isMember() && AppApplication.getmCurrentLoginAuth().user.vip.level == level
    }

    /**
     * With the VIP switch off, shows the closed text and sets the disabled background. With the
     * switch on, only the text is set and the background is left as it is.
     */
    private fun setPayButtonState(text: String) {
        val systemConfigBean = mPresenter.systemConfigBean
        val isEnable = systemConfigBean != null && systemConfigBean.isVipSwitch
        tv_vip_pay.text = if (isEnable) text else getString(R.string.vip_closed_button_tip)
        if (!isEnable) {
            tv_vip_pay.setBackgroundResource(R.drawable.bg_vip_pay_button_disable)
        }
    }

    /**
     * The requested color applies only while the VIP switch is on; otherwise the normal gold color
     * is used.
     */
    private fun setPayTextColor(gold: Int) {
        val systemConfigBean = mPresenter.systemConfigBean
        val isEnable = systemConfigBean != null && systemConfigBean.isVipSwitch
        tv_vip_pay.setTextColor(ContextCompat.getColor(context!!, if (isEnable) gold else R.color.vip_gold_corlor))
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean = false

    override fun setUseSatusbar(): Boolean {
        return true
    }

    companion object {
        /**
         * 当需要传递参数时，使用newInstance方法进行传参
         */
        fun newInstance(bundle: Bundle?): VipFragment {
            // Attaches the given bundle, which may be null, as the fragment's arguments.
            val tWebviewFragment = VipFragment()
            tWebviewFragment.arguments = bundle
            return tWebviewFragment
        }
    }
}
