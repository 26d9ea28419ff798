/*
 * Supplies the chapter-list view, given at construction, to the Dagger graph.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import dagger.Module
import dagger.Provides

@Module
class ChapterListPresenterModule(private val mView: ChapterListContract.View) {
    @Provides
    fun provideView(): ChapterListContract.View = mView
}
