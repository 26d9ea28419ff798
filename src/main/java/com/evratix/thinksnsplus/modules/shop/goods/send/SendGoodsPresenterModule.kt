/*
 * Gives Dagger the view this module was built with, so the presenter's constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import dagger.Module
import dagger.Provides

@Module
class SendGoodsPresenterModule(private val mView: SendGoodsContract.View) {
    @Provides
    @JvmName("provideContractView\$app_release")
    fun provideContractView(): SendGoodsContract.View = mView
}
