/*
 * Fills a LoginPresenter's injected fields from five providers. The application and base dynamic
 * repository go through the shared base presenter injectors, while the account, verify-code
 * repository and feed type fields are set directly. injectMembers sets all of them in a fixed
 * order, and the static inject methods let a caller set one field from its own provider.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public final Provider<Application> mContextProvider;

  public final Provider<BaseDynamicRepository> mRepositoryProvider;

  public final Provider<AccountBeanGreenDaoImpl> accountBeanProvider;

  public final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  public final Provider<FeedTypeGreenDaoImpl> feedTypeProvider;

  public LoginPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.accountBeanProvider = accountBeanProvider;
    this.vertifyCodeRepositoryProvider = vertifyCodeRepositoryProvider;
    this.feedTypeProvider = feedTypeProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target is rejected before any provider's get runs, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first: the application, then whatever injectMethods performs, then
    // the repository. The presenter's own fields are assigned only after these are in place.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    // Each provider's get is called once per injection. Whether it returns a shared or a fresh
    // object depends on the provider passed in.
    instance.accountBean = accountBeanProvider.get();
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.feedType = feedTypeProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeProvider) {
    return new LoginPresenter_MembersInjector(mContextProvider, mRepositoryProvider, accountBeanProvider, vertifyCodeRepositoryProvider, feedTypeProvider);
  }

  /**
   * Sets only the account field. Unlike injectMembers, this helper and the two below have no
   * explicit null check, so a null instance fails on the assignment itself.
   */
  public static void injectAccountBean(LoginPresenter instance,
      Provider<AccountBeanGreenDaoImpl> accountBeanProvider) {
    instance.accountBean = accountBeanProvider.get();
  }

  public static void injectVertifyCodeRepository(LoginPresenter instance,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider) {
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
  }

  public static void injectFeedType(LoginPresenter instance,
      Provider<FeedTypeGreenDaoImpl> feedTypeProvider) {
    instance.feedType = feedTypeProvider.get();
  }
}
