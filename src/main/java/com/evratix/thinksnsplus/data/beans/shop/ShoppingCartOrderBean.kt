/*
 * Holds one shopping cart entry with its goods, chosen option and quantity, as a parcelable list
 * item.
 */
package com.evratix.thinksnsplus.data.beans.shop

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize

/**
 * Defaults make a new entry one unit, not yet selected.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingCartOrderBean(
        var id: Int = 0,
        var user_id: Int = 0,
        var commodity_id: Int = 0,
        var quantity: Int = 1,
        var commodity_option: String? = null,
        var commodity: GoodsBean? = null,
        var choosed: Boolean = false// 是否处于选中状态

) : BaseListBean(), Parcelable
