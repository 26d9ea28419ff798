/*
 * Dagger module supplying the events list view passed in to its presenter.
 */
package com.evratix.thinksnsplus.modules.activities.list

import dagger.Module
import dagger.Provides

@Module
class ActivitiesPresenterModule(private val mView: ActivitiesListContract.View) {
    @Provides
    fun provideView(): ActivitiesListContract.View = mView
}
