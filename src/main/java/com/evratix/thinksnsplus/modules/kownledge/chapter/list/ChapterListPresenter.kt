/*
 * Loads the chapter list of the view's knowledge item from the repository and reports it to the
 * list base. There is no cache, and nothing is stored locally.
 */
package com.evratix.thinksnsplus.modules.kownledge.chapter.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import javax.inject.Inject

@FragmentScoped
class ChapterListPresenter @Inject constructor(rootView: ChapterListContract.View) : AppBasePresenter<ChapterListContract.View>(rootView), ChapterListContract.Presenter {

    @Inject
    lateinit var kownledgeRepository: KownledgeRepository

    /** The server sends all chapters at once, so there is nothing more to load. */
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The knowledge id must be non-null, or the !! throws before the request.
        addSubscription(kownledgeRepository.getChapters(mRootView.kownledge.id!!)
                .subscribe(object : BaseSubscribeForV2<List<ChapterBean>>() {
                    override fun onSuccess(data: List<ChapterBean>) {
                        // A load-more still makes the request but answers with an empty list. With
                        // 12 chapters loaded, scrolling on adds none, so chapters are never
                        // appended twice.
                        mRootView.onNetResponseSuccess(if (isLoadMore) emptyList() else data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // Server failures pass a null throwable, while exceptions pass the error
                        // itself.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // The view always gets null here.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: List<ChapterBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
