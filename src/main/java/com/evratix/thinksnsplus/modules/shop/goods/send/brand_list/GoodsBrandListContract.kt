/*
 * Binds the brand list's view and presenter to the shared list interfaces with BrandBean as the
 * item; neither adds a method.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.BrandBean

interface GoodsBrandListContract {
    interface View : ITSListView<BrandBean, Presenter>

    interface Presenter : ITSListPresenter<BrandBean>
}
