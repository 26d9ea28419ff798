/*
 * Supplies the view this module was built with, so that the presenter's constructor receives
 * ActivitiesActivity.
 */
package com.evratix.thinksnsplus.modules.activities.container

import dagger.Module
import dagger.Provides

@Module
class ActivitiesContainerPresenterModule(private val mView: ActivitiesMainContract.ContainerView) {
    @Provides
    fun provideContainerView(): ActivitiesMainContract.ContainerView = mView
}
