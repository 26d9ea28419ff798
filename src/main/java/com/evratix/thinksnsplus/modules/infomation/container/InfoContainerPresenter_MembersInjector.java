/*
 * Fills an InfoContainerPresenter's injected members from three providers. The Application and the
 * BaseDynamicRepository go through the shared base-presenter injectors, and the InfoRepository is
 * assigned directly to the infoRepository field. The presenter factory calls injectMembers right
 * after constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.infomation.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoContainerPresenter_MembersInjector
    implements MembersInjector<InfoContainerPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<InfoRepository> infoRepositoryProvider;

  public InfoContainerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public void injectMembers(InfoContainerPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is Application, then injectMethods, then the dynamic repository, then
    // infoRepository. So injectMethods runs before either repository has been injected, and
    // anything it calls must not rely on them.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each injection calls get() on the repository provider. Whether presenters share an
    // InfoRepository therefore depends on that provider; the components shown pass
    // InfoRepository_Factory without a DoubleCheck wrapper.
    instance.infoRepository = infoRepositoryProvider.get();
  }

  public static MembersInjector<InfoContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new InfoContainerPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, infoRepositoryProvider);
  }
}
