/*
 * Binds each cart entry to a row: it shows the chosen option, flags entries whose goods are
 * deleted or whose matched SKU lacks stock, picks the selection icon, and shows the price. Prices
 * and stock come from the companion helpers, which match a SKU by checking whether the entry's
 * option text ends with the SKU name. Plus and minus taps pass only the row position to the
 * listener, and the adapter changes no quantity itself. Tapping the goods area opens its detail
 * page. Each click stream keeps only the first tap per second.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.utils.VipUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class ShoppingCartAdapter(context: Context, datas: MutableList<ShoppingCartOrderBean>) : CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart, datas) {

    var listener: OnGoodNumChangeLisenler? = null


    override fun convert(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {
        val hasChoosedSku = !data.commodity_option.isNullOrEmpty()
        if (hasChoosedSku) {
            holder.setVisible(R.id.tv_des, View.VISIBLE)
            holder.setText(R.id.tv_des, data.commodity_option ?: "")
        } else {
            holder.setVisible(R.id.tv_des, View.GONE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
        }

        // With no matching SKU the stock reads 0, so any positive quantity counts as short. With a
        // match, stock 2 and quantity 3 is also short.
        val hasNoSkuInventory = getSkuInventory(data) < data.quantity
        // A missing commodity is treated as deleted.
        val hasCommodityDelete = data.commodity?.let { !it.deleted_at.isNullOrEmpty() } ?: true
        // A deleted goods always shows the tip; stock is only checked when a SKU option was chosen.
        val isNoInventory = hasCommodityDelete || (hasChoosedSku && hasNoSkuInventory)
        if (isNoInventory) {
            holder.setVisible(R.id.tv_des_tip, View.VISIBLE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney_alpha60)
        } else {
            holder.setVisible(R.id.tv_des_tip, View.GONE)
            holder.setTextColorRes(R.id.tv_price, R.color.colorShopMoney)
        }

        // A chosen entry keeps the chosen icon even when it is unavailable; otherwise available
        // rows get the outline icon.
        holder.setImageResource(R.id.iv_choose, when {
            data.choosed -> R.mipmap.msg_box_choose_now
            !isNoInventory -> R.mipmap.ico_choose_stroke
            else -> R.mipmap.choose_type
        })

        data.commodity?.let {
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), if (it.photos.isNullOrEmpty()) "" else it.photos[0].image.url ?: "")
            holder.setText(R.id.tv_title, it.title)
            // The market price text is still filled in below for everyone; INVISIBLE keeps its
            // space in the row for non-members.
            holder.setVisible(R.id.tv_market_prcie, if (isCurrentUserMember()) View.VISIBLE else View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, if (isCurrentUserMember()) View.VISIBLE else View.INVISIBLE)
            holder.setText(R.id.tv_market_prcie, holder.convertView.resources.getString(R.string.goods_origin_format, ShopUtils.convertPriceToStr(holder.convertView.context, it.market_price + getSkuExtra(data))))
        }

        holder.setText(R.id.tv_price, ShopUtils.convertPriceDisplay(mContext, getCommodityPrice(data)))

        holder.setText(R.id.tv_num, data.quantity.toString())
        handleClick(holder, data, position)
    }

    private fun handleClick(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {

        // Listeners are attached on every bind. The listener gets only the position and nothing
        // happens when it is unset.
        RxView.clicks(holder.getView<View>(R.id.iv_num_add))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    listener?.onGoodsNumAdd(position)
                }

        RxView.clicks(holder.getView<View>(R.id.iv_num_reduce))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    listener?.onGoodsNumReduce(position)
                }

        RxView.clicks(holder.getView<View>(R.id.ll_goods))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Rows without a commodity ignore the tap.
                    val goods = data.commodity ?: return@subscribe
                    GoodsDetailActivity.start(holder.convertView.context, goods)
                }
    }

    interface OnGoodNumChangeLisenler {
        fun onGoodsNumAdd(position: Int)

        fun onGoodsNumReduce(position: Int)
    }

    companion object {

        /**
         * False when no one is logged in or the login has no user.
         */
        fun isCurrentUserMember(): Boolean {
            return AppApplication.getmCurrentLoginAuth()?.user?.let { VipUtils.checkIsMember(it.vip) } ?: false
        }

        fun getSkuInventory(data: ShoppingCartOrderBean): Int {
            if (!data.commodity_option.isNullOrEmpty() && !data.commodity?.sku.isNullOrEmpty()) {
                // Takes the first SKU, in list order, whose name is a suffix of the option text;
                // for example, option "Colour Red" matches SKU "Red". No match gives 0.
                return data.commodity?.sku?.firstOrNull { it.name != null && data.commodity_option!!.endsWith(it.name!!) }?.inventory ?: 0
            }
            return 0
        }

        /**
         * Uses the same suffix match as the stock lookup and returns the SKU's extra charge, or 0.
         */
        fun getSkuExtra(data: ShoppingCartOrderBean): Int {
            if (!data.commodity_option.isNullOrEmpty() && !data.commodity?.sku.isNullOrEmpty()) {
                return data.commodity?.sku?.firstOrNull { it.name != null && data.commodity_option!!.endsWith(it.name!!) }?.extra
                        ?: 0
            }
            return 0
        }

        /**
         * The price is market price plus SKU extra, unless the goods type is "member" and the user
         * is a member. In that case, level low or middle uses that tier price from extra, with
         * null counting as 0, and other levels use the market price, each plus the SKU extra. For
         * example, with market 1000, low 800 and SKU extra 200, a low member pays 1000 and
         * everyone else pays 1200.
         */
        fun getCommodityPrice(data: ShoppingCartOrderBean): Int {
            // A null commodity has no market price, so only the SKU extra is counted.
            val money = getSkuExtra(data) + (data.commodity?.market_price?.toInt() ?: 0)
            val commodity = data.commodity ?: return money
            if (commodity.type != "member") {
                // 非会员价
                return money
            }
            val user = AppApplication.getmCurrentLoginAuth()
            user?.let {
                val currentUser = it.user
                currentUser?.let {
                    if (VipUtils.checkIsMember(it.vip)) {
                        return when (it.vip!!.level) {
                            "low" -> commodity.extra.low?.toInt() ?: 0
                            "middle" -> commodity.extra.middle?.toInt() ?: 0
                            else -> commodity.market_price.toInt()
                        } + getSkuExtra(data)
                    }
                }
            }
            return money
        }
    }

}
