/*
 * Carries the list of cart entry ids to remove in one request.
 */
package com.evratix.thinksnsplus.data.beans.shop

import java.util.ArrayList

data class ShoppingCartDeleteMultipleRequestBean(
        var shopping_cart_ids : ArrayList<Int> = arrayListOf()
)
