package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A delivery address of the user.
 */
@Parcelize
data class GoodsAddressBean(
        var id: Long = 0,
        var name: String? = null,
        var phone: String? = null,
        var province: String? = null,
        var city: String? = null,
        var county: String? = null,
        var detail: String? = null,
        var postcode: String? = null,
        @com.google.gson.annotations.SerializedName("is_default")
        var isIs_default: Boolean = false,
        /** The place's point, when it was chosen on the map (events). */
        val latLonPoint: com.amap.api.services.core.LatLonPoint? = null
) : Parcelable
