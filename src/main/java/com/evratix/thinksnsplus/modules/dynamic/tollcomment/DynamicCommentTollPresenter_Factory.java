/*
 * Creates a new presenter on each get() call. It asks the view provider for a view, constructs a
 * DynamicCommentTollPresenter with it, runs the members injector on that object and returns it.
 * Field injection therefore always happens after the constructor.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicCommentTollPresenter_Factory implements Factory<DynamicCommentTollPresenter> {
  public final MembersInjector<DynamicCommentTollPresenter> membersInjector;

  public final Provider<DynamicCommentTollContract.View> viewProvider;

  public DynamicCommentTollPresenter_Factory(
      MembersInjector<DynamicCommentTollPresenter> membersInjector,
      Provider<DynamicCommentTollContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicCommentTollPresenter get() {
    // The constructor must run first because the injector fills fields of an existing object; that
    // same injected object is the one returned.
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicCommentTollPresenter(viewProvider.get()));
  }

  public static Factory<DynamicCommentTollPresenter> create(
      MembersInjector<DynamicCommentTollPresenter> membersInjector,
      Provider<DynamicCommentTollContract.View> viewProvider) {
    return new DynamicCommentTollPresenter_Factory(membersInjector, viewProvider);
  }
}
