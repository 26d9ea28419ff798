/*
 * Fills a NewMsgTipSettingPresenter's inherited fields from two providers. The application and the
 * base presenter's method injection go through the base presenter injector, and the dynamic
 * repository goes through the app base presenter injector. It sets no fields of its own, so it
 * runs only the inherited steps that the init-password injector also performs.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMsgTipSettingPresenter_MembersInjector
    implements MembersInjector<NewMsgTipSettingPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public NewMsgTipSettingPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public void injectMembers(NewMsgTipSettingPresenter instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Follows the same order as the init-password injector: the application first, then method
    // injection, then the repository, so the method step runs after the application is set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
  }

  public static MembersInjector<NewMsgTipSettingPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new NewMsgTipSettingPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider);
  }
}
