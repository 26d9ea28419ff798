/*
 * Dagger module that binds the view given at construction as the detail contract's View.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import dagger.Module
import dagger.Provides

@Module
class KownledgeDetailContaerPresenterModule(private val mView: KownledgeDetailContanerContract.View) {
    @Provides
    fun provideView(): KownledgeDetailContanerContract.View = mView
}
