/*
 * Creates ShoppingCartOrderPresenter instances by constructing one around a view and then running
 * the members injector on it.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCartOrderPresenter_Factory
    implements Factory<ShoppingCartOrderPresenter> {
  public final MembersInjector<ShoppingCartOrderPresenter> membersInjector;

  public final Provider<ShoppingCartOrderContract.View> viewProvider;

  public ShoppingCartOrderPresenter_Factory(
      MembersInjector<ShoppingCartOrderPresenter> membersInjector,
      Provider<ShoppingCartOrderContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  public static Factory<ShoppingCartOrderPresenter> create(
      MembersInjector<ShoppingCartOrderPresenter> membersInjector,
      Provider<ShoppingCartOrderContract.View> viewProvider) {
    return new ShoppingCartOrderPresenter_Factory(membersInjector, viewProvider);
  }

  @Override
  public ShoppingCartOrderPresenter get() {
    // Construction comes first with only the view, and the Application and repositories arrive
    // afterwards, so the presenter's constructor cannot rely on them; the returned object is the
    // injected one.
    return MembersInjectors.injectMembers(
        membersInjector, new ShoppingCartOrderPresenter(viewProvider.get()));
  }
}
