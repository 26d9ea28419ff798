/*
 * Binds the chapter list view and presenter to the list base types for ChapterBean.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * The chapters of one knowledge item.
 */
interface ChapterListContract {
    interface View : ITSListView<ChapterBean, Presenter> {
        /**
         * The knowledge item whose id the presenter requests chapters for.
         */
        val kownledge: KownledgeBean
    }

    interface Presenter : ITSListPresenter<ChapterBean>
}
