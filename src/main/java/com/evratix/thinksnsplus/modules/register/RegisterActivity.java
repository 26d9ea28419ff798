/*
 * Hosts the register fragment and builds its graph. The app-wide component and a module wrapping
 * the container fragment as the view are combined, then the result injects this activity.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The register screen, opened from the log-in screen.
 */
public class RegisterActivity extends TSActivity<RegisterPresenter, RegisterFragment> {

    @Override
    public void componentInject() {
        DaggerRegisterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .registerPresenterModule(new RegisterPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public RegisterFragment getFragment() {
        // Each call creates a new fragment with no arguments.
        return RegisterFragment.newInstance();
    }
}
