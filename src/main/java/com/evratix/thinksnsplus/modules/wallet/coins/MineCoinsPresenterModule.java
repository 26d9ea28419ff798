/*
 * Holds the coins screen's view and gives it to Dagger as MineIntegrationContract.View; a null
 * view fails only when the presenter is built, at the factory's non-null check.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineCoinsPresenterModule {
    private final MineIntegrationContract.View mView;

    public MineCoinsPresenterModule(MineIntegrationContract.View view) {
        this.mView = view;
    }

    @Provides
    MineIntegrationContract.View provideContractView() {
        return mView;
    }
}
