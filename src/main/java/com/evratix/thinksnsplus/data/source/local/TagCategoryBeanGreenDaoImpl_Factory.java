/*
 * Builds TagCategoryBeanGreenDaoImpl objects for dependency injection. get() constructs a new
 * object with the Application from contextProvider, then the members injector sets its
 * mUserTagBeanGreenDao field before the object is returned. Each call makes a new object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagCategoryBeanGreenDaoImpl_Factory implements Factory<TagCategoryBeanGreenDaoImpl> {
  /**
   * Sets mUserTagBeanGreenDao after construction, so that field is still null while the
   * constructor runs.
   */
  private final MembersInjector<TagCategoryBeanGreenDaoImpl> tagCategoryBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public TagCategoryBeanGreenDaoImpl_Factory(
      MembersInjector<TagCategoryBeanGreenDaoImpl> tagCategoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.tagCategoryBeanGreenDaoImplMembersInjector = tagCategoryBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagCategoryBeanGreenDaoImpl get() {
    // Builds first, then injects; injectMembers returns the same object.
    return MembersInjectors.injectMembers(
        tagCategoryBeanGreenDaoImplMembersInjector, new TagCategoryBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<TagCategoryBeanGreenDaoImpl> create(
      MembersInjector<TagCategoryBeanGreenDaoImpl> tagCategoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    // Same as the constructor.
    return new TagCategoryBeanGreenDaoImpl_Factory(tagCategoryBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
