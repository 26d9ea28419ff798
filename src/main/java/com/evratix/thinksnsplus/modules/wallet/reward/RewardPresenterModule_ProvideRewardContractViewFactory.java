/*
 * Supplies the RewardContract.View from a RewardPresenterModule, asking the module again on every
 * get().
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardPresenterModule_ProvideRewardContractViewFactory implements Factory<RewardContract.View> {
    public final RewardPresenterModule module;

    public RewardPresenterModule_ProvideRewardContractViewFactory(RewardPresenterModule module) {
        this.module = module;
    }

    @Override
    public RewardContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying the quoted
        // message.
        return Preconditions.checkNotNull(
                module.provideRewardContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RewardContract.View> create(RewardPresenterModule module) {
        return new RewardPresenterModule_ProvideRewardContractViewFactory(module);
    }

    /**
     * Calls the module directly and skips that null check.
     */
    public static RewardContract.View provideView(RewardPresenterModule instance) {
        return instance.provideRewardContractView();
    }
}
