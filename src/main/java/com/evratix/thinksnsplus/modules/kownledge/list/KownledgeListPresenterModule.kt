/*
 * Dagger module binding the given view as the list contract's View.
 */
package com.evratix.thinksnsplus.modules.kownledge.list

import dagger.Module
import dagger.Provides

@Module
class KownledgeListPresenterModule(private val mView: KownledgeListContract.View) {
    @Provides
    fun provideView(): KownledgeListContract.View = mView
}
