/*
 * Builds a logistics list presenter by calling its constructor with the view from the view
 * provider, then runs the members injector over it and returns it; every get() makes a new
 * presenter, so any reuse depends on a caching wrapper around this factory.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogisticListPresenter_Factory implements Factory<LogisticListPresenter> {
  public final MembersInjector<LogisticListPresenter> membersInjector;

  public final Provider<LogisticListContract.View> viewProvider;

  public LogisticListPresenter_Factory(
      MembersInjector<LogisticListPresenter> membersInjector,
      Provider<LogisticListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public LogisticListPresenter get() {
    // The constructor runs before injection, so base fields and shopRepository are still unset
    // inside it.
    return MembersInjectors.injectMembers(
        membersInjector, new LogisticListPresenter(viewProvider.get()));
  }

  /**
   * Just stores the two inputs; nothing is resolved until get() is called.
   */
  public static Factory<LogisticListPresenter> create(
      MembersInjector<LogisticListPresenter> membersInjector,
      Provider<LogisticListContract.View> viewProvider) {
    return new LogisticListPresenter_Factory(membersInjector, viewProvider);
  }
}
