/*
 * Dagger module handing the event detail view, the activity passed in, to its presenter.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import dagger.Module
import dagger.Provides

@Module
class ActivitiesDetailPresenterModule(private val mView: ActivitiesDetailContract.View) {
    @Provides
    fun provideContractView(): ActivitiesDetailContract.View = mView
}
