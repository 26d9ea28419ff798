/*
 * Builds FindSomeOneNearbyListPresenter instances for the dependency graph. get takes the view,
 * the user-info repository and the follow/fans DAO from their providers and passes them to the
 * presenter constructor. It then runs the members injector on the new object, so inherited fields
 * and methods are injected only after construction. create is the static entry used to wire the
 * factory, and nothing in this class keeps a built presenter, so each get call constructs a new
 * one.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSomeOneNearbyListPresenter_Factory implements Factory<FindSomeOneNearbyListPresenter> {
  /**
   * Fills in the presenter's inherited members after the constructor has run. The constructor
   * arguments come from the three providers below.
   */
  public final MembersInjector<FindSomeOneNearbyListPresenter> membersInjector;

  public final Provider<FindSomeOneNearbyListContract.View> viewProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider;

  public FindSomeOneNearbyListPresenter_Factory(
      MembersInjector<FindSomeOneNearbyListPresenter> membersInjector,
      Provider<FindSomeOneNearbyListContract.View> viewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.followFansBeanGreenDaoImplProvider = followFansBeanGreenDaoImplProvider;
  }

  @Override
  public FindSomeOneNearbyListPresenter get() {
    // Constructor arguments are resolved in the order view, repository, DAO.
    // MembersInjectors.injectMembers then runs the injector on that same instance and returns it,
    // so callers get a presenter that is already fully injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FindSomeOneNearbyListPresenter(
            viewProvider.get(),
            userInfoRepositoryProvider.get(),
            followFansBeanGreenDaoImplProvider.get()));
  }

  public static Factory<FindSomeOneNearbyListPresenter> create(
      MembersInjector<FindSomeOneNearbyListPresenter> membersInjector,
      Provider<FindSomeOneNearbyListContract.View> viewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider) {
    return new FindSomeOneNearbyListPresenter_Factory(
        membersInjector, viewProvider, userInfoRepositoryProvider, followFansBeanGreenDaoImplProvider);
  }
}
