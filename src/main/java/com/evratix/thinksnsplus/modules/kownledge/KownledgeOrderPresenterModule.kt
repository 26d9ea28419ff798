/*
 * Gives the Dagger graph the knowledge-order view passed in, for injecting the presenter that
 * works against it.
 */
package com.evratix.thinksnsplus.modules.kownledge

import com.evratix.thinksnsplus.modules.kownledge.order.KownledgeOrderContract
import dagger.Module
import dagger.Provides

@Module
class KownledgeOrderPresenterModule(private val mView: KownledgeOrderContract.View) {
    @Provides
    fun provideContractView(): KownledgeOrderContract.View = mView
}
