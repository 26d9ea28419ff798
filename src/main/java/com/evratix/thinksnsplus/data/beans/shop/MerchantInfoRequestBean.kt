/*
 * Mirrors MerchantInfoBean's contact fields without user_id, with qrCode as a String.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class MerchantInfoRequestBean(
        var qrCode: String? = null,
        var weChat: String? = null,
        var phone: String? = null
)
