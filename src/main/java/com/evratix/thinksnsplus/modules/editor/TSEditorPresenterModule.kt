/*
 * Hands the view given at construction to Dagger as the editor's contract view.
 */
package com.evratix.thinksnsplus.modules.editor

import dagger.Module
import dagger.Provides

@Module
class TSEditorPresenterModule(private val mView: TSEditorContract.View) {
    @Provides
    fun provideContractView(): TSEditorContract.View = mView
}
