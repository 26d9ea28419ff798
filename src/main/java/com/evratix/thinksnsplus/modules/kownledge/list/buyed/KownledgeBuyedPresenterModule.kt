/*
 * Dagger module that supplies the view given at construction to whatever needs
 * KownledgeBuyedContract.View.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed

import dagger.Module
import dagger.Provides

@Module
class KownledgeBuyedPresenterModule(private val mView: KownledgeBuyedContract.View) {
    @Provides
    fun provideView(): KownledgeBuyedContract.View {
        return mView
    }

}
