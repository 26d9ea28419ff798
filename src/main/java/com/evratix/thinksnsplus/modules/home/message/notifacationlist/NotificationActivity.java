/*
 * Hosts the system-notification list. The static launcher starts it, getFragment supplies a
 * NotificationFragment, and componentInject builds the Dagger graph that injects the presenter,
 * passing that fragment on as the presenter's view.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The system notifications of the logged-in user.
 */
public class NotificationActivity extends TSActivity<NotificationPresenter, NotificationFragment> {

    public static void startNotificationActivity(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    public void componentInject() {
        // NotificationPresenterModule hands mContanierFragment to the presenter as its view, and
        // the factory that provides that view rejects null.
        DaggerNotificationComponent.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new NotificationPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public NotificationFragment getFragment() {
        return new NotificationFragment();
    }
}
