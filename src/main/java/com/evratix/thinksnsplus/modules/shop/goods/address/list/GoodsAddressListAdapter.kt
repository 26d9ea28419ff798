/*
 * Binds each GoodsAddressBean to an item_goods_address row. Each row shows the name and phone, an
 * address joined from province, city, county and detail, and a default tag visible only for the
 * default address. Taps on the row's edit view are reported by position through the optional
 * editClickListener, which the list fragment sets to itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import rx.android.schedulers.AndroidSchedulers

class GoodsAddressListAdapter(context: Context, datas: List<GoodsAddressBean>) : CommonAdapter<GoodsAddressBean>(context, R.layout.item_goods_address, datas) {
    var editClickListener:OnEditClickLisener? = null

    override fun convert(holder: ViewHolder, data: GoodsAddressBean, position: Int) {
        holder?.setText(R.id.tv_name, data.name)
        holder?.setText(R.id.tv_phone, data.phone)
        // Empty or null parts are skipped without any separator, so province A, no city, county C
        // and detail D give ACD. The whole string is then trimmed.
        var address = ""
        if (!data.province.isNullOrEmpty()) {
            address += data.province
        }
        if (!data.city.isNullOrEmpty()) {
            address += data.city
        }
        if (!data.county.isNullOrEmpty()) {
            address += data.county
        }
        address += data.detail
        holder?.setText(R.id.tv_detail, address.trim())
        holder?.setVisible(R.id.tv_default_tag, (if (data.isIs_default) View.VISIBLE else View.GONE))
        // A click stream is subscribed each time a row is bound, and it reports the position that
        // row was bound with.
        RxView.clicks(holder.getView<android.view.View>(R.id.tv_edit))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe { aVoid->
                    editClickListener?.onEditClick(position)
                }
    }

    interface OnEditClickLisener {
        fun onEditClick(position: Int)
    }

}
