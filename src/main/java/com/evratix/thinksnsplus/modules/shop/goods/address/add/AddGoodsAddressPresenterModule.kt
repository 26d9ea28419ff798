/*
 * A Dagger module that supplies the given add-address view wherever the contract's View type is
 * injected.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import dagger.Module
import dagger.Provides

@Module
class AddGoodsAddressPresenterModule(private val mView: AddGoodsAddressContract.View) {

    @Provides
    fun provideView(): AddGoodsAddressContract.View = mView
}
