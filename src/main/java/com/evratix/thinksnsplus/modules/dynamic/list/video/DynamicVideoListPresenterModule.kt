/*
 * Dagger module that supplies the view given at construction wherever the video list contract view
 * is needed, such as the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video

import dagger.Module
import dagger.Provides

@Module
class DynamicVideoListPresenterModule(private val view: DynamicVideoListContract.View) {

    @Provides
    fun provideContractView(): DynamicVideoListContract.View = view
}
