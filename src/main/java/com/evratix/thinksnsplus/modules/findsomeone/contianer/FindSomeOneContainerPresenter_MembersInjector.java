/*
 * Fills FindSomeOneContainerPresenter's injected fields after it is constructed. injectMembers
 * runs the base class steps first: the Application from BasePresenter, then its method injection,
 * then AppBasePresenter's BaseDynamicRepository. Only after those does it set this class's
 * userInfoRepository.
 */
package com.evratix.thinksnsplus.modules.findsomeone.contianer;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindSomeOneContainerPresenter_MembersInjector implements MembersInjector<FindSomeOneContainerPresenter> {
  /**
   * Each provider is asked once per injectMembers call, so whether the same object comes back each
   * time depends on the provider's own scoping.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public FindSomeOneContainerPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<FindSomeOneContainerPresenter> create(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new FindSomeOneContainerPresenter_MembersInjector(mContextProvider, mRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(FindSomeOneContainerPresenter instance) {
    // A null instance fails at once with this message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    // Method injection runs after the Application is set, so injected methods run with it already
    // in place.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Sets only userInfoRepository, leaving the base class fields alone.
   */
  public static void injectUserInfoRepository(FindSomeOneContainerPresenter instance,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }
}
