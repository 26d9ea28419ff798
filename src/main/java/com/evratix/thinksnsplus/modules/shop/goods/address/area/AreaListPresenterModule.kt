/*
 * Dagger module that provides the area list view it was constructed with.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area

import dagger.Module
import dagger.Provides

@Module
class AreaListPresenterModule(val view: AreaListContract.View) {
    @Provides
    fun provideView(): AreaListContract.View = view
}
