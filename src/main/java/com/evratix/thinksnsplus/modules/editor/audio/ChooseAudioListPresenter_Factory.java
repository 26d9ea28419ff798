/*
 * Creates ChooseAudioListPresenter instances. The view from viewProvider goes into the
 * constructor, then the members injector sets the application and BaseDynamicRepository on the new
 * object before it is returned.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChooseAudioListPresenter_Factory implements Factory<ChooseAudioListPresenter> {
  public final MembersInjector<ChooseAudioListPresenter> chooseAudioListPresenterMembersInjector;
  public final Provider<ChooseAudioListContract.View> viewProvider;

public ChooseAudioListPresenter_Factory(
      MembersInjector<ChooseAudioListPresenter> chooseAudioListPresenterMembersInjector,
      Provider<ChooseAudioListContract.View> viewProvider) {  
    this.chooseAudioListPresenterMembersInjector = chooseAudioListPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChooseAudioListPresenter get() {  
    // Each get() builds a fresh presenter and queries viewProvider again. Any single-instance
    // behaviour comes from the DoubleCheck wrapper that the component places around this factory.
    return MembersInjectors.injectMembers(
        chooseAudioListPresenterMembersInjector, new ChooseAudioListPresenter(viewProvider.get()));
  }

  public static Factory<ChooseAudioListPresenter> create(
      MembersInjector<ChooseAudioListPresenter> chooseAudioListPresenterMembersInjector,
      Provider<ChooseAudioListContract.View> viewProvider) {
    return new ChooseAudioListPresenter_Factory(chooseAudioListPresenterMembersInjector, viewProvider);
  }
}
