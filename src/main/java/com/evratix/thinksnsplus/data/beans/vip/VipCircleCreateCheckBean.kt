/*
 * A fresh instance has hidden false and created zero, so by default the private-circle entry is
 * shown.
 */
package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * The server's answer on creating a private circle: whether the entry is hidden for the user (its
 * tier gives no private circles, or it has created as many as the tier allows), and how many it
 * has created.
 */
class VipCircleCreateCheckBean : Serializable {
    var hidden: Boolean = false
    var created: Int = 0
}
