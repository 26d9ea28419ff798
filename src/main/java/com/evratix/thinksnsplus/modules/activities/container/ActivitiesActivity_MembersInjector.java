/*
 * Sets an ActivitiesActivity's presenter from a provider. The assignment itself is done by
 * BaseActivity_MembersInjector.injectPresenter. The component builds one injector with create and
 * calls injectMembers once for each activity it is given.
 */
package com.evratix.thinksnsplus.modules.activities.container;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesActivity_MembersInjector
    implements MembersInjector<ActivitiesActivity> {
  public final Provider<ActivitiesContainerPresenter> presenterProvider;

  public ActivitiesActivity_MembersInjector(
      Provider<ActivitiesContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActivitiesActivity> create(
      Provider<ActivitiesContainerPresenter> presenterProvider) {
    return new ActivitiesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesActivity instance) {
    // A null target fails at once with NullPointerException, before the presenter provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
