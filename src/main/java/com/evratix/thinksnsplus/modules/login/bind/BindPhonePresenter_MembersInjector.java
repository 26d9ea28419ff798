/*
 * Fills the injectable fields of a BindPhonePresenter from three providers: the application, the
 * dynamic repository and the VertifyCodeRepository. injectMembers first delegates the fields
 * declared by the presenter's base classes to those classes' own injectors, then sets
 * mVertifyCodeRepository directly. Setup therefore runs from the most basic base class down, and
 * each provider's get is called once per injection.
 */
package com.evratix.thinksnsplus.modules.login.bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhonePresenter_MembersInjector implements MembersInjector<BindPhonePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mRepositoryProvider;

  private final Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider;

  public BindPhonePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mVertifyCodeRepositoryProvider = mVertifyCodeRepositoryProvider;
  }

  public static MembersInjector<BindPhonePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mRepositoryProvider,
      Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    return new BindPhonePresenter_MembersInjector(
        mContextProvider, mRepositoryProvider, mVertifyCodeRepositoryProvider);
  }

  @Override
  public void injectMembers(BindPhonePresenter instance) {
    // A null presenter is refused up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BasePresenter's steps come first: the application, then its method injection, then
    // AppBasePresenter's repository. By the time the presenter's own field is set, its bases are
    // populated.
    BasePresenter_MembersInjector.injectApplication(instance, mContextProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, mRepositoryProvider);
    instance.mVertifyCodeRepository = mVertifyCodeRepositoryProvider.get();
  }

  /**
   * Sets only mVertifyCodeRepository. It leaves the base-class fields untouched and skips the null
   * check that injectMembers makes.
   */
  public static void injectMVertifyCodeRepository(
      BindPhonePresenter instance, Provider<VertifyCodeRepository> mVertifyCodeRepositoryProvider) {
    instance.mVertifyCodeRepository = mVertifyCodeRepositoryProvider.get();
  }
}
