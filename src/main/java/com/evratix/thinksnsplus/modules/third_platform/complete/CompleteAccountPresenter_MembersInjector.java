/*
 * Populates a CompleteAccountPresenter's injected fields from five providers held since
 * construction. injectMembers first fills the base presenter parts through the base classes'
 * injectors (application, then the method-injection step, then the dynamic repository), then sets
 * the three fields declared on the presenter itself. Each static inject method sets a single
 * presenter field, so other code can fill one field without building the whole injector.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteAccountPresenter_MembersInjector implements
        MembersInjector<CompleteAccountPresenter> {
  /**
   * Each provider is asked for a value on every injectMembers call; whether that yields a new
   * object or a shared one depends on the provider passed in.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;
  public final Provider<AuthRepository> authRepositoryProvider;
  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  public CompleteAccountPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
  }

  public static MembersInjector<CompleteAccountPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
    return new CompleteAccountPresenter_MembersInjector(
        applicationProvider, dynamicRepositoryProvider, userInfoRepositoryProvider,
        authRepositoryProvider, userInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(CompleteAccountPresenter instance) {
    // Rejects null before any provider is called, so no provider side effects happen for a bad
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, so injectMethods runs once the application is set and
    // before the three subclass fields are assigned.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider);
    // These fields are written directly rather than through setters, so they must stay non-private
    // and visible from this package for the assignment to compile.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets only userInfoRepository, taking a new get from the given provider; the other presenter
   * fields are left as they were.
   */
  public static void injectUserInfoRepository(
      CompleteAccountPresenter instance,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectAuthRepository(
      CompleteAccountPresenter instance,
      Provider<AuthRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectUserInfoBeanGreenDao(
      CompleteAccountPresenter instance,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
  }
}
