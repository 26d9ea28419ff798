/*
 * All three fields are nullable and start as null, so readers must check them before use.
 */
package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * A user's membership as the server sends it: the tier ("low" or "middle"), its name and when it
 * ends (UTC).
 */
class UserVipBean : Serializable {
    var level: String? = null
    var name: String? = null
    var end_time: String? = null
}
