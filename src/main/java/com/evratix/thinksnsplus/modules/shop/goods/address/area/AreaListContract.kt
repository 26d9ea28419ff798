/*
 * Fixes the contract of the area list: the view exposes currenChooseAddressBean and currenLevel
 * for the presenter to read and takes loaded items through initAreadData, while the presenter
 * loads them with getLocalAreaData.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.BaseAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean

interface AreaListContract {
    interface View : ITSListView<BaseAddressBean, Presenter> {
        val currenChooseAddressBean: GoodsAddressBean
        val currenLevel: Int
        fun initAreadData(datas: List<BaseAddressBean>?)
    }

    interface Presenter : ITSListPresenter<BaseAddressBean> {
        fun getLocalAreaData()
    }
}
