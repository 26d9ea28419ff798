/*
 * Supplies the address list view given at construction, so the presenter's injected constructor
 * can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import dagger.Module
import dagger.Provides

@Module
class GoodsAddressListPresenterModule(private val mView: GoodsAddressListContract.View) {
    @Provides
    fun provideContractView(): GoodsAddressListContract.View = mView
}
