/*
 * Injects a ShoppingCartFragment by filling its presenter field from the supplied presenter
 * provider.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragment_MembersInjector
    implements MembersInjector<ShoppingCartFragment> {
  public final Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  public ShoppingCartFragment_MembersInjector(
      Provider<ShoppingCartPresenter> shoppingCartPresenterProvider) {
    this.shoppingCartPresenterProvider = shoppingCartPresenterProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(
      Provider<ShoppingCartPresenter> shoppingCartPresenterProvider) {
    return new ShoppingCartFragment_MembersInjector(shoppingCartPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {
    // Rejecting null here means the presenter provider is never called for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get, so whether fragments share a presenter depends on the provider
    // passed in.
    instance.presenter = shoppingCartPresenterProvider.get();
  }
}
