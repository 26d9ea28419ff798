/*
 * Wraps the activities client so that each call runs its request on RxJava's io scheduler and
 * delivers its result on the Android main thread. The client is read from ServiceManager once,
 * when the repository is built, and every method passes straight through to it and then through
 * onMain().
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean
import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 活动：列表、分类、详情、发布、编辑、收藏
 */
class ActivitiesRepository @Inject constructor(serviceManager: ServiceManager) {
    private val client: ActivitiesClient = serviceManager.activitiesClient

    /**
     * Every method uses this extension: subscribeOn moves the network work onto io, and observeOn
     * moves results and errors onto the main thread.
     */
    private fun <T> Observable<T>.onMain(): Observable<T> =
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The page size is always TSListFragment.DEFAULT_PAGE_SIZE, so callers choose only the offset.
     * Null filters reach the client unchanged.
     */
    fun getActivities(type: String?, categoryId: Long?, keyword: String?, userId: Long?, offset: Int?): Observable<List<ActivitiesBean>> =
            client.getActivities(type, categoryId, keyword, userId, offset, TSListFragment.DEFAULT_PAGE_SIZE).onMain()

    fun getCategories(): Observable<List<ActivitiesCategoryBean>> = client.getCategories().onMain()

    fun getActivity(id: Long): Observable<ActivitiesBean> = client.getActivity(id).onMain()

    fun publishActivity(request: PublishActivityRequestBean): Observable<ActivitiesBean> = client.publishActivity(request).onMain()

    fun editActivity(id: Long, request: PublishActivityRequestBean): Observable<ActivitiesBean> = client.editActivity(id, request).onMain()

    fun collect(id: Long, collect: Boolean): Observable<Any> =
            (if (collect) client.collect(id) else client.uncollect(id)).onMain()
}
