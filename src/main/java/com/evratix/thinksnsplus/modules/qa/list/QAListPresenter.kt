/*
 * Loads pages of questions for the fragment. The cache step always reports an empty list, so rows
 * come only from the network. The network request picks its repository query from the view's
 * current type and offsets by the current list size when loading more. Only one request is kept
 * live: the previous one is cancelled before a new one starts. Success, failure and exceptions are
 * all reported back to the view together with the isLoadMore flag.
 */
package com.evratix.thinksnsplus.modules.qa.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.qa.QABean
import com.evratix.thinksnsplus.data.source.repository.QARepository
import javax.inject.Inject
import rx.Subscription

@FragmentScoped
class QAListPresenter @Inject constructor(rootInfoListView: QAListContract.View)
    : AppBasePresenter<QAListContract.View>(rootInfoListView), QAListContract.Presenter {
    /**
     * Visibility changes are ignored here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    @Inject
    lateinit var mQARepository: QARepository
    private var subscription: Subscription? = null
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList<QABean>(), isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Cancelling the earlier request stops a stale refresh or load-more response from reaching
        // the view after a newer one.
        val lastSubscription = subscription
        if (lastSubscription != null) {
            if (!lastSubscription.isUnsubscribed) {
                subscription!!.unsubscribe()
            }
        }

        val currentType = mRootView.getCurrenType();


        val observable = when (currentType) {
            // The offset is the number of rows already shown. With 20 loaded, a load-more asks
            // from 20; a refresh asks from 0.
            QAListFragment.TYPE_LATEST -> mQARepository.getQAList(after = if (isLoadMore) mRootView.listDatas.size else 0, sorted_by = "created_at desc")
            QAListFragment.TYPE_HOT -> mQARepository.getQAList(after = if (isLoadMore) mRootView.listDatas.size else 0, sorted_by = "comments_count desc,views_count,favorites_count")
            // The keyword comes from the fragment and may be null.
            QAListFragment.TYPE_SEARCH -> mQARepository.getQAList(keyword = mRootView.getCurrenKeyWords(), after = if (isLoadMore) mRootView.listDatas.size else 0, sorted_by = null)
            QAListFragment.TYPE_FAVORITE -> mQARepository.getQAList(tag = "check", order = "only_favorited", after = if (isLoadMore) mRootView.listDatas.size else 0, sorted_by = null)
            // sorted_by is left out here, so the repository's default ordering applies.
            QAListFragment.TYPE_CREATOR -> mQARepository.getQAList(creatorId = mRootView.creatorId(), after = if (isLoadMore) mRootView.listDatas.size else 0)
            QAListFragment.TYPE_CREATOR_FILTERED -> {
                mQARepository.getQAList(creatorId = mRootView.creatorId(), after = if (isLoadMore) mRootView.listDatas.size else 0, sorted_by = null)

            }
            else -> mQARepository.getQAList(after = if (isLoadMore) mRootView.listDatas.size else 0)
        }
        subscription = observable
                .subscribe(object : BaseSubscribeForV2<List<QABean>>() {
                    override fun onSuccess(data: List<QABean>?) {
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        // Failures carry no throwable, so the view receives null along with the
                        // load mode.
                        mRootView.onResponseError(null, isLoadMore)
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                })
        addSubscription(subscription!!)
    }

    override fun insertOrUpdateData(data: MutableList<QABean>, isLoadMore: Boolean): Boolean {
        // Always returns false.
        return false
    }
}
