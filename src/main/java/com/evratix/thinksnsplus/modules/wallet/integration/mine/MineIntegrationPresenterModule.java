/*
 * Dagger module that hands the points page fragment to MineIntegrationPresenter's injected
 * constructor; the view is fixed when the module is built.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.Module;
import dagger.Provides;

@Module
public class MineIntegrationPresenterModule {
    private final MineIntegrationContract.View mView;

    public MineIntegrationPresenterModule(MineIntegrationContract.View view) {
        this.mView = view;
    }

    @Provides
    MineIntegrationContract.View provideContractView() {
        return mView;
    }
}
