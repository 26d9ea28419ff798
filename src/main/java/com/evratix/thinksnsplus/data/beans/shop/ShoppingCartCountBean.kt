/*
 * Wraps a single shopping cart count, which is zero when not set.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class ShoppingCartCountBean(
        var count: Int = 0
)
