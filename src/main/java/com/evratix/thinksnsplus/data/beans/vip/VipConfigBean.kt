/*
 * Groups the low and middle tier cards under config, each starting as a default empty card;
 * exchange starts null and stays so until set.
 */
package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * The VIP part of the server's app config: the two tiers, and the last day (UTC) on which a
 * low-tier member may exchange the membership for the middle tier.
 */
class VipConfigBean : Serializable {
    var config: ConfigBean = ConfigBean()
    var exchange: String? = null

    class ConfigBean : Serializable {
        var low: VipCardBean = VipCardBean()
        var middle: VipCardBean = VipCardBean()
    }
}
