/*
 * Holds an option's name plus its extra and inventory integers, both Parcelable (via @Parcelize)
 * and Serializable.
 */
package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class GoodsOptionBean(
        var extra: Int = 0,
        var inventory: Int = 0,
        var name:String?=null
) : Parcelable,Serializable
