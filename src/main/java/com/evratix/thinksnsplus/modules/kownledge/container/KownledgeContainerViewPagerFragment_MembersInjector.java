/*
 * Fills the repository field of the view-pager fragment from a Dagger provider.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeContainerViewPagerFragment_MembersInjector implements MembersInjector<KownledgeContainerViewPagerFragment> {
  private final Provider<KownledgeRepository> mKownledgeRepositoryProvider;

  public KownledgeContainerViewPagerFragment_MembersInjector(Provider<KownledgeRepository> mKownledgeRepositoryProvider) {
    this.mKownledgeRepositoryProvider = mKownledgeRepositoryProvider;
  }

  public static MembersInjector<KownledgeContainerViewPagerFragment> create(Provider<KownledgeRepository> mKownledgeRepositoryProvider) {
    return new KownledgeContainerViewPagerFragment_MembersInjector(mKownledgeRepositoryProvider);
  }

  @Override
  public void injectMembers(KownledgeContainerViewPagerFragment instance) {
    // A null instance is refused with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so whether instances share one repository depends on
    // the provider's scope.
    instance.mKownledgeRepository = mKownledgeRepositoryProvider.get();
  }

}
