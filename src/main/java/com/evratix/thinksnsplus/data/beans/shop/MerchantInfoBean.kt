/*
 * A user id with nullable contact fields: a QR code Avatar, WeChat handle and phone.
 */
package com.evratix.thinksnsplus.data.beans.shop

import com.evratix.baseproject.base.Avatar

data class MerchantInfoBean(
        var user_id: Int = 0,
        var qrCode: Avatar? = null,
        var weChat: String? = null,
        var phone: String? = null
)
