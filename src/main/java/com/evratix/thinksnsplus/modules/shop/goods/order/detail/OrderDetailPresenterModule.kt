/*
 * Supplies the view given at construction as OrderDetailContract.View for the presenter's injected
 * constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import dagger.Module
import dagger.Provides

@Module
class OrderDetailPresenterModule(private val mView: OrderDetailContract.View) {
    @Provides
    fun provideView(): OrderDetailContract.View {
        return mView
    }
}
