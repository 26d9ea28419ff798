/*
 * Builds a CreateKownledgePresenter in two steps. First the constructor receives the view from
 * viewProvider, then the members injector fills the presenter's injected fields. Because those
 * fields are set after construction, they cannot be used inside the constructor. Every get call
 * creates a new presenter, while create only wraps the two providers.
 */
package com.evratix.thinksnsplus.modules.kownledge.create;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateKownledgePresenter_Factory implements Factory<CreateKownledgePresenter> {
  public final MembersInjector<CreateKownledgePresenter> createKownledgePresenterMembersInjector;

  public final Provider<CreateKownledgeContract.View> viewProvider;

  public CreateKownledgePresenter_Factory(
      MembersInjector<CreateKownledgePresenter> createKownledgePresenterMembersInjector, Provider<CreateKownledgeContract.View> viewProvider) {
    this.createKownledgePresenterMembersInjector = createKownledgePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreateKownledgePresenter get() {
    return MembersInjectors.injectMembers(createKownledgePresenterMembersInjector, new CreateKownledgePresenter(viewProvider.get()));
  }

  public static Factory<CreateKownledgePresenter> create(
      MembersInjector<CreateKownledgePresenter> createKownledgePresenterMembersInjector, Provider<CreateKownledgeContract.View> viewProvider) {
    return new CreateKownledgePresenter_Factory(createKownledgePresenterMembersInjector, viewProvider);
  }
}
