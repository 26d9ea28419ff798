/*
 * Fills the cards of a two-column goods grid. The constructor works out the item width once from
 * the screen width, and convert uses it both to fit the title and to size the cover image. For
 * each goods item, convert sets the side margins for its column and shows either a buy-condition
 * panel with its action button or a done label. It then writes a title with room kept for a brand
 * tag, the price or the member price with its saving, the score and the market price, and loads
 * the image. Taps on the condition button reach the listener passed to
 * setOnDoConditionButtonClickLisenler, and they do nothing until one is set.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.textview.CustomEmojiTextView
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TextViewUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class GoodsListAdapter: CommonAdapter<GoodsBean> {


    private var conditionButtonListener:OnDoConditionButtonClickLisenler? = null
    /**
     * Set once in the constructor; when false, convert leaves the item margins untouched.
     */
    val needMargin:Boolean //是否需要两边留 margin
    var showBrandTag = true //是否显示品牌
    /** The shop home's category tab shows the brand tags; its brand tab (one brand) doesn't. */
    var isClassify: Boolean
        get() = showBrandTag
        set(value) {
            showBrandTag = value
        }

    /**
     * Read from spacing_mid in the constructor; it is the gap between and beside the two columns.
     */
    var spacing: Int = 0//左右边距
    var itemWidth: Int = 0


    constructor(context: Context, datas: List<GoodsBean>, neeedMargin:Boolean = false) : super(context, R.layout.item_goods_list, datas){
        this.needMargin = neeedMargin
        spacing  = context.resources.getDimensionPixelOffset(R.dimen.spacing_mid)
        // Two columns share the width left after three gaps; for example, a 1080 px screen with
        // spacing 30 gives (1080 - 90) / 2 = 495.
        itemWidth = (DeviceUtils.getScreenWidth(context) - spacing * 3) / 2
    }

   /**
     * 是否是两边都留 margin
     */
    fun isNeedMargin(): Boolean {
        return needMargin
    }

    fun setOnDoConditionButtonClickLisenler(l: OnDoConditionButtonClickLisenler) {
        conditionButtonListener = l
    }

    override fun convert(holder: ViewHolder, data: GoodsBean, i: Int) {
        // The position's parity picks the column: even positions get half a gap on the left and a
        // full gap on the right, odd positions the reverse.
        if (needMargin){
            // 设置商品间隙
            if (i % 2 == 0) {
                var params: RecyclerView.LayoutParams = holder?.convertView?.layoutParams as RecyclerView.LayoutParams
                params?.setMargins(spacing/2, 0, spacing, 0)
            }else {
                var params = holder?.convertView?.layoutParams as RecyclerView.LayoutParams
                params?.setMargins(spacing, 0, spacing/2, 0)
            }
        }

        // 获取购买条件
        if (!ShopUtils.checkGoodsConditionShow(data)){
            holder?.setVisible(R.id.rl_condition, View.GONE)
            // With the panel hidden, the done label shows only if the goods has some
            // buy_conditions at all.
            holder?.setVisible(R.id.tv_done_condition, if (data?.buy_conditions == null) View.GONE else View.VISIBLE)
        }else {
            val bulyConditionTip = ShopUtils.getBuyGoodsConditionTip(holder?.convertView?.context!!, data)
            holder?.setVisible(R.id.rl_condition, View.VISIBLE)
            holder.setText(R.id.tv_condition, bulyConditionTip)
            // 获取通过条件后的文案
            holder.setText(R.id.tv_condition_done, ShopUtils.getBuyGoodsConditionHadDoneTip(holder.convertView.context, data))
            holder.setVisible(R.id.tv_done_condition, View.GONE)
            // The first non-null condition in this order picks the button text. Shared commodities
            // and shared topics use the same label, and so do topic feeds and topics. If none is
            // set, the button keeps whatever text the view already held.
            if (data?.buy_conditions != null){
                if (data?.buy_conditions!!.checkin != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_checkIn)
                } else if(data?.buy_conditions!!.comments != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_dynamic_comment)
                } else if(data?.buy_conditions!!.invite_users != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_invite_user)
                } else if(data?.buy_conditions!!.share_commodities != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_share_goods)
                } else if(data?.buy_conditions!!.share_topics != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_share_goods)
                }else if(data?.buy_conditions!!.topic_feeds != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_create)
                } else if(data?.buy_conditions!!.topics != null) {
                    holder.setText(R.id.tv_do_condition, R.string.go_create)
                }
            }
        }

        // 去完成条件按钮的点击
        RxView.clicks(holder?.getView<View>(R.id.tv_do_condition)!!)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                if (data.buy_conditions != null){
                    conditionButtonListener?.onDoConditionClicked(holder.getImageViwe(R.id.iv_goods_pic), data)
                }
            }) { throwable -> throwable.printStackTrace() }


        var tvGoodsName =  holder?.getView<CustomEmojiTextView>(R.id.tv_goods_name)

        var goodsTitle = data.title
        if(showBrandTag && data.brand != null) {
            holder?.setVisible(R.id.tv_item_brand_tag, View.VISIBLE)
            // The format text is put before the title so the title starts after the brand tag, and
            // the truncation below counts these characters as well.
            val brandRoom = holder?.convertView!!.resources.getString(R.string.goods_item_brand_tag_format)
            goodsTitle = brandRoom + goodsTitle
            // the tag covers the blank room kept for it on the title's first line, less the trailing gap
            val tag = holder.getView<View>(R.id.tv_item_brand_tag)
            tag.layoutParams = tag.layoutParams.apply { width = Math.ceil(tvGoodsName!!.paint.measureText(brandRoom.trimEnd(' ')).toDouble()).toInt(); height = tvGoodsName.lineHeight }
        }else {
            holder?.setVisible(R.id.tv_item_brand_tag, View.GONE)
        }
        val textView = tvGoodsName!!
        val paint = textView.paint
        // Estimates how many characters fit on one line, using the item width minus spacing_normal
        // padding on both sides.
        val lineMaxWords = TextViewUtils.getLineMaxNumber(goodsTitle, paint,
            itemWidth - context.resources.getDimensionPixelOffset(R.dimen.spacing_normal) * 2)
        // Allows full lines for all but the last, plus LINE_HEIGHT_RATIO of the last line. With
        // maxLines 2 and 10 characters per line, that gives (1 + 0.6) * 10 = 16, so a 20-character
        // title becomes its first 16 characters plus an ellipsis. A result of 0 or less turns
        // truncation off.
        val maxWords = ((textView.maxLines - 1 + LINE_HEIGHT_RATIO) * lineMaxWords).toInt()
        if (maxWords > 0
            && goodsTitle.length > maxWords) {
            textView.text = goodsTitle.subSequence(0, maxWords).toString() + context.getString(R.string.ellipsis)
        } else {
            textView.text = goodsTitle
        }

        // 有省钱金额时显示会员价，否则显示商品价格
        val saveMoneyText = getSaveMoneyText(data)
        var viewText = data.price
        if (saveMoneyText == null){
            // 没有省钱
            holder?.setVisible(R.id.ll_save_money, View.GONE)
        }else {
            holder?.setVisible(R.id.ll_save_money, View.VISIBLE)
            holder?.setText(R.id.tv_save_money_price, saveMoneyText)
            // Only member goods have a saving, and for them the shown price is extra.mine instead
            // of price.
            viewText = data.extra.mine
        }

        // A zero price is drawn in colorW3 and any other price in the shop money colour.
        holder?.setTextColor(R.id.tv_goods_price, ContextCompat.getColor(mContext, if (viewText == 0L) R.color.colorW3 else R.color.colorShopMoney))
        holder?.setText(R.id.tv_goods_price, ShopUtils.convertPriceDisplay(mContext, viewText))

        // 商品显示积分
        if (data.score > 0L) {
            holder?.setVisible(R.id.tv_goods_gold, View.VISIBLE)
            holder?.setVisible(R.id.tv_goods_gold_add, View.VISIBLE)
            holder?.setVisible(R.id.tv_goods_gold_name, View.VISIBLE)

            holder?.setText(R.id.tv_goods_gold, "" + data.score)
            holder?.setText(R.id.tv_goods_gold_name, SystemRepository.getGoldName(context!!.applicationContext))
        }else {
            // INVISIBLE rather than GONE keeps the score row's space, so cards with and without a
            // score stay the same height.
            holder?.setVisible(R.id.tv_goods_gold, View.INVISIBLE)
            holder?.setVisible(R.id.tv_goods_gold_add, View.INVISIBLE)
            holder?.setVisible(R.id.tv_goods_gold_name, View.INVISIBLE)
        }
        holder?.setText(R.id.tv_market_prcie, mContext.getString(R.string.goods_origin_format, ShopUtils.convertPriceToStr(mContext, data.market_price)))


        var imageUrl:String? = null
        // Only the first photo is used, with a resize URL for an itemWidth by itemWidth square.
        if (data.photos != null && data.photos.isNotEmpty())
            imageUrl = ImageUtils.getImageResizeUrl(data.photos.get(0)!!.image.vendor, data.photos.get(0)!!.image.url, itemWidth, itemWidth, 100)
        // Without a photo, an empty string is passed to the default loader.
        ImageUtils.loadImageDefault(holder!!.getImageViwe(R.id.iv_goods_pic), if (TextUtils.isEmpty(imageUrl)) "" else imageUrl);
    }

    /**
     * 获取省钱金额
     */
    private fun getSaveMoneyText(shopGoods: GoodsBean): String? {
        var price:Long? = null
        if ("member" .equals(shopGoods.type)) {
            price = shopGoods.market_price - shopGoods?.extra?.mine!! ?: 0L
            if (price < 0) {
                price = 0
            }
        } else {
            return null
        }
        return ShopUtils.convertPriceToStr(mContext, price)
    }

    /**
     * Implemented by the screen to act on the goods' buy condition. It is called only when
     * buy_conditions is non-null.
     */
    interface OnDoConditionButtonClickLisenler{
        fun onDoConditionClicked(view: ImageView, data:GoodsBean)
    }

    companion object {
        /**
         * 商品名称最后一行允许显示的字数比例
         */
        const val LINE_HEIGHT_RATIO = 0.6
    }
}
