/*
 * Checkout request body holding the ordered goods plus optional payment method, balance, remark
 * and address.
 */
package com.evratix.thinksnsplus.data.beans.shop

import java.util.ArrayList

data class ShoppingCartRequestBean(
        var commodities: ArrayList<GoodsRequestBean> = arrayListOf(),
        var pay_method: String? = null,
        var pay_balance: Int? = null,
        var user_remark: String? = null,
        var address_id: Int? = null
)
