/*
 * Gives Dagger the brand list view it was built with, for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import dagger.Module
import dagger.Provides

@Module
class GoodsBrandListPresenterModule(private val mView: GoodsBrandListContract.View) {
    @Provides
    fun provideView(): GoodsBrandListContract.View = mView
}
