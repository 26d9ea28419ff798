/*
 * Builds an order-detail presenter in two steps: construct it with the view from the view
 * provider, then run the members injector on it to fill the application, repositories and DAO.
 * Each get yields a new presenter, and the component adds caching through DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  public final MembersInjector<OrderDetailPresenter> membersInjector;

  public final Provider<OrderDetailContract.View> contractViewProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // The view provider is called before construction and field injection after it. The
    // constructor therefore sees only the view, not the injected repositories or DAO.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderDetailPresenter(contractViewProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> membersInjector,
      Provider<OrderDetailContract.View> contractViewProvider) {
    return new OrderDetailPresenter_Factory(membersInjector, contractViewProvider);
  }
}
