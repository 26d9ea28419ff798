/*
 * Ties the address list view to its presenter only through the base list contracts, with
 * GoodsAddressBean as the item type and no members of its own.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean

interface GoodsAddressListContract {
    interface View : ITSListView<GoodsAddressBean, Presenter>

    interface Presenter : ITSListPresenter<GoodsAddressBean>
}
