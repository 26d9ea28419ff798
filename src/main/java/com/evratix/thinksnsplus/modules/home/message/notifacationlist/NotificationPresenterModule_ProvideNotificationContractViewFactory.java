/*
 * Supplies NotificationContract.View to Dagger by calling the module's provider method on every
 * get; it keeps no instance of its own.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationPresenterModule_ProvideNotificationContractViewFactory
    implements Factory<NotificationContract.View> {
  private final NotificationPresenterModule module;

  public NotificationPresenterModule_ProvideNotificationContractViewFactory(
      NotificationPresenterModule module) {
    this.module = module;
  }

  @Override
  public NotificationContract.View get() {
    // A null view from the module fails here with a NullPointerException and this message, before
    // it can reach the presenter.
    return Preconditions.checkNotNull(
        module.provideNotificationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationContract.View> create(NotificationPresenterModule module) {
    return new NotificationPresenterModule_ProvideNotificationContractViewFactory(module);
  }
}
