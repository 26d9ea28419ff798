/*
 * Builds AreaListPresenter objects. get takes a view from viewProvider, constructs the presenter
 * with it, and runs the members injector on the result before returning it. In this package's
 * component this factory sits behind DoubleCheck, so it runs at most once there.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.area;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AreaListPresenter_Factory implements Factory<AreaListPresenter> {
  public final MembersInjector<AreaListPresenter> membersInjector;

  public final Provider<AreaListContract.View> viewProvider;

  public AreaListPresenter_Factory(MembersInjector<AreaListPresenter> membersInjector, Provider<AreaListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public AreaListPresenter get() {
    // Member injection follows the constructor, so the constructor cannot yet see the application
    // or repository.
    return MembersInjectors.injectMembers(membersInjector, new AreaListPresenter(viewProvider.get()));
  }

  public static Factory<AreaListPresenter> create(MembersInjector<AreaListPresenter> membersInjector, Provider<AreaListContract.View> viewProvider) {
    return new AreaListPresenter_Factory(membersInjector, viewProvider);
  }
}
