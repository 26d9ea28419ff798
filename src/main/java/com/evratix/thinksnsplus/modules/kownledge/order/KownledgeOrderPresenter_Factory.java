/*
 * Builds a presenter with constructor injection followed by field injection. get() asks the view
 * provider for the view, constructs the presenter with it, and then runs the members injector on
 * the new instance before returning it.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownledgeOrderPresenter_Factory implements Factory<KownledgeOrderPresenter> {
  public final MembersInjector<KownledgeOrderPresenter> membersInjector;

  public final Provider<KownledgeOrderContract.View> viewProvider;

  public KownledgeOrderPresenter_Factory(
      MembersInjector<KownledgeOrderPresenter> membersInjector,
      Provider<KownledgeOrderContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public KownledgeOrderPresenter get() {
    // The constructor runs before the members injector. Fields filled by injection, such as the
    // repositories, are therefore not yet set while the constructor executes, and only the view
    // can be relied on there.
    return MembersInjectors.injectMembers(
        membersInjector, new KownledgeOrderPresenter(viewProvider.get()));
  }

  public static Factory<KownledgeOrderPresenter> create(
      MembersInjector<KownledgeOrderPresenter> membersInjector,
      Provider<KownledgeOrderContract.View> viewProvider) {
    return new KownledgeOrderPresenter_Factory(membersInjector, viewProvider);
  }
}
