/*
 * Builds GoodsBrandListPresenter in two steps: constructor injection with the contract view, then
 * field injection through the given members injector. The component wraps this factory in
 * DoubleCheck, so get here runs once per component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsBrandListPresenter_Factory implements Factory<GoodsBrandListPresenter> {
  public final MembersInjector<GoodsBrandListPresenter> goodsBrandListPresenterMembersInjector;

  public final Provider<GoodsBrandListContract.View> rootViewProvider;

  public GoodsBrandListPresenter_Factory(
          MembersInjector<GoodsBrandListPresenter> goodsBrandListPresenterMembersInjector,
          Provider<GoodsBrandListContract.View> rootViewProvider) {
    this.goodsBrandListPresenterMembersInjector = goodsBrandListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GoodsBrandListPresenter get() {
    // The view is fetched and the constructor runs before injectMembers, so the presenter's
    // constructor cannot yet see its application or repositories. Those arrive only after it
    // returns. injectMembers hands back the same instance once it is filled in.
    return MembersInjectors.injectMembers(
        goodsBrandListPresenterMembersInjector, new GoodsBrandListPresenter(rootViewProvider.get()));
  }

  public static Factory<GoodsBrandListPresenter> create(
          MembersInjector<GoodsBrandListPresenter> goodsBrandListPresenterMembersInjector,
          Provider<GoodsBrandListContract.View> rootViewProvider) {
    return new GoodsBrandListPresenter_Factory(
        goodsBrandListPresenterMembersInjector, rootViewProvider);
  }
}
