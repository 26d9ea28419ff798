/*
 * Dagger module that supplies the view it was built with wherever CreateActivitiesContract.View is
 * injected.
 */
package com.evratix.thinksnsplus.modules.activities.create

import dagger.Module
import dagger.Provides

@Module
class CreateActivitiesPresenterModule(private val mView: CreateActivitiesContract.View) {
    @Provides
    fun provideContractView(): CreateActivitiesContract.View = mView
}
