/*
 * Holds the view given at construction and returns it whenever the register presenter asks for its
 * contract view. RegisterActivity passes its container fragment here.
 */
package com.evratix.thinksnsplus.modules.register;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the register screen's view to its presenter.
 */
@Module
public class RegisterPresenterModule {
    private final RegisterContract.View mView;

    public RegisterPresenterModule(RegisterContract.View view) {
        this.mView = view;
    }

    @Provides
    public RegisterContract.View provideRegisterContractView() {
        return mView;
    }
}
