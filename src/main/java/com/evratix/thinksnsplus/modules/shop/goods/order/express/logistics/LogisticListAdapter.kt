/*
 * Binds each tracking entry to a row of the given layout, showing its content and time text. The
 * list belongs to the caller and is shown in the order given.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/** The tracking entries of one shipment, newest first as the server sends them. */
class LogisticListAdapter(context: Context?, layoutId: Int, datas: List<ExpressDetailBean>) : CommonAdapter<ExpressDetailBean>(context, layoutId, datas) {
    /**
     * The layout must hold tv_express_content and tv_express_time, and both texts are set on every
     * bind.
     */
    override fun convert(holder: ViewHolder, data: ExpressDetailBean, position: Int) {
        holder.setText(R.id.tv_express_content, data.content)
        holder.setText(R.id.tv_express_time, data.time)
    }
}
