/*
 * Builds a NotificationPresenter for Dagger in two steps. It first constructs the presenter with
 * the view from rootViewProvider, then runs the members injector to set its @Inject fields. Each
 * get builds a new presenter unless the caller wraps this factory in a scoping provider.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final MembersInjector<NotificationPresenter> notificationPresenterMembersInjector;

  private final Provider<NotificationContract.View> rootViewProvider;

  public NotificationPresenter_Factory(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<NotificationContract.View> rootViewProvider) {
    this.notificationPresenterMembersInjector = notificationPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The constructor runs first, with only the view. The repository fields are therefore still
    // unset inside the constructor and are filled just after it returns.
    return MembersInjectors.injectMembers(
        notificationPresenterMembersInjector, new NotificationPresenter(rootViewProvider.get()));
  }

  public static Factory<NotificationPresenter> create(
      MembersInjector<NotificationPresenter> notificationPresenterMembersInjector,
      Provider<NotificationContract.View> rootViewProvider) {
    return new NotificationPresenter_Factory(notificationPresenterMembersInjector, rootViewProvider);
  }
}
