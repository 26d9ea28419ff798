/*
 * Supplies the audio-list contract view by calling provideContractView$app_release() on the module
 * given at creation. get() consults the module on every call and throws a NullPointerException
 * with the @Provides message if the module returns null.
 */
package com.evratix.thinksnsplus.modules.editor.audio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseAudioListPresenterModule_ProvideContractView$app_releaseFactory implements Factory<ChooseAudioListContract.View> {
  public final ChooseAudioListPresenterModule module;

  public ChooseAudioListPresenterModule_ProvideContractView$app_releaseFactory(ChooseAudioListPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChooseAudioListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideContractView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseAudioListContract.View> create(ChooseAudioListPresenterModule module) {
    return new ChooseAudioListPresenterModule_ProvideContractView$app_releaseFactory(module);
  }
}
