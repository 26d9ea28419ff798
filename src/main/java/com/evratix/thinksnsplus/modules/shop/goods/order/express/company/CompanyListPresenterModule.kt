/*
 * Dagger module that supplies the fragment as the CompanyListContract.View required by
 * CompanyListPresenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.company

import dagger.Module
import dagger.Provides

@Module
class CompanyListPresenterModule {
    private val mView: CompanyListContract.View

    constructor(view: CompanyListContract.View) {
        mView = view
    }

    @Provides
    fun provideView(): CompanyListContract.View {
        return mView
    }
}
