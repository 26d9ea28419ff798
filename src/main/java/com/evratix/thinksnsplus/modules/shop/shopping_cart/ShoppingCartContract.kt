/*
 * The view owns the cart lines and the default address; the presenter loads and changes them and
 * answers through the view's update calls.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean

/**
 * The cart: its lines above, the recommended goods (the list) below.
 */
interface ShoppingCartContract {
    interface View : ITSListView<GoodsBean, Presenter> {
        val defaultAddress: GoodsAddressBean?

        fun getShoppingCartListData(): MutableList<ShoppingCartOrderBean>

        /**
         * The given lines replace the ones the view holds.
         */
        fun updateShoppingCardData(data: MutableList<ShoppingCartOrderBean>)

        fun updateGoodsNumSuccess()

        fun deleteChoosedSuccess()

        fun updateAddressUI(bean: GoodsAddressBean?, isLoadMore: Boolean)
    }

    interface Presenter : ITSListPresenter<GoodsBean> {
        fun requestShoppingCartData()

        /**
         * num is the line's new quantity, not a step; the fragment passes the current quantity
         * plus or minus one.
         */
        fun updateGoodsNum(num: Int, position: Int)

        fun deleteChoosed()

        fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap?, position: Int)
    }
}
