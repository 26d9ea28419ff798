/*
 * Holds the contract view given at construction and returns it from its provider method, so the
 * component can pass it to the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

@Module
public class SendDynamicPresenterModule {

    public SendDynamicContract.View view;

    public SendDynamicPresenterModule(SendDynamicContract.View view) {
        this.view = view;
    }

    @Provides
    public SendDynamicContract.View provideContractView() {
        return view;
    }
}
