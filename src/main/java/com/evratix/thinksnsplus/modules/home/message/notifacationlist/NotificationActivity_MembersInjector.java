/*
 * Sets the presenter field of a NotificationActivity from a presenter provider through the base
 * activity's injection helper.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {

    public final Provider<NotificationPresenter> presenterProvider;

    public NotificationActivity_MembersInjector(Provider<NotificationPresenter> presenterProvider){
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        // A null activity throws at once, so no partial injection happens.
        if (instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates to BaseActivity_MembersInjector, which takes a presenter from the provider and
        // assigns it at the base-activity level.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }

    public static MembersInjector<NotificationActivity> create(Provider<NotificationPresenter> presenterProvider){
        return new NotificationActivity_MembersInjector(presenterProvider);
    }
}
