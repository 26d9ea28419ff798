/*
 * Creates EditGoodsDetailPresenter by passing the contract view to its constructor, then filling
 * the remaining fields with the given members injector. The component memoizes this factory with
 * DoubleCheck, so one presenter results per component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditGoodsDetailPresenter_Factory
        implements Factory<EditGoodsDetailPresenter> {
  public final MembersInjector<EditGoodsDetailPresenter>
          editGoodsDetailPresenterMembersInjector;

  public final Provider<EditGoodsDetailContract.View> rootViewProvider;

  public EditGoodsDetailPresenter_Factory(
      MembersInjector<EditGoodsDetailPresenter> editGoodsDetailPresenterMembersInjector,
      Provider<EditGoodsDetailContract.View> rootViewProvider) {
    this.editGoodsDetailPresenterMembersInjector = editGoodsDetailPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public EditGoodsDetailPresenter get() {
    // Order of steps: the view is fetched, the constructor runs, and only then are the application
    // and the three repositories injected. Code in the constructor must not rely on them, and the
    // injected instance itself is returned.
    return MembersInjectors.injectMembers(
        editGoodsDetailPresenterMembersInjector,
        new EditGoodsDetailPresenter(rootViewProvider.get()));
  }

  public static Factory<EditGoodsDetailPresenter> create(
      MembersInjector<EditGoodsDetailPresenter> editGoodsDetailPresenterMembersInjector,
      Provider<EditGoodsDetailContract.View> rootViewProvider) {
    return new EditGoodsDetailPresenter_Factory(
        editGoodsDetailPresenterMembersInjector, rootViewProvider);
  }
}
