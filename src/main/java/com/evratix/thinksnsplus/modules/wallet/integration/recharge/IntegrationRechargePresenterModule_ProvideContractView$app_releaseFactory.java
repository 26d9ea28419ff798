/*
 * Turns the module's provideContractView into the Factory that the presenter factory needs for its
 * view argument, and rejects a null view from the module.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's provideContractView method as a Factory. It adds no caching, so
 * every get() calls the module again.
 */
public final class IntegrationRechargePresenterModule_ProvideContractView$app_releaseFactory
        implements Factory<IntegrationRechargeContract.View> {
    /**
     * The same module object that was given to the component Builder; the factory never replaces
     * it.
     */
    private final IntegrationRechargePresenterModule module;

    public IntegrationRechargePresenterModule_ProvideContractView$app_releaseFactory(
            IntegrationRechargePresenterModule module) {
        this.module = module;
    }

    public static Factory<IntegrationRechargeContract.View> create(
            IntegrationRechargePresenterModule module) {
        return new IntegrationRechargePresenterModule_ProvideContractView$app_releaseFactory(module);
    }

    @Override
    public IntegrationRechargeContract.View get() {
        // A null from provideContractView becomes a NullPointerException with this message, so the
        // presenter constructor never receives a null view.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
