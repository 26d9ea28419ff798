/*
 * Builds a PersonalCenterPresenter in two steps: it calls the constructor with the view from
 * viewProvider, then runs the members injector on the new object and returns it.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
  public final MembersInjector<PersonalCenterPresenter> membersInjector;

  public final Provider<PersonalCenterContract.View> viewProvider;

  public PersonalCenterPresenter_Factory(MembersInjector<PersonalCenterPresenter> membersInjector, Provider<PersonalCenterContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public PersonalCenterPresenter get() {  
    // Fields are injected only after the constructor returns, so the constructor can use the view
    // but not the repositories, share policy or application, which are not yet injected at that
    // point.
    return MembersInjectors.injectMembers(membersInjector, new PersonalCenterPresenter(viewProvider.get()));
  }

  public static Factory<PersonalCenterPresenter> create(MembersInjector<PersonalCenterPresenter> membersInjector, Provider<PersonalCenterContract.View> viewProvider) {  
      return new PersonalCenterPresenter_Factory(membersInjector, viewProvider);
  }
}
