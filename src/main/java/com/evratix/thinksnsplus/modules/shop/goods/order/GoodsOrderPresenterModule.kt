/*
 * A Dagger module that supplies the view passed at construction, so GoodsOrderPresenter's injected
 * constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import dagger.Module
import dagger.Provides

@Module
class GoodsOrderPresenterModule(val mView : GoodsOrderContract.View){

    @Provides
    fun provideView(): GoodsOrderContract.View{
        return mView
    }
}
