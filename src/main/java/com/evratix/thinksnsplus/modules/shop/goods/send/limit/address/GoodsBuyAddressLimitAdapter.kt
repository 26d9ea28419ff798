/*
 * Binds each region name as the text of a plain TextView cell. GoodsBuyAddressLimitFragment uses
 * this one class for both of its grids, and the two differ only in text colour.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit.address

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evratix.thinksnsplus.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GoodsBuyAddressLimitAdapter(
        context: Context,
        datas: ArrayList<String>,
        val textColor: Int = R.color.important_for_content)
    : CommonAdapter<String>(context, R.layout.item_goods_address_limit, datas) {

    override fun convert(holder: ViewHolder, data: String, position: Int) {
        (holder.itemView as TextView).let {
            it.text = data
            // textColor is a colour resource id, resolved against the view's context on every
            // bind. The cast above needs the root of item_goods_address_limit to be a TextView.
            it.setTextColor(ContextCompat.getColor(it.context, textColor))
        }
    }
}
