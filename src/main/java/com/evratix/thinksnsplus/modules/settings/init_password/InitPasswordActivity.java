/*
 * Screen for setting a password when the user has none. A TSActivity hosts InitPasswordFragment,
 * and componentInject builds DaggerInitPasswordComponent from the app-wide AppComponent and a
 * module built on mContanierFragment, then injects the presenter into this activity.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 初始化密码: sets the first password of a user who has none.
 */
public class InitPasswordActivity extends TSActivity<InitPasswordPresenter, InitPasswordFragment> {

    /**
     * Starts the screen with no extras. The screen needs nothing passed in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InitPasswordActivity.class));
    }

    /**
     * A new component is built on every call, so each call produces its own presenter. The module
     * wraps mContanierFragment, which the component uses as the presenter's view.
     */
    @Override
    public void componentInject() {
        DaggerInitPasswordComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .initPasswordPresenterModule(new InitPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public InitPasswordFragment getFragment() {
        return new InitPasswordFragment();
    }
}
