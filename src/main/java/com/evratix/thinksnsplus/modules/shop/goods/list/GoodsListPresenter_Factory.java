/*
 * Creates a goods list presenter on each get(). The view is fetched and passed to the constructor,
 * then the members injector fills the remaining fields before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  public final MembersInjector<GoodsListPresenter> membersInjector;

  public final Provider<GoodsListContract.View> viewProvider;

  public GoodsListPresenter_Factory(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // The injected fields are not yet set inside the constructor, and no instance is cached here.
    // Reuse depends on the DoubleCheck wrapper applied by the component.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsListPresenter(viewProvider.get()));
  }

  public static Factory<GoodsListPresenter> create(
      MembersInjector<GoodsListPresenter> membersInjector,
      Provider<GoodsListContract.View> viewProvider) {
    return new GoodsListPresenter_Factory(membersInjector, viewProvider);
  }
}
