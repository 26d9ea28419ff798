/*
 * Builds CompleteAccountPresenter objects: each get asks viewProvider for a view, passes it to the
 * presenter's constructor, then runs the members injector on the new object before returning it.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompleteAccountPresenter_Factory implements Factory<CompleteAccountPresenter> {
  public final MembersInjector<CompleteAccountPresenter> membersInjector;
  public final Provider<CompleteAccountContract.View> viewProvider;

  public CompleteAccountPresenter_Factory(
      MembersInjector<CompleteAccountPresenter> membersInjector,
      Provider<CompleteAccountContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompleteAccountPresenter get() {
    // Field injection runs only after construction, so the presenter's constructor cannot rely on
    // the injected repositories yet; MembersInjectors.injectMembers returns the same instance it
    // was given.
    return MembersInjectors.injectMembers(
        membersInjector, new CompleteAccountPresenter(viewProvider.get()));
  }

  public static Factory<CompleteAccountPresenter> create(
      MembersInjector<CompleteAccountPresenter> membersInjector,
      Provider<CompleteAccountContract.View> viewProvider) {
    return new CompleteAccountPresenter_Factory(membersInjector, viewProvider);
  }
}
