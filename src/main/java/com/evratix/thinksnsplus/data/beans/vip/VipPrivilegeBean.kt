/*
 * Starts with empty text and resource id 0, which Android treats as no resource.
 */
package com.evratix.thinksnsplus.data.beans.vip

/**
 * A privilege shown on the VIP screen: its text and icon.
 */
class VipPrivilegeBean {
    var title: String = ""
    var resId: Int = 0
}
