/*
 * Fills a CreateCirclePresenter's injectable fields from five providers. The constructor and
 * create only store the providers; nothing is fetched until injectMembers runs. That method sets
 * the base presenter's application and runs its setup, then sets the dynamic repository through
 * the app-level injector, then writes the upload repository, the circle list DAO and the circle
 * repository. The three static inject helpers write one field each from a provider passed in, so
 * they never touch the stored providers and need no injector instance.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CreateCirclePresenter. It keeps one Provider per dependency and asks
 * each for a value on every injectMembers call, so the presenter gets whatever scope the providers
 * carry.
 */
public final class CreateCirclePresenter_MembersInjector
    implements MembersInjector<CreateCirclePresenter> {
  /**
   * None of the providers is checked for null when stored, so a null provider only fails later,
   * inside injectMembers.
   */
  public final Provider<Application> application;

  public final Provider<BaseDynamicRepository> dynamicRepository;

  public final Provider<UpLoadRepository> upLoadRepository;

  public final Provider<CircleListBeanGreenDaoImpl> circleListBeanDao;

  public final Provider<BaseCircleRepository> circleRepository;

  public CreateCirclePresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> dynamicRepository,
      Provider<UpLoadRepository> upLoadRepository,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanDao,
      Provider<BaseCircleRepository> circleRepository) {
    this.application = application;
    this.dynamicRepository = dynamicRepository;
    this.upLoadRepository = upLoadRepository;
    this.circleListBeanDao = circleListBeanDao;
    this.circleRepository = circleRepository;
  }

  public static MembersInjector<CreateCirclePresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> dynamicRepository,
      Provider<UpLoadRepository> upLoadRepository,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanDao,
      Provider<BaseCircleRepository> circleRepository) {
    // Same as calling the constructor; no provider is read at this point.
    return new CreateCirclePresenter_MembersInjector(
        application, dynamicRepository, upLoadRepository, circleListBeanDao, circleRepository);
  }

  @Override
  public void injectMembers(CreateCirclePresenter instance) {
    // A null instance is rejected before any field is written, so injection is never partly
    // applied.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter members (application, then setup) go in first, then the app-level
    // repository, and this class's own fields last. Keep this order when adding fields.
    BasePresenter_MembersInjector.injectApplication(instance, application);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance,dynamicRepository);
    // Each provider's get() runs once per injectMembers call, so injecting two presenters asks
    // each provider twice and leaves sharing up to the provider's own scope.
    instance.mUpLoadRepository = upLoadRepository.get();
    instance.mCircleListBeanGreenDao = circleListBeanDao.get();
    instance.mBaseCircleRepository = circleRepository.get();
  }

  /**
   * Single-field helpers for callers that inject one member. Each call takes a fresh get() from
   * the given provider.
   */
  public static void injectUpLoadRepository(
      CreateCirclePresenter instance, Provider<UpLoadRepository> upLoadRepositoryProvider) {
    // Unlike injectMembers, the helpers do not check instance: with a null instance the provider's
    // get() still runs first, and only then does the field write throw NullPointerException.
    instance.mUpLoadRepository = upLoadRepositoryProvider.get();
  }

  /**
   * Same pattern as the helper above, for the circle list DAO field.
   */
  public static void injectCircleListBeanDao(
      CreateCirclePresenter instance, Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider) {
    instance.mCircleListBeanGreenDao = circleListBeanDaoProvider.get();
  }

  public static void injectCircleRepository(
      CreateCirclePresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.mBaseCircleRepository = circleRepositoryProvider.get();
  }
}
