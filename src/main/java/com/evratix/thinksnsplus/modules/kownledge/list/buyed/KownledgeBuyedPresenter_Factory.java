/*
 * Creates a KownledgeBuyedPresenter by calling its constructor with the view from
 * contractViewProvider. It then passes the object to the members injector, which sets the
 * application, repositories and base methods.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownledgeBuyedPresenter_Factory implements Factory<KownledgeBuyedPresenter> {  
  public final MembersInjector<KownledgeBuyedPresenter> membersInjector;

  public final Provider<KownledgeBuyedContract.View> contractViewProvider;

  public KownledgeBuyedPresenter_Factory(
      MembersInjector<KownledgeBuyedPresenter> membersInjector,
      Provider<KownledgeBuyedContract.View> contractViewProvider) {  
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  /**
   * Constructor injection happens before member injection, so the constructor can use only the
   * view, not the repositories or the application. The injected instance itself is returned.
   */
  @Override
  public KownledgeBuyedPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new KownledgeBuyedPresenter(contractViewProvider.get()));
  }

  public static Factory<KownledgeBuyedPresenter> create(
      MembersInjector<KownledgeBuyedPresenter> membersInjector,
      Provider<KownledgeBuyedContract.View> contractViewProvider) {  
    return new KownledgeBuyedPresenter_Factory(membersInjector, contractViewProvider);
  }
}
