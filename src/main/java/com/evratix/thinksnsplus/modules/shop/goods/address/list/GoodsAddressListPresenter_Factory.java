/*
 * Creates GoodsAddressListPresenter instances. get() takes the view from the view provider and
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsAddressListPresenter_Factory implements Factory<GoodsAddressListPresenter> {
  public final MembersInjector<GoodsAddressListPresenter> membersInjector;

  public final Provider<GoodsAddressListContract.View> viewProvider;

  public GoodsAddressListPresenter_Factory(
      MembersInjector<GoodsAddressListPresenter> membersInjector,
      Provider<GoodsAddressListContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsAddressListPresenter get() {  
    // Construction comes first and field injection second, so the application and repository
    // fields are still unset while the presenter's constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoodsAddressListPresenter(viewProvider.get()));
  }

  public static Factory<GoodsAddressListPresenter> create(
      MembersInjector<GoodsAddressListPresenter> membersInjector,
      Provider<GoodsAddressListContract.View> viewProvider) {  
    return new GoodsAddressListPresenter_Factory(
        membersInjector, viewProvider);
  }
}
