/*
 * Supplies the address screen's contract view by asking the presenter module for it on every get
 * call, so the view is whatever the module was built with.
 */
package com.evratix.thinksnsplus.modules.activities.create.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseActivitiesAddressPresenterModule_ProvideContractView$app_releaseFactory implements Factory<ChooseActivitiesAddressContract.View> {
    public final ChooseActivitiesAddressPresenterModule module;

    public ChooseActivitiesAddressPresenterModule_ProvideContractView$app_releaseFactory(ChooseActivitiesAddressPresenterModule module) {
        this.module = module;
    }

    public static Factory<ChooseActivitiesAddressContract.View> create(ChooseActivitiesAddressPresenterModule module) {
        return new ChooseActivitiesAddressPresenterModule_ProvideContractView$app_releaseFactory(module);
    }

    @Override
    public ChooseActivitiesAddressContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message, instead of reaching the presenter constructor.
        return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
