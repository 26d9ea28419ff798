/*
 * Request body that sets a cart entry's quantity, defaulting to one unit.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class ShoppingCartUpdateRequestBean(
        var quantity: Int = 1
)
