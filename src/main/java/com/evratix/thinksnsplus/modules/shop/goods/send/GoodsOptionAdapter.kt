/*
 * Lists goods options with their name, inventory and extra price, formatting the extra as points
 * for score goods and as yuan converted from fen for other goods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import android.content.Context
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoodsOptionAdapter(context: Context, datas: List<GoodsOptionBean>) : CommonAdapter<GoodsOptionBean>(context, R.layout.item_goods_option, datas) {
    /**
     * Call setScoreGoods before binding; the flag only changes how the extra price is formatted.
     */
    private var isScoreGoods = false

    fun setScoreGoods(isScoreGoods: Boolean) {
        this.isScoreGoods = isScoreGoods
    }

    override fun convert(holder: ViewHolder, data: GoodsOptionBean, position: Int) {
        holder.setText(R.id.tv_option_name, data.name ?: "")
        holder.setText(R.id.tv_option_inventory, data.inventory.toString())
        // A zero or negative extra shows "0" for score goods and "0.00" otherwise. A positive
        // extra shows the raw number for score goods, and for other goods the fen converted to
        // yuan inside the add-sign price format.
        val priceStr = when {
            data.extra <= 0 -> if (isScoreGoods) "0" else "0.00"
            isScoreGoods -> data.extra.toString()
            else -> holder.convertView.resources.getString(R.string.price_format_with_add, ConvertUtils.fen2yuan(data.extra.toLong()))
        }
        holder.setText(R.id.tv_option_extra, priceStr)

    }
}
