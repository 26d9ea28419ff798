/*
 * A Dagger module that hands the order list's contract view, given at construction, to its graph.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import dagger.Module
import dagger.Provides

@Module
class GoodsOrderMsgListPresenterModule(private val mView: GoodsOrderMsgListContract.View) {
    @Provides
    fun provideContractView(): GoodsOrderMsgListContract.View = mView
}
