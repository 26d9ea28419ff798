/*
 * Supplies a MineIntegrationContract.View by asking the held MineIntegrationPresenterModule on
 * each get call, so it returns whatever the module provides at that moment.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineIntegrationPresenterModule_ProvideContractView$app_releaseFactory implements Factory<MineIntegrationContract.View> {
    public final MineIntegrationPresenterModule module;

    public MineIntegrationPresenterModule_ProvideContractView$app_releaseFactory(MineIntegrationPresenterModule module) {
        this.module = module;
    }

    @Override
    public MineIntegrationContract.View get() {
        // If provideContractView returns null, this throws NullPointerException with this message,
        // so the presenter constructor never receives null.
        return Preconditions.checkNotNull(
                module.provideContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Stores the module unchecked. The component builder is what makes sure it is present.
     */
    public static Factory<MineIntegrationContract.View> create(MineIntegrationPresenterModule module) {
        return new MineIntegrationPresenterModule_ProvideContractView$app_releaseFactory(module);
    }
}
