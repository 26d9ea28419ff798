/*
 * Supplies an IntegrationDetailContract.View by asking the held IntegrationDetailPresenterModule
 * on each get call, so it returns whatever the module provides at that moment.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationDetailPresenterModule_ProvideContractView$app_releaseFactory implements Factory<IntegrationDetailContract.View> {
    public final IntegrationDetailPresenterModule module;

    public IntegrationDetailPresenterModule_ProvideContractView$app_releaseFactory(IntegrationDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public IntegrationDetailContract.View get() {
        // If provideContractView returns null, this throws NullPointerException with this message
        // instead of passing null to the presenter constructor.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module without checking it. The component builder is what makes sure the
     * module is not null.
     */
    public static Factory<IntegrationDetailContract.View> create(IntegrationDetailPresenterModule module) {
        return new IntegrationDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
    }
}
