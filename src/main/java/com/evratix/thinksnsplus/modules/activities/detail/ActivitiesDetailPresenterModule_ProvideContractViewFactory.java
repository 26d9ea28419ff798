/*
 * Supplies the activity-detail contract view by calling the presenter module's provideContractView
 * on each get.
 */
package com.evratix.thinksnsplus.modules.activities.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivitiesDetailPresenterModule_ProvideContractViewFactory implements Factory<ActivitiesDetailContract.View> {
    public final ActivitiesDetailPresenterModule module;

    public ActivitiesDetailPresenterModule_ProvideContractViewFactory (ActivitiesDetailPresenterModule module) {
        this.module = module;
    }

    public static Factory<ActivitiesDetailContract.View> create(ActivitiesDetailPresenterModule module) {
        return new ActivitiesDetailPresenterModule_ProvideContractViewFactory(module);
    }

    @Override
    public ActivitiesDetailContract.View get() {
        // A null from the module becomes a NullPointerException with this message, so the
        // presenter is never built around a missing view.
        return Preconditions.checkNotNull(this.module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
