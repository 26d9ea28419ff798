/*
 * Hosts the change-password fragment and builds its dependency graph. It hands the app-wide
 * component and the hosted fragment, as the presenter's view, to the component, then injects this
 * activity.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Changes the logged-in user's password.
 */
public class ChangePasswordActivity extends TSActivity<ChangePasswordPresenter, ChangePasswordFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    public void componentInject() {
        // The presenter module captures mContanierFragment as the view, so the injected presenter
        // reports to the fragment this activity hosts.
        DaggerChangePasswordComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new ChangePasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public ChangePasswordFragment getFragment() {
        return new ChangePasswordFragment();
    }
}
