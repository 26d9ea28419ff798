/*
 * Creates CircleRankListPresenter instances for dependency injection. get() builds a presenter
 * around the view from contractViewProvider, then runs the members injector on it, so its fields
 * and injected methods are filled before the presenter is returned.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleRankListPresenter_Factory implements Factory<CircleRankListPresenter> {
  public final MembersInjector<CircleRankListPresenter> membersInjector;

  public final Provider<CircleRankListContract.View> contractViewProvider;

  public CircleRankListPresenter_Factory(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public CircleRankListPresenter get() {
    // Each call builds a new presenter, and the constructor runs first, so injected fields are
    // still unset inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new CircleRankListPresenter(contractViewProvider.get()));
  }

  public static Factory<CircleRankListPresenter> create(
      MembersInjector<CircleRankListPresenter> membersInjector,
      Provider<CircleRankListContract.View> contractViewProvider) {
    return new CircleRankListPresenter_Factory(membersInjector, contractViewProvider);
  }
}
