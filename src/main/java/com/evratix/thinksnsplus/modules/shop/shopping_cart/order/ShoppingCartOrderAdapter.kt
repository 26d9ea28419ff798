/*
 * Binds each cart order item to a row showing its cover, title, member-only market price,
 * purchase-limit tip, description, price and quantity. Taps on the add and reduce buttons report
 * the row position to a listener set through setOnGoodNumChangeListener. A tap on the row itself
 * opens the goods detail screen. Price figures come from ShoppingCartAdapter helpers.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartAdapter
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class ShoppingCartOrderAdapter(context: Context, datas: MutableList<ShoppingCartOrderBean>)
    : CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart_order, datas) {
    /**
     * Nullable: until a listener is set, the safe calls in convert make quantity taps do nothing.
     */
    private var onGoodNumChangeListener: ShoppingCartAdapter.OnGoodNumChangeLisenler? = null

    fun setOnGoodNumChangeListener(listener: ShoppingCartAdapter.OnGoodNumChangeLisenler?) {
        onGoodNumChangeListener = listener
    }

    override fun convert(holder: ViewHolder, data: ShoppingCartOrderBean, position: Int) {
        data.commodity?.let { it ->
            val cover = it.photos?.let { if (it.isEmpty()) "" else it[0].image.url } ?: ""
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_cover), cover)
            holder.setText(R.id.tv_title, it.title)
            // For non-members the price and its strike line are INVISIBLE rather than GONE, so
            // they still take up space in the row.
            holder.setVisible(R.id.tv_market_prcie, if (ShoppingCartAdapter.isCurrentUserMember()) View.VISIBLE else View.INVISIBLE)
            holder.setVisible(R.id.tv_market_prcie_line, if (ShoppingCartAdapter.isCurrentUserMember()) View.VISIBLE else View.INVISIBLE)
            // The text is set even when hidden, and it shows market_price plus the SKU extra from
            // ShoppingCartAdapter.getSkuExtra.
            holder.setText(R.id.tv_market_prcie, holder.convertView.resources.getString(R.string.goods_origin_format,
                    ShopUtils.convertPriceToStr(holder.convertView.context, it.market_price + ShoppingCartAdapter.getSkuExtra(data))))
            val s = SendGoodsFragment.buildLimitText(context!!, it.order_min_qty, it.buy_limit_days, it.buy_limit_qty, "")
            // Empty limit text hides both the divider above the tip and the tip itself.
            if (s.isEmpty()) {
                holder.setVisible(R.id.line_price_bottom, View.GONE)
                holder.setVisible(R.id.tv_limit_tip, View.GONE)
            } else {
                holder.setVisible(R.id.line_price_bottom, View.VISIBLE)
                holder.setVisible(R.id.tv_limit_tip, View.VISIBLE)
                holder.setText(R.id.tv_limit_tip, s)
            }
        }
        holder.setText(R.id.tv_des, buildDescription(data))
        holder.setText(R.id.tv_price, ShopUtils.convertPriceDisplay(mContext, ShoppingCartAdapter.getCommodityPrice(data)))
        holder.setText(R.id.tv_num, data.quantity.toString())
        // throttleFirst lets the first click in each one-second window through and drops the rest;
        // the reported position is the one captured at bind time.
        RxView.clicks(holder.getView(R.id.iv_num_add))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onGoodNumChangeListener?.onGoodsNumAdd(position) }
        RxView.clicks(holder.getView(R.id.iv_num_reduce))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { onGoodNumChangeListener?.onGoodsNumReduce(position) }
        RxView.clicks(holder.convertView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // commodity is read again when the click happens, and this null check guards
                    // the !! below.
                    if (data.commodity == null) {
                        return@subscribe
                    }
                    GoodsDetailActivity.start(holder.convertView.context, data.commodity!!)
                }
        // Only the last row hides its bottom divider.
        holder.setVisible(R.id.line_bottom, if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * Option text followed by the freight text, or only the freight text when there is no option.
     */
    private fun buildDescription(data: ShoppingCartOrderBean): String {
        var des = data.commodity_option
        // The freight text is used only when commodity exists and its freight is above zero;
        // otherwise the free-freight string is used. For example, with option "Red" and a paid
        // freight, the result is "Red  ·  " followed by the formatted freight.
        var yunfei = if (data.commodity != null && data.commodity!!.freight > 0) mContext.getString(R.string.freight_format_with_dot_on_member,
                ShopUtils.convertPriceToStr(context!!, data.commodity!!.freight))
        else mContext.getString(R.string.free_frieght)
        if (!des.isNullOrEmpty())
            yunfei = des + "  ·  " + yunfei

        return yunfei
    }
}
