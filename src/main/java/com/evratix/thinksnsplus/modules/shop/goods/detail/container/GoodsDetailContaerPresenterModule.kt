/*
 * Supplies the detail view given at construction, so the presenter's constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import dagger.Module
import dagger.Provides

@Module
class GoodsDetailContaerPresenterModule(private val mView: GoodsDetailContanerContract.View) {
    @Provides
    fun provideView(): GoodsDetailContanerContract.View = mView
}
