/*
 * Dagger module that provides the given fragment as QAListContract.View for QAListPresenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.qa.list

import dagger.Module
import dagger.Provides

@Module
class QAListPresenterModule(mContract: QAListContract.View) {


    var contract: QAListContract.View = mContract


    @Provides
    fun provideContract(): QAListContract.View {
        return contract
    }
}
