/*
 * Builds AddGoodsAddressPresenter objects. get fetches a view, passes it to the constructor, and
 * then runs the members injector on the new object before returning it. The component in this
 * package wraps this factory in DoubleCheck, so there it runs at most once per component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddGoodsAddressPresenter_Factory implements Factory<AddGoodsAddressPresenter> {
  public final MembersInjector<AddGoodsAddressPresenter> membersInjector;

  public final Provider<AddGoodsAddressContract.View> viewProvider;

  public AddGoodsAddressPresenter_Factory(MembersInjector<AddGoodsAddressPresenter> membersInjector, Provider<AddGoodsAddressContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddGoodsAddressPresenter get() {
    // Constructor injection comes first and member injection second, so the application and
    // repository are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new AddGoodsAddressPresenter(viewProvider.get()));
  }

  public static Factory<AddGoodsAddressPresenter> create(MembersInjector<AddGoodsAddressPresenter> membersInjector, Provider<AddGoodsAddressContract.View> viewProvider) {
    return new AddGoodsAddressPresenter_Factory(membersInjector, viewProvider);
  }
}
