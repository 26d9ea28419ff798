/*
 * Fills every injected field of a BindOldAccountPresenter from six providers, covering the fields
 * declared in its parent presenter classes as well as its own four. injectMembers runs the
 * base-class steps first (application, then method injection, then the dynamic repository) and
 * only then assigns the presenter's repositories and DAOs, so parent state is in place before the
 * subclass fields are set. Each static inject method assigns a single field, for callers that
 * inject one dependency at a time.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.WalletBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindOldAccountPresenter_MembersInjector implements MembersInjector<BindOldAccountPresenter> {
  /**
   * Supplies the Application handed to the base presenter injector; each of the other providers
   * maps to exactly one field set in injectMembers.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  public final Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public BindOldAccountPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
      Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userInfoBeanGreenDaoImplProvider = userInfoBeanGreenDaoImplProvider;
    this.walletBeanGreenDaoImplProvider = walletBeanGreenDaoImplProvider;
  }

  /**
   * Same arguments as the constructor; returns the injector typed as MembersInjector for the
   * component to hold.
   */
  public static MembersInjector<BindOldAccountPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider,
      Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider) {
    return new BindOldAccountPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        userInfoRepositoryProvider,
        authRepositoryProvider,
        userInfoBeanGreenDaoImplProvider,
        walletBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(BindOldAccountPresenter instance) {
    // Fails fast on null, before any provider is queried, so no dependency is created and then
    // dropped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    // Runs between the application and repository steps; what it invokes is defined by the base
    // presenter injector.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // get is called on every injection, so whether two presenters share a repository depends on
    // how that provider scopes its objects.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.userInfoBeanGreenDaoImpl = userInfoBeanGreenDaoImplProvider.get();
    instance.walletBeanGreenDaoImpl = walletBeanGreenDaoImplProvider.get();
  }

  /**
   * Sets only this field; unlike injectMembers it has no null check, so a null instance throws on
   * the assignment itself.
   */
  public static void injectUserInfoRepository(BindOldAccountPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectAuthRepository(BindOldAccountPresenter instance, Provider<AuthRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectUserInfoBeanGreenDaoImpl(BindOldAccountPresenter instance, Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider) {
    instance.userInfoBeanGreenDaoImpl = userInfoBeanGreenDaoImplProvider.get();
  }

  public static void injectWalletBeanGreenDaoImpl(BindOldAccountPresenter instance, Provider<WalletBeanGreenDaoImpl> walletBeanGreenDaoImplProvider) {
    instance.walletBeanGreenDaoImpl = walletBeanGreenDaoImplProvider.get();
  }
}
