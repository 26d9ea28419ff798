/*
 * Defines the view and presenter contract for ordering goods. The presenter loads addresses and
 * places the order. The view shows the default address, refreshes the pay button, reports the
 * original-price choice and shows the reading, purchase-limit and pay-result pop-ups.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

interface GoodsOrderContract {
    interface View : IBaseView<Presenter> {
        fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>)
        fun updatePayButtonState()
        fun checkIsBuyOrigin(): Boolean
        fun getCurrentActivity(): Activity
        fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener)
        fun showGoodsBuyLimitPop(tipStr: String)
        /**
         * errorTipStr defaults to null, so it can be omitted when there is no error text to show.
         */
        fun showPayResultPop(payTag: Int, errorTipStr: String? = null)
    }

    interface Presenter : IBaseTouristPresenter {
        fun getAddress()
        /**
         * The remark and the option default to null, so orders without a note or option need not
         * pass them. is_orig_price has no default and must always be given.
         */
        fun goPay(mPayType: String?, mGoodsBean: GoodsBean, mChooseNum: Int,
                  mGoodsAddressBean: GoodsAddressBean, userRemark: String? = null,
                  commodityOption: GoodsOptionBean? = null, is_orig_price: Boolean)
    }
}
