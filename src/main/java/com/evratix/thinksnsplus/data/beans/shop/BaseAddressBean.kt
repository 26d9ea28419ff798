package com.evratix.thinksnsplus.data.beans.shop

import java.io.Serializable

/**
 * One area of the asset area.json: a province (2-digit code), city (4) or county (6) with the areas
 * under it.
 */
data class BaseAddressBean(
        var name: String = "",
        var code: String = "",
        var children: List<BaseAddressBean> = ArrayList()
) : Serializable
