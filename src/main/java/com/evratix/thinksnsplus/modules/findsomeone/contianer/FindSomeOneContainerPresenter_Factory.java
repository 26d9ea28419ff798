/*
 * Builds FindSomeOneContainerPresenter for Dagger: it takes the root view from its provider, calls
 * the constructor, then fills the injected fields.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSomeOneContainerPresenter_Factory implements Factory<FindSomeOneContainerPresenter> {
  /**
   * Fills the presenter's fields after construction; see
   * FindSomeOneContainerPresenter_MembersInjector.
   */
  private final MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector;

  private final Provider<FindSomeOneContainerContract.View> rootViewProvider;

  public FindSomeOneContainerPresenter_Factory(
      MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector,
      Provider<FindSomeOneContainerContract.View> rootViewProvider) {
    this.findSomeOneContainerPresenterMembersInjector = findSomeOneContainerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FindSomeOneContainerPresenter get() {
    // Every get builds a fresh presenter and then injects its members, so nothing is cached here;
    // any scoping must come from the component.
    return MembersInjectors.injectMembers(
        findSomeOneContainerPresenterMembersInjector, new FindSomeOneContainerPresenter(rootViewProvider.get()));
  }

  /**
   * Static way to build the factory from the two providers.
   */
  public static Factory<FindSomeOneContainerPresenter> create(
      MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector,
      Provider<FindSomeOneContainerContract.View> rootViewProvider) {
    return new FindSomeOneContainerPresenter_Factory(findSomeOneContainerPresenterMembersInjector, rootViewProvider);
  }
}
