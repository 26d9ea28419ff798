/*
 * Fills a RegisterPresenter's fields from five providers. injectMembers first sets the base fields
 * in a fixed order: application, then injected methods, then dynamic repository. After that it
 * sets the presenter's own user info repository, code repository and feed type DAO. The static
 * inject methods each set one of those three fields from a provider, for callers that fill them
 * one at a time.
 */
package com.evratix.thinksnsplus.modules.register;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  /**
   * Supplies the Application handed to the base presenter.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  private final Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;

  public RegisterPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.vertifyCodeRepositoryProvider = vertifyCodeRepositoryProvider;
    this.feedTypeGreenDaoProvider = feedTypeGreenDaoProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider) {
    return new RegisterPresenter_MembersInjector(
        mContextProvider,
        mRepositoryProvider,
        userInfoRepositoryProvider,
        vertifyCodeRepositoryProvider,
        feedTypeGreenDaoProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null presenter fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    // Runs after the application is set and before any repository is, matching the order of the
    // rank presenter's injector.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    // get is called on each injection, so whether presenters share a repository instance depends
    // on the provider.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.feedTypeGreenDao = feedTypeGreenDaoProvider.get();
  }

  /**
   * Sets only this field and leaves the others as they are.
   */
  public static void injectUserInfoRepository(
      RegisterPresenter instance, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectVertifyCodeRepository(
      RegisterPresenter instance, Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider) {
    instance.vertifyCodeRepository = vertifyCodeRepositoryProvider.get();
  }

  public static void injectFeedTypeGreenDao(
      RegisterPresenter instance, Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider) {
    instance.feedTypeGreenDao = feedTypeGreenDaoProvider.get();
  }
}
