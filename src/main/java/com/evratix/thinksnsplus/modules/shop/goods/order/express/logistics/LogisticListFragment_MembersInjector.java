/*
 * Assigns the logistics list fragment's presenter field from a provider; create wraps the
 * provider, and injectMembers does the assignment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticListFragment_MembersInjector implements MembersInjector<LogisticListFragment> {
  public final Provider<LogisticListPresenter> presenterProvider;

  public LogisticListFragment_MembersInjector(
      Provider<LogisticListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LogisticListFragment instance) {
    // A null fragment throws NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The component supplies a caching provider, so repeated injections from one component receive
    // the same presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LogisticListFragment> create(
      Provider<LogisticListPresenter> presenterProvider) {
    return new LogisticListFragment_MembersInjector(presenterProvider);
  }
}
