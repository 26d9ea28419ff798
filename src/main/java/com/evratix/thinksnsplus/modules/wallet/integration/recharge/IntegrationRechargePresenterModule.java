/*
 * Gives Dagger the one object the points screen's component cannot build itself, the view, so the
 * presenter's constructor can receive it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRechargePresenterModule {
    private final IntegrationRechargeContract.View mView;

    public IntegrationRechargePresenterModule(IntegrationRechargeContract.View view) {
        this.mView = view;
    }

    @Provides
    IntegrationRechargeContract.View provideContractView() {
        return mView;
    }
}
