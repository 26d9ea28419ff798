/*
 * Fills the base-class dependencies of a GuidePresenter after it is constructed: the Application,
 * a method step that takes no provider, and the BaseDynamicRepository. Each one is delegated to
 * the injector of the class that declares it.
 */
package com.evratix.thinksnsplus.modules.guide;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector
    implements MembersInjector<GuidePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> repositoryProvider;

  public GuidePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GuidePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider) {
    return new GuidePresenter_MembersInjector(
        applicationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GuidePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs in a fixed order of application, then the method step, then the repository. The
    // repository is therefore not yet set while the method step runs.
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectApplication(
        instance, applicationProvider);
    com.evratix.common.mvp.BasePresenter_MembersInjector.injectMethods(
        instance);
    com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, repositoryProvider);
  }
}
