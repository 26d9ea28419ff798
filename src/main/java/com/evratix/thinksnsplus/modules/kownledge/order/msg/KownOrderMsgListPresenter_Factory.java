/*
 * Builds a KownOrderMsgListPresenter in two stages. get() takes the view from its provider,
 * constructs the presenter with it, runs the members injector on the result, and returns the
 * injected instance.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KownOrderMsgListPresenter_Factory implements Factory<KownOrderMsgListPresenter> {
  public final MembersInjector<KownOrderMsgListPresenter> membersInjector;

  public final Provider<KownOrderMsgListContract.View> viewProvider;

  public KownOrderMsgListPresenter_Factory(
      MembersInjector<KownOrderMsgListPresenter> membersInjector,
      Provider<KownOrderMsgListContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public KownOrderMsgListPresenter get() {
    // Field injection happens only after the constructor returns. The repositories and DAO are
    // therefore unset while the constructor runs, and only the view is available there.
    return MembersInjectors.injectMembers(
        membersInjector, new KownOrderMsgListPresenter(viewProvider.get()));
  }

  public static Factory<KownOrderMsgListPresenter> create(
      MembersInjector<KownOrderMsgListPresenter> membersInjector,
      Provider<KownOrderMsgListContract.View> viewProvider) {
    return new KownOrderMsgListPresenter_Factory(membersInjector, viewProvider);
  }
}
