/*
 * Dagger module that supplies the view given to its constructor, so the presenter's @Inject
 * constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics

import dagger.Module
import dagger.Provides

@Module
class LogisticListPresenterModule(private val mView: LogisticListContract.View) {

    @Provides
    fun getView(): LogisticListContract.View = mView

}
