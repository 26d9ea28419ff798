/*
 * A Dagger module that carries one contract view into the express input graph, so each fragment
 * builds its own module around itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import dagger.Module
import dagger.Provides

@Module
class ExpressInputPresenterModule(private val mView: ExpressInputContract.View) {

    /**
     * Hands the view given at construction to the graph, so one module instance serves one view.
     */
    @Provides
    fun getView(): ExpressInputContract.View = mView

}
