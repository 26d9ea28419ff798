/*
 * Dagger module that supplies the View given at construction, which is the fragment the activity
 * passes in.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail

import dagger.Module
import dagger.Provides

@Module
class EditGoodsDetailPresenterModule(private val view: EditGoodsDetailContract.View) {
    @Provides
    fun provideView(): EditGoodsDetailContract.View {
        return view
    }
}
