/*
 * Supplies the goods list view given at construction for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val mView: GoodsListContract.View) {
    @Provides
    fun provideView(): GoodsListContract.View = mView
}
