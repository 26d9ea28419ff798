/*
 * Supplies the view passed to its constructor wherever Dagger injects ShoppingCartContract.View.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import dagger.Module
import dagger.Provides

@Module
class ShoppingCartModule(
        /**
         * MVPView
         */
        val mView: ShoppingCartContract.View) {

    @Provides
    fun provideView(): ShoppingCartContract.View {
        return mView
    }
}
