/*
 * duration holds one of the three companion constants and defaults to month; price and currency
 * start at zero, and enable and choosed at false, so a new duration is unsold and unselected.
 */
package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * One duration of a VIP tier: its price (yuan), the points given with it, and whether it is sold.
 * [choosed] is the screen's selection, not the server's.
 */
class VipCostBean : Serializable {
    var duration: String = COST_MONTH
    var price: Float = 0F
    var currency: Int = 0
    var enable: Boolean = false
    var choosed: Boolean = false

    companion object {
        const val COST_MONTH = "month"
        const val COST_SEASON = "season"
        const val COST_YEAR = "year"
    }
}
