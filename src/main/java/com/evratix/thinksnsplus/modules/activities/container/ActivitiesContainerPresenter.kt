/*
 * Loads the event categories and hands them to the view, which builds its tabs from them. The
 * repository is set by field injection after the constructor has run.
 */
package com.evratix.thinksnsplus.modules.activities.container

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository
import javax.inject.Inject

class ActivitiesContainerPresenter @Inject constructor(rootView: ActivitiesMainContract.ContainerView) :
        AppBasePresenter<ActivitiesMainContract.ContainerView>(rootView), ActivitiesMainContract.ContainerPresenter {

    @Inject
    lateinit var activitiesRepository: ActivitiesRepository

    override fun getCategories() {
        // Only onSuccess is overridden, so when the request fails the view never gets categories
        // and no tabs are built.
        addSubscription(activitiesRepository.getCategories()
                .subscribe(object : BaseSubscribeForV2<List<ActivitiesCategoryBean>>() {
                    override fun onSuccess(data: List<ActivitiesCategoryBean>) {
                        mRootView.updateCategories(data)
                    }
                }))
    }
}
