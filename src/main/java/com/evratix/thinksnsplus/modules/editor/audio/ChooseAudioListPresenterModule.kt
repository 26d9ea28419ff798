/*
 * Gives Dagger the audio list view passed in; JvmName fixes the provider's method name on the JVM.
 */
package com.evratix.thinksnsplus.modules.editor.audio

import dagger.Module
import dagger.Provides

@Module
class ChooseAudioListPresenterModule(private val mView: ChooseAudioListContract.View) {
    @Provides
    @JvmName("provideContractView\$app_release")
    fun provideContractView(): ChooseAudioListContract.View = mView
}
