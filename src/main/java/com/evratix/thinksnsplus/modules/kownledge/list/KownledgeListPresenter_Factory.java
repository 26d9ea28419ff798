/*
 * Creates a KownledgeListPresenter in two steps. It calls the constructor with the view from
 * contractViewProvider, then passes the new object to the members injector for its remaining
 * fields.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownledgeListPresenter_Factory implements Factory<KownledgeListPresenter> {  
  public final MembersInjector<KownledgeListPresenter> membersInjector;

  public final Provider<KownledgeListContract.View> contractViewProvider;

  public KownledgeListPresenter_Factory(
      MembersInjector<KownledgeListPresenter> membersInjector,
      Provider<KownledgeListContract.View> contractViewProvider) {  
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  /**
   * The view is fetched first because the constructor needs it. The repositories, DAO and
   * application are set afterwards, so they are still null while the constructor runs.
   * MembersInjectors.injectMembers returns the same instance once injection is done.
   */
  @Override
  public KownledgeListPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new KownledgeListPresenter(contractViewProvider.get()));
  }

  public static Factory<KownledgeListPresenter> create(
      MembersInjector<KownledgeListPresenter> membersInjector,
      Provider<KownledgeListContract.View> contractViewProvider) {  
    return new KownledgeListPresenter_Factory(membersInjector, contractViewProvider);
  }
}
