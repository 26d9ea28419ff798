/*
 * Every field starts with a non-null default: empty level and name, false flags, zero circles and
 * an empty duration list.
 */
package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * A VIP tier ("low" or "middle") of the server's VIP config: its name, whether it is sold, its
 * durations, and how many private circles its members may create.
 */
class VipCardBean : Serializable {
    var level: String = ""
    var name: String = ""
    var enable: Boolean = false
    var createPrivateTopic: Boolean = false
    var topic_num: Int = 0
    var setting: ArrayList<VipCostBean> = ArrayList()
}
