package com.evratix.thinksnsplus.modules.home;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<BaseMessageRepository> baseMessageRepositoryProvider;

  public HomePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.baseMessageRepositoryProvider = baseMessageRepositoryProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    return new HomePresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, baseMessageRepositoryProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    instance.baseMessageRepository = baseMessageRepositoryProvider.get();
  }

  public static void injectBaseMessageRepository(
      HomePresenter instance, Provider<BaseMessageRepository> baseMessageRepositoryProvider) {
    instance.baseMessageRepository = baseMessageRepositoryProvider.get();
  }
}
