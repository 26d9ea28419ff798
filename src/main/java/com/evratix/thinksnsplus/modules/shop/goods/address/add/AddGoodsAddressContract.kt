/*
 * The contract between the address form and its presenter. The form sends a complete address to
 * save, or the one it is editing to delete. The presenter reports back with the saved address or a
 * loading message.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean

interface AddGoodsAddressContract {
    interface View : IBaseView<Presenter> {
        /**
         * Receives the address as saved, which the view returns to the caller.
         */
        fun creatOrupdateSuccess(data: GoodsAddressBean)
        fun showCenterLoading(message: String)
    }

    interface Presenter : IBasePresenter {
        fun submitAddress(mGoodsAddressBean: GoodsAddressBean)
        fun deleteAddress(mGoodsAddressBean: GoodsAddressBean)
    }
}
