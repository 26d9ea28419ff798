/*
 * Two boolean flags, status and is_original, both false unless set.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class MerchantInfoCheckBean(
        var status: Boolean = false,
        var is_original: Boolean = false
)
