/*
 * Dagger component for the system notifications: it draws app-wide objects from AppComponent and
 * the view from NotificationPresenterModule, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = NotificationPresenterModule.class)
public interface NotificationComponent {
    void inject(NotificationActivity notificationActivity);
}
