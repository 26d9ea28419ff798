/*
 * Produces KownledgeDetailContanerPresenter instances: each get builds one around the view and
 * then fills its injected fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownledgeDetailContanerPresenter_Factory
    implements Factory<KownledgeDetailContanerPresenter> {
  public final MembersInjector<KownledgeDetailContanerPresenter> KownledgeDetailContanerPresenterMembersInjector;

  public final Provider<KownledgeDetailContanerContract.View> rootViewProvider;

  public KownledgeDetailContanerPresenter_Factory(
      MembersInjector<KownledgeDetailContanerPresenter> KownledgeDetailContanerPresenterMembersInjector,
      Provider<KownledgeDetailContanerContract.View> rootViewProvider) {
    this.KownledgeDetailContanerPresenterMembersInjector = KownledgeDetailContanerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * The steps run in this order: the view is fetched, the presenter is constructed with it, and
   * MembersInjectors.injectMembers runs the members injector and returns that same instance. No
   * caching happens here, so every call builds a new presenter. The single-instance behaviour
   * comes from the DoubleCheck wrapper the component adds.
   */
  @Override
  public KownledgeDetailContanerPresenter get() {
    return MembersInjectors.injectMembers(
        KownledgeDetailContanerPresenterMembersInjector,
        new KownledgeDetailContanerPresenter(rootViewProvider.get()));
  }

  public static Factory<KownledgeDetailContanerPresenter> create(
      MembersInjector<KownledgeDetailContanerPresenter> KownledgeDetailContanerPresenterMembersInjector,
      Provider<KownledgeDetailContanerContract.View> rootViewProvider) {
    return new KownledgeDetailContanerPresenter_Factory(
        KownledgeDetailContanerPresenterMembersInjector, rootViewProvider);
  }
}
