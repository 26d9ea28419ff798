/*
 * Supplies the order-detail contract view by calling the held presenter module's provideView on
 * each get, without caching.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailPresenterModule_ProvideContractView$app_releaseFactory
    implements Factory<OrderDetailContract.View> {
  public final OrderDetailPresenterModule module;

  public OrderDetailPresenterModule_ProvideContractView$app_releaseFactory(
      OrderDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // A null view throws a NullPointerException with this message, so the presenter is never
    // constructed with null.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailPresenterModule module) {
    return new OrderDetailPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
