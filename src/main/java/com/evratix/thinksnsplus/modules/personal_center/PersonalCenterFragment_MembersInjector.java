/*
 * Fills a PersonalCenterFragment's presenter field from a presenter provider; the component
 * creates one with its cached presenter provider and calls injectMembers from inject().
 */
package com.evratix.thinksnsplus.modules.personal_center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
  public final Provider<PersonalCenterPresenter> presenterProvider;

  public PersonalCenterFragment_MembersInjector(Provider<PersonalCenterPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalCenterFragment> create(Provider<PersonalCenterPresenter> presenterProvider) {  
      return new PersonalCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalCenterFragment instance) {  
    // A null fragment fails here with a clear message instead of at the field assignment.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field directly, with no null check on the fragment.
   */
  public static void injectPresenter(PersonalCenterFragment instance, Provider<PersonalCenterPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
