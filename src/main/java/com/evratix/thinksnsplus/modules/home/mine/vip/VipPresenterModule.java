/*
 * Dagger module that hands the view given at construction to whatever the VIP presenter's
 * component injects as VipContract.View.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import dagger.Module;
import dagger.Provides;

@Module
public class VipPresenterModule {
    private final VipContract.View mView;

    public VipPresenterModule(VipContract.View view) {
        this.mView = view;
    }

    @Provides
    VipContract.View provideContractView() {
        return mView;
    }
}
