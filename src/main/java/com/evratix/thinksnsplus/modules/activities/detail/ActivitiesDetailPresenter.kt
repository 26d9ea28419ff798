/*
 * Presenter that fetches one event by id and toggles its collect state, reporting each result to
 * the view through updateActivity and each failure as an error message.
 */
package com.evratix.thinksnsplus.modules.activities.detail

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

/**
 * 活动详情：取详情、收藏与取消收藏
 */
class ActivitiesDetailPresenter @Inject constructor(rootView: ActivitiesDetailContract.View) :
        AppBasePresenter<ActivitiesDetailContract.View>(rootView), ActivitiesDetailContract.Presenter {

    /**
     * Field-injected after the constructor runs, so it cannot be used there.
     */
    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    override fun getActivity(id: Long) {
        // The subscription is registered with addSubscription, tying the request to the presenter.
        addSubscription(activitiesRepository.getActivity(id)
                .subscribe(object : BaseSubscribeForV2<ActivitiesBean>() {
                    override fun onSuccess(data: ActivitiesBean) {
                        mRootView.updateActivity(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }

    override fun collect(data: ActivitiesBean) {
        // The target is fixed before the request and written to the bean only on success: an
        // uncollected bean sends true and shows as collected when that succeeds; on failure it
        // keeps its old label.
        val collect = !data.isCollected
        addSubscription(activitiesRepository.collect(data.id, collect)
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onSuccess(result: Any?) {
                        data.isCollected = collect
                        mRootView.updateActivity(data)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }
                }))
    }
}
