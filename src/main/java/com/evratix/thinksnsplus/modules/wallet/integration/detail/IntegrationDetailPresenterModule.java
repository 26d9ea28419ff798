/*
 * Dagger module that hands the bill list's view to IntegrationDetailPresenter's injected
 * constructor; the view is fixed when the module is built.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationDetailPresenterModule {
    private final IntegrationDetailContract.View mView;

    public IntegrationDetailPresenterModule(IntegrationDetailContract.View view) {
        this.mView = view;
    }

    @Provides
    IntegrationDetailContract.View provideContractView() {
        return mView;
    }
}
