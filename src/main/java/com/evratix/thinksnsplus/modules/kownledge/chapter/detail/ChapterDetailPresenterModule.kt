/*
 * Supplies the chapter-detail view to Dagger, and the JvmName fixes the JVM name of its provider
 * method.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import dagger.Module
import dagger.Provides

@Module
class ChapterDetailPresenterModule(private val mView: ChapterDetailContract.View) {
    @Provides
    @JvmName("provideContractView\$app_release")
    fun provideContractView(): ChapterDetailContract.View = mView
}
