/*
 * Creates a NewMsgTipSettingPresenter on each get: it constructs the presenter with the view from
 * the view provider and then runs the members injector on it. The component wires this factory
 * with the module's view factory and the presenter injector, then passes it to the activity
 * injector as the presenter provider.
 */
package com.evratix.thinksnsplus.modules.settings.new_msg_tip;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewMsgTipSettingPresenter_Factory implements Factory<NewMsgTipSettingPresenter> {
  public final MembersInjector<NewMsgTipSettingPresenter> newMsgTipSettingPresenterMembersInjector;

  public final Provider<NewMsgTipSettingContract.View> rootViewProvider;

  public NewMsgTipSettingPresenter_Factory(
      MembersInjector<NewMsgTipSettingPresenter> newMsgTipSettingPresenterMembersInjector,
      Provider<NewMsgTipSettingContract.View> rootViewProvider) {
    this.newMsgTipSettingPresenterMembersInjector = newMsgTipSettingPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public NewMsgTipSettingPresenter get() {
    // The view is fetched before construction, so a null view aborts here before any presenter
    // exists; the injector then fills the base-class fields and returns that same instance.
    return MembersInjectors.injectMembers(
        newMsgTipSettingPresenterMembersInjector,
        new NewMsgTipSettingPresenter(rootViewProvider.get()));
  }

  public static Factory<NewMsgTipSettingPresenter> create(
      MembersInjector<NewMsgTipSettingPresenter> newMsgTipSettingPresenterMembersInjector,
      Provider<NewMsgTipSettingContract.View> rootViewProvider) {
    return new NewMsgTipSettingPresenter_Factory(
        newMsgTipSettingPresenterMembersInjector, rootViewProvider);
  }
}
