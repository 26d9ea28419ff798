/*
 * Fills a KownledgeOrderPresenter's injectable state from three providers in a fixed order. The
 * order is: application, a method-injection step, the base dynamic repository, and finally the
 * knowledge repository field. The base-class helpers handle the inherited members, and the
 * presenter's own field is written directly.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeOrderPresenter_MembersInjector implements MembersInjector<KownledgeOrderPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public KownledgeOrderPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
  }

  @Override
  public void injectMembers(KownledgeOrderPresenter instance) {
    // Injecting into null fails with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before injectMethods runs. The base dynamic repository and
    // kownledgeRepository are assigned afterwards, so code run by injectMethods cannot rely on
    // those two being set by this injector.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The field is assigned directly instead of through a helper, so kownledgeRepository must stay
    // visible to this package. Each call asks the provider again, so a repeated injection may
    // receive a different repository instance.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
  }

  public static MembersInjector<KownledgeOrderPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider) {
    return new KownledgeOrderPresenter_MembersInjector(
        applicationProvider, baseDynamicRepositoryProvider, kownledgeRepositoryProvider);
  }
}
