/*
 * Each bind rebuilds every part of the row from the order and rewires every listener, so a
 * recycled row carries nothing from an earlier order. Clicks report only the row's position, and
 * the host maps it back to its own list through the two listener setters. setCommentEnable decides
 * whether the receipt and comment button shows at all, and rows bound before it is set keep the
 * old choice until they bind again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.content.Context
import android.view.View
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.jakewharton.rxbinding.view.RxView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * A shop order row: the other side of the order, the goods, the price, the address and, in the
 * buyer's list, the receipt / comment button. tv_right is the row's delete action.
 */
class GoodsOrderMsgListAdapter(context: Context, datas: List<GoodsOrderBean>) :
        CommonAdapter<GoodsOrderBean>(context, R.layout.item_order_msg, datas) {

    /**
     * Both listeners are optional. A click with no listener set does nothing.
     */
    private var swipeItemClickListener: MessageAdapterV2.OnSwipeItemClickListener? = null
    private var commentBtClickLisener: OnCommentBtClickLisener? = null
    /**
     * This is off by default, so the button stays hidden unless the host turns it on.
     */
    private var commentEnable = false

    override fun convert(holder: ViewHolder, data: GoodsOrderBean, position: Int) {
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.created_at))
        ImageUtils.loadUserHead(data.user, holder.getView(R.id.iv_headpic), false)
        holder.setText(R.id.tv_name, data.user?.name)
        val goods = data.commodity
        try {
            // The first photo is the row's picture. A missing commodity or an empty photo list
            // throws, and the throw is caught so the rest of the row still binds.
            ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), goods!!.photos[0].image.url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.setText(R.id.tv_goods_name, goods?.title)
        // A quantity of 3 shows as "x 3".
        holder.setText(R.id.tv_goods_num, "x " + data.quantity)
        if (data.commodity_option.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_goods_option, View.GONE)
        } else {
            holder.setVisible(R.id.tv_goods_option, View.VISIBLE)
            holder.setText(R.id.tv_goods_option, data.commodity_option)
        }
        // The price text comes from ShopUtils, and points are added only when they are positive:
        // price text P with 50 points gives "P + 50" followed by the points unit.
        var price = ShopUtils.convertPriceDisplay(mContext, data.total_amount)
        if (data.total_score > 0) {
            price += " + " + data.total_score + mContext.getString(R.string.order_score_unit)
        }
        holder.setText(R.id.tv_price, price)
        if (data.address != null) {
            val a = data.address
            // Missing address parts count as empty and the joined text is trimmed: province A, no
            // city, county C and detail D give "ACD" inside the format.
            holder.setText(R.id.tv_address, mContext.getString(R.string.recive_goods_address_format,
                    ((a.province ?: "") + (a.city ?: "") + (a.county ?: "") + (a.detail ?: "")).trim()))
            holder.setText(R.id.tv_phone, mContext.getString(R.string.recive_goods_phone_format, a.name, a.phone))
            holder.setVisible(R.id.tv_address, View.VISIBLE)
            holder.setVisible(R.id.tv_phone, View.VISIBLE)
        } else {
            holder.setVisible(R.id.tv_address, View.GONE)
            holder.setVisible(R.id.tv_phone, View.GONE)
        }
        if (data.user_remark.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_remarks, View.GONE)
        } else {
            holder.setVisible(R.id.tv_remarks, View.VISIBLE)
            holder.setText(R.id.tv_remarks, mContext.getString(R.string.remarks_format, data.user_remark))
        }
        // The buyer's button: confirm receipt first, then comment once.
        if (commentEnable) {
            holder.setVisible(R.id.tv_comment, View.VISIBLE)
            // The order of checks matters. No receipt time wins, so an unreceived order shows
            // confirm receipt even if comment_id is set. Otherwise comment_id > 0 shows commented,
            // and anything else shows the comment prompt.
            holder.setText(R.id.tv_comment, mContext.getString(when {
                data.receipt_at.isNullOrEmpty() -> R.string.confirm_receipt
                data.comment_id > 0 -> R.string.had_commentd
                else -> R.string.goods_point_comment
            }))
            // The box is grey only once the order is commented. The confirm-receipt state uses the
            // theme-coloured box as well.
            holder.setBackgroundRes(R.id.tv_comment, if (data.comment_id > 0) R.drawable.shape_circle_box_gray else R.drawable.shape_bg_circle_box_themcolor)
            holder.getView<View>(R.id.tv_comment).setOnClickListener {
                // The tap goes through while the order is uncommented or has no receipt time. Only
                // a received order with a non-zero comment_id ignores it.
                if (data.comment_id == 0L || data.receipt_at.isNullOrEmpty()) {
                    commentBtClickLisener?.onCommentBtClick(position)
                }
            }
            // A long click is reported and consumed by returning true, whatever the order's state.
            holder.getView<View>(R.id.tv_comment).setOnLongClickListener {
                commentBtClickLisener?.onCommentBtLongClick(position)
                true
            }
        } else {
            holder.setVisible(R.id.tv_comment, View.GONE)
        }
        // throttleFirst lets one tap per second through, so a quick double tap opens the profile
        // once.
        RxView.clicks(holder.getView(R.id.iv_headpic)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { PersonalCenterFragment.startToPersonalCenter(mContext, data.user) }
        // tv_right reports the delete action and rl_left the row itself, both with the position
        // captured at bind time.
        holder.getView<View>(R.id.tv_right).setOnClickListener { swipeItemClickListener?.onRightClick(position) }
        holder.getView<View>(R.id.rl_left).setOnClickListener { swipeItemClickListener?.onLeftClick(position) }
    }

    fun setOnSwipeItemClickListener(listener: MessageAdapterV2.OnSwipeItemClickListener) {
        this.swipeItemClickListener = listener
    }

    fun setOnCommentBtClickLisener(listener: OnCommentBtClickLisener) {
        this.commentBtClickLisener = listener
    }

    fun setCommentEnable(commentEnable: Boolean) {
        this.commentEnable = commentEnable
    }

    interface OnCommentBtClickLisener {
        fun onCommentBtClick(position: Int)

        fun onCommentBtLongClick(position: Int)
    }
}
