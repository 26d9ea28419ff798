/*
 * Dagger module that keeps the view given at construction and provides it as
 * NotificationContract.View for the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationPresenterModule {
    private final NotificationContract.View mView;

    public NotificationPresenterModule(NotificationContract.View view) {
        mView = view;
    }

    @Provides
    NotificationContract.View provideNotificationContractView() {
        return mView;
    }
}
