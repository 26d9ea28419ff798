/*
 * Creates ShoppingCartPresenter instances by building one from a view and then running the members
 * injector on it.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  public final MembersInjector<ShoppingCartPresenter> membersInjector;

  public final Provider<ShoppingCartContract.View> viewProvider;

  public ShoppingCartPresenter_Factory(
      MembersInjector<ShoppingCartPresenter> membersInjector,
      Provider<ShoppingCartContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  public static Factory<ShoppingCartPresenter> create(
      MembersInjector<ShoppingCartPresenter> membersInjector,
      Provider<ShoppingCartContract.View> viewProvider) {
    return new ShoppingCartPresenter_Factory(membersInjector, viewProvider);
  }

  @Override
  public ShoppingCartPresenter get() {
    // The view goes in through the constructor and the repositories only after construction, so
    // the presenter's constructor cannot use its injected fields; the injected instance is what is
    // returned.
    return MembersInjectors.injectMembers(
        membersInjector, new ShoppingCartPresenter(viewProvider.get()));
  }
}
