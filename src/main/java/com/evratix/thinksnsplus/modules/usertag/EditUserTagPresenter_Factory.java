/*
 * Creates an EditUserTagPresenter in two steps: construct it with the view from viewProvider, then
 * run the members injector on the new object.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditUserTagPresenter_Factory implements Factory<EditUserTagPresenter> {
  public final MembersInjector<EditUserTagPresenter> membersInjector;

  public final Provider<EditUserTagContract.View> viewProvider;

  public EditUserTagPresenter_Factory(MembersInjector<EditUserTagPresenter> membersInjector, Provider<EditUserTagContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditUserTagPresenter get() {  
    // Each get yields a new presenter. Its injected fields are set only after the constructor
    // returns, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(membersInjector, new EditUserTagPresenter(viewProvider.get()));
  }

  public static Factory<EditUserTagPresenter> create(MembersInjector<EditUserTagPresenter> membersInjector, Provider<EditUserTagContract.View> viewProvider) {  
    return new EditUserTagPresenter_Factory(membersInjector, viewProvider);
  }

}
