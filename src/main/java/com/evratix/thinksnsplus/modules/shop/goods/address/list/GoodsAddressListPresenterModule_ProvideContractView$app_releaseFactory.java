/*
 * Adapts the module's provideContractView method into a Factory, so that the presenter factory can
 * get the view through a provider; get() calls the module on every request and rejects a null
 * result with NullPointerException.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsAddressListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<GoodsAddressListContract.View> {
  public final GoodsAddressListPresenterModule module;

  public GoodsAddressListPresenterModule_ProvideContractView$app_releaseFactory(GoodsAddressListPresenterModule module) {  
    this.module = module;
  }

  @Override
  public GoodsAddressListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodsAddressListContract.View> create(GoodsAddressListPresenterModule module) {  
    return new GoodsAddressListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
