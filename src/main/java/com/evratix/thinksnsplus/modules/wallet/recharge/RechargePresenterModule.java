/*
 * Dagger module that hands the view it was built with to anything in the graph needing
 * RechargeContract.View.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargePresenterModule {
    private final RechargeContract.View mView;

    public RechargePresenterModule(RechargeContract.View view) {
        this.mView = view;
    }

    @Provides
    RechargeContract.View provideRechargeContractView() {
        return mView;
    }
}
