/*
 * isPaid compares status with STATUS_PAID, so any status other than 1, including the default 0,
 * counts as unpaid; pay_data may be null.
 */
package com.evratix.thinksnsplus.data.beans.vip

import com.evratix.thinksnsplus.data.beans.WXPayInfo

/**
 * A VIP order made on the server: [status] 1 once the payment reached the server, else 0.
 */
class VipOrderBean {
    var id: Long = 0
    var status: Int = 0
    var pay_data: WXPayInfo? = null

    fun isPaid(): Boolean = status == STATUS_PAID

    companion object {
        const val STATUS_PAID = 1
    }
}
