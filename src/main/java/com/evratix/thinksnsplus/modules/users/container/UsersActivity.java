/*
 * Hosts the suggested-users screen. TSActivity gets the container fragment from getFragment, and
 * componentInject builds a Dagger component that gives that fragment to the presenter module as
 * its view.
 */
package com.evratix.thinksnsplus.modules.users.container;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The users suggested to the logged-in user.
 */
public class UsersActivity extends TSActivity<UsersContainerPresenter, UsersContainerFragment> {

    public static void startUsersActivity(Context context) {
        context.startActivity(new Intent(context, UsersActivity.class));
    }

    @Override
    public void componentInject() {
        // mContanierFragment is passed to the module as the contract view, so it must already
        // exist when this runs.
        DaggerUsersContainerComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new UsersContainerPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public UsersContainerFragment getFragment() {
        return new UsersContainerFragment();
    }
}
