/*
 * Fills a KownOrderMsgListPresenter's injectable state from four providers in a fixed order:
 * application, a method-injection step, the base dynamic repository, the knowledge repository, and
 * the DAO. Inherited members go through the base-class helpers, and the two fields declared for
 * this presenter are written directly.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownOrderMsgListPresenter_MembersInjector implements MembersInjector<KownOrderMsgListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider;

  public KownOrderMsgListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.kownledgeRepositoryProvider = kownledgeRepositoryProvider;
    this.dynamicDetailBeanProvider = dynamicDetailBeanProvider;
  }

  @Override
  public void injectMembers(KownOrderMsgListPresenter instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // injectMethods runs after the application is set but before the repositories and DAO are
    // assigned. Code it triggers cannot rely on those three being set by this injector.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // Each provider is asked again on every injection, so injecting the same presenter twice may
    // replace these references with different instances.
    instance.kownledgeRepository = kownledgeRepositoryProvider.get();
    // The field name differs from the provider's name; it is assigned directly, so it must stay
    // visible to this package.
    instance.mDynamicDetailBeanV2GreenDao = dynamicDetailBeanProvider.get();
  }

  public static MembersInjector<KownOrderMsgListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<KownledgeRepository> kownledgeRepositoryProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanProvider) {
    return new KownOrderMsgListPresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        kownledgeRepositoryProvider,
        dynamicDetailBeanProvider);
  }
}
