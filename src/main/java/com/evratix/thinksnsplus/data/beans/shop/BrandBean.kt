/*
 * Plain Parcelable brand record with an id, name, description and two optional avatars.
 */
package com.evratix.thinksnsplus.data.beans.shop

import android.annotation.SuppressLint
import com.evratix.baseproject.base.Avatar
import com.evratix.baseproject.base.BaseListBean
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandBean(
        var id: Int = 0,
        var name: String = "",
        var desc: String = "",
        var avatar: Avatar? = null,
        var sub_avatar: Avatar? = null
) : BaseListBean()
