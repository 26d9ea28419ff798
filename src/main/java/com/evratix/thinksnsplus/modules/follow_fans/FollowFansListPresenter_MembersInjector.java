/*
 * Fills a FollowFansListPresenter's dependencies after it has been constructed. It holds four
 * providers, and injectMembers first lets the base presenter injectors set the application, run
 * their method injection and set the dynamic repository, then assigns the two green-dao fields
 * itself. The static inject helpers each set a single dao field without touching the other
 * members, and create() is a plain factory for the injector.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.FlushMessageBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFansListPresenter_MembersInjector implements MembersInjector<FollowFansListPresenter> {
  public final Provider<Application> applicationProvider;
  public final Provider<BaseDynamicRepository> repositoryProvider;
  public final Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider;
  public final Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanDaoProvider;

  public FollowFansListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider,
      Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.followFansBeanDaoProvider = followFansBeanDaoProvider;
    this.flushMessageBeanDaoProvider = flushMessageBeanDaoProvider;
  }

  @Override
  public void injectMembers(FollowFansListPresenter instance) {
    // A null instance is rejected up front with NullPointerException, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injectors run before this class's own fields are set: BasePresenter's application
    // and methods first, then AppBasePresenter's repository, with the two dao fields assigned
    // last.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Each provider's get() is called on every injection, so whether presenters share dao
    // instances depends on how those providers are scoped.
    instance.followFansBeanGreenDao = followFansBeanDaoProvider.get();
    instance.flushMessageBeanGreenDao = flushMessageBeanDaoProvider.get();
  }

  public static MembersInjector<FollowFansListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider,
      Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanDaoProvider) {
    return new FollowFansListPresenter_MembersInjector(
        applicationProvider,
        repositoryProvider,
        followFansBeanDaoProvider,
        flushMessageBeanDaoProvider);
  }

  public static void injectFollowFansBeanDao(
      FollowFansListPresenter instance,
      Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider) {
    instance.followFansBeanGreenDao = followFansBeanDaoProvider.get();
  }

  public static void injectFlushMessageBeanDao(
      FollowFansListPresenter instance,
      Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanDaoProvider) {
    instance.flushMessageBeanGreenDao = flushMessageBeanDaoProvider.get();
  }
}
