/*
 * Gives Dagger the view passed in at construction so the presenter's constructor can be injected.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import dagger.Module
import dagger.Provides

@Module
class ShoppingCartOrderPresenterModule(private val view: ShoppingCartOrderContract.View) {

    @Provides
    fun provideView(): ShoppingCartOrderContract.View {
        return view
    }

}
