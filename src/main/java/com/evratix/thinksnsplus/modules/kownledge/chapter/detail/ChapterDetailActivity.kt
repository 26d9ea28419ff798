/*
 * Hosts the chapter-detail fragment and wires its presenter: the fragment built from the intent
 * extras becomes the presenter's view through the module.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean

/**
 * 章节详情
 */
class ChapterDetailActivity : TSActivity<ChapterDetailPresenter, ChapterDetailFragment>() {

    override fun componentInject() {
        DaggerChapterDetailComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chapterDetailPresenterModule(ChapterDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    /**
     * All intent extras, including the chapter stored under chapterDataKey, become the fragment's
     * arguments.
     */
    override fun getFragment(): ChapterDetailFragment = ChapterDetailFragment.newInstance(intent.extras)

    companion object {
        @JvmStatic
        fun start(context: Context?, chapterBean: ChapterBean?) {
            val intent = Intent(context, ChapterDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(ChapterDetailFragment.chapterDataKey, chapterBean)
            intent.putExtras(bundle)
            // A null context starts nothing, and a null chapter is still put in the bundle.
            context?.startActivity(intent)
        }
    }
}
