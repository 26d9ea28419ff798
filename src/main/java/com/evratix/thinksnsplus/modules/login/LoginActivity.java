/*
 * Log-in screen: it hosts the log-in fragment and wires that fragment, through the log-in
 * component, to its presenter.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The log-in screen, where the app starts for a user who is not logged in.
 */
public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {

    @Override
    public void componentInject() {
        // The container fragment is the presenter's view, and a new LoginPresenterModule is made
        // for each injection.
        DaggerLoginComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(new LoginPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public LoginFragment getFragment() {
        return LoginFragment.newInstance();
    }
}
