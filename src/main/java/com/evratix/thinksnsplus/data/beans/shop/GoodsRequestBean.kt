/*
 * Pairs a commodity id and option string with a quantity defaulting to one.
 */
package com.evratix.thinksnsplus.data.beans.shop

data class GoodsRequestBean(var commodity_id:Int=0, var quantity:Int=1,var commodity_option:String="")
