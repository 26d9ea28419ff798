/*
 * Creates feedback presenters: get builds a new FeedBackPresenter from the view provider, runs the
 * members injector on it, and returns it.
 */
package com.evratix.thinksnsplus.modules.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  public final MembersInjector<FeedBackPresenter> membersInjector;

  public final Provider<FeedBackContract.View> viewProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<FeedBackContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Constructor injection comes first and field injection second, so the presenter's constructor
    // cannot rely on injected fields; each call yields a separate instance.
    return MembersInjectors.injectMembers(membersInjector, new FeedBackPresenter(viewProvider.get()));
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<FeedBackContract.View> viewProvider) {
    return new FeedBackPresenter_Factory(membersInjector, viewProvider);
  }
}
