/*
 * Holds the view the screen passes in and provides it to Dagger, which uses it to construct
 * LoginPresenter.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the log-in screen's view to its presenter.
 */
@Module
public class LoginPresenterModule {
    private final LoginContract.View mView;

    public LoginPresenterModule(LoginContract.View view) {
        this.mView = view;
    }

    @Provides
    public LoginContract.View provideLoginContractView() {
        return mView;
    }
}
