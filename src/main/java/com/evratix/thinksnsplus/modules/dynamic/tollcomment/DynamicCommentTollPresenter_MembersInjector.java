/*
 * Fills a DynamicCommentTollPresenter's injected fields after construction. injectMembers sets the
 * application, runs injectMethods, then sets the app-level base dynamic repository and finally the
 * presenter's own repository field, with both repository fields taken from one provider.
 * injectRepository sets only that last field.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicCommentTollPresenter_MembersInjector
    implements MembersInjector<DynamicCommentTollPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public DynamicCommentTollPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DynamicCommentTollPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new DynamicCommentTollPresenter_MembersInjector(
        applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(DynamicCommentTollPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before injectMethods, so it is present when that step runs.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    // The provider is asked twice, so the base field and the repository field point to one object
    // only if it returns the same instance each time.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    instance.repository = repositoryProvider.get();
  }

  /**
   * There is no null check here. A null instance throws on the field write, after the provider has
   * been called.
   */
  public static void injectRepository(
      DynamicCommentTollPresenter instance,
      Provider<BaseDynamicRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
