/*
 * Dagger module supplying the address chooser's view, the activity passed in, to its presenter.
 */
package com.evratix.thinksnsplus.modules.activities.create.address

import dagger.Module
import dagger.Provides

@Module
class ChooseActivitiesAddressPresenterModule(private val mView: ChooseActivitiesAddressContract.View) {
    @Provides
    fun provideContractView(): ChooseActivitiesAddressContract.View = mView
}
