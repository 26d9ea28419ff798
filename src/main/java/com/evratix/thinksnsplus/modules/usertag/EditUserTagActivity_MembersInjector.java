/*
 * Injects the presenter into an EditUserTagActivity by handing presenterProvider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.usertag;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserTagActivity_MembersInjector implements MembersInjector<EditUserTagActivity> {
  public final Provider<EditUserTagPresenter> presenterProvider;

  /**
   * The provider is stored as given and is not checked for null.
   */
  public EditUserTagActivity_MembersInjector(Provider<EditUserTagPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditUserTagActivity> create(Provider<EditUserTagPresenter> presenterProvider) {  
      return new EditUserTagActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditUserTagActivity instance) {  
    // A null activity is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
