/*
 * Sets a CreateActivitiesActivity's presenter from a provider. The assignment is done by
 * BaseActivity_MembersInjector.injectPresenter. The component builds one injector with create and
 * calls injectMembers for each activity passed to inject.
 */
package com.evratix.thinksnsplus.modules.activities.create;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivitiesActivity_MembersInjector implements
        MembersInjector<CreateActivitiesActivity> {
  public final Provider<CreateActivitiesPresenter> presenterProvider;

  public CreateActivitiesActivity_MembersInjector(
          Provider<CreateActivitiesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateActivitiesActivity> create(
          Provider<CreateActivitiesPresenter> presenterProvider) {
    return new CreateActivitiesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateActivitiesActivity instance) {
    // A null target fails with NullPointerException before the presenter provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
