/*
 * Builds a goods detail presenter on each get(). A view is fetched from viewProvider and passed to
 * the constructor, then the members injector fills the new presenter's fields before it is
 * returned.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GoodsDetailContanerPresenter_Factory
    implements Factory<GoodsDetailContanerPresenter> {
  public final MembersInjector<GoodsDetailContanerPresenter> membersInjector;

  public final Provider<GoodsDetailContanerContract.View> viewProvider;

  public GoodsDetailContanerPresenter_Factory(
      MembersInjector<GoodsDetailContanerPresenter> membersInjector,
      Provider<GoodsDetailContanerContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public GoodsDetailContanerPresenter get() {
    // The constructor runs before field injection, so the application and repositories are still
    // unset while the constructor executes. No instance is kept here; reuse comes only from a
    // wrapper such as the DoubleCheck in the component.
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsDetailContanerPresenter(viewProvider.get()));
  }

  public static Factory<GoodsDetailContanerPresenter> create(
      MembersInjector<GoodsDetailContanerPresenter> membersInjector,
      Provider<GoodsDetailContanerContract.View> viewProvider) {
    return new GoodsDetailContanerPresenter_Factory(membersInjector, viewProvider);
  }
}
